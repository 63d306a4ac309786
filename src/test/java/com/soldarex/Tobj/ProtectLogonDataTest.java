/*
 * Checks that build_authn_data output, decrypted with the DES key made from the same password,
 * begins with a version tag and then the group, principal, client, password and data fields in
 * that order, and that it does not decrypt with another password.
 */
package com.soldarex.Tobj;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.Security.OpaqueHolder;

public class ProtectLogonDataTest {
	private static String decrypt(byte[] enc, String password) {
		DES d = new DES();
		DES_KEY k = new DES_KEY();
		DES_SCHED s = new DES_SCHED();
		d.TPPwtokey(password, k);
		d.TPCryptinit(k, s);
		byte[] out = new byte[enc.length];
		assertEquals(0, d.TPCrypt(enc, out, s, enc.length, false));
		// NUL separators become | so the expected prefixes stay readable.
		return new String(out).replace('\0', '|');
	}

	@Test
	public void decryptsWithTheSamePasswordOnly() {
		OpaqueHolder h = new OpaqueHolder();
		assertEquals(0, new ProtectLogonData().build_authn_data("bob", "cli", "secret", "data", "grp", new byte[0], h));
		// The output fills whole 8-byte DES blocks.
		assertEquals(0, h.value.length % 8);
		assertTrue(decrypt(h.value, "secret").startsWith("v10|1grp|1bob|1cli|1secret|1data|0"));
		assertFalse(decrypt(h.value, "other").startsWith("v10"));
		assertEquals(0, new ProtectLogonData().build_authn_data("bob", "cli", null, null, null, new byte[0], h));
		assertTrue(decrypt(h.value, "").startsWith("v10|0|1bob|1cli|0|0|0"));
	}
}
