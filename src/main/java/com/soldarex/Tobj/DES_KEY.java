package com.soldarex.Tobj;

// An 8-byte DES key (odd parity), made by DES.TPPwtokey.
public class DES_KEY
{
    /**
     * Filled with 8 bytes by DES.TPPwtokey.
     */
    byte[] key = new byte[8];
}
