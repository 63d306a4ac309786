package com.soldarex.Tobj;

// The key schedule of one DES key, made by DES.TPCryptinit.
public class DES_SCHED
{
    /**
     * Null until DES.TPCryptinit, and TPCrypt returns 1 while it is null.
     */
    javax.crypto.SecretKey key;
}
