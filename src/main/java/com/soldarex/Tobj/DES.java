package com.soldarex.Tobj;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// ====================================================================
// com.soldarex.Tobj.DES
// ====================================================================
// DES in ECB mode over whole 8-byte blocks, keyed from a password.
// ====================================================================

public class DES
{
    // Folds the password bytes into 8 bytes and sets odd parity on each.
    public void TPPwtokey(String password, DES_KEY key)
    {
        // Bytes come from the platform default charset, so the key depends on it. Passwords longer
        // than 8 bytes fold back onto earlier positions.
        byte[] pw = password.getBytes();
        byte[] k = new byte[8];
        for (int i = 0; i < pw.length; i++)
            k[i % 8] = (byte)(k[i % 8] * 31 + (pw[i] << 1));
        // The low bit of each byte becomes the parity bit. For "ab", k[0] = 0x61 << 1 = 0xC2,
        // which has three bits set and so keeps low bit 0. Unused positions become 0x01.
        for (int i = 0; i < 8; i++)
            k[i] = (byte)((k[i] & 0xfe) | ((Integer.bitCount(k[i] & 0xfe) + 1) & 1));
        key.key = k;
    }

    public void TPCryptinit(DES_KEY key, DES_SCHED sched)
    {
        sched.key = new SecretKeySpec(key.key, "DES");
    }

    // Encrypts (or decrypts) the first len bytes of in into out; 0 = OK.
    public int TPCrypt(byte[] in, byte[] out, DES_SCHED sched, int len, boolean encrypt)
    {
        // Returns 1 with no key, when len is negative or not a multiple of 8, or when either array
        // is shorter than len.
        if (sched.key == null || len < 0 || len % 8 != 0 || in.length < len || out.length < len)
            return 1;
        try {
            // No padding, so len must already cover whole 8-byte blocks.
            Cipher c = Cipher.getInstance("DES/ECB/NoPadding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, sched.key);
            c.doFinal(in, 0, len, out, 0);
            return 0;
        } catch (java.security.GeneralSecurityException e) {
            return 1;
        }
    }
}
