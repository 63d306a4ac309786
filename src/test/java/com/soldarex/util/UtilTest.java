/*
 * Tests an LRU cache's eviction order, Debug's level parsing and level-gated printing, and
 * catalog-prefixed message formatting.
 */
package com.soldarex.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class UtilTest {
	@Test
	public void lruCacheEvictsLeastUsed() {
		LRUCache c = new LRUCache(2);
		c.put("a", "1");
		c.put("b", "2");
		// Reading a makes it most recent, so the next put past capacity 2 must evict b.
		assertEquals("1", c.get("a"));
		c.put("c", "3");
		assertEquals(2, c.size());
		assertNull(c.get("b"));
		assertEquals("1", c.get("a"));
		assertEquals("3", c.get("c"));
		assertEquals(new java.util.HashSet<Object>(java.util.Arrays.asList("a", "c")), new java.util.HashSet<Object>(java.util.Collections.list(c.keys())));
	}

	@Test
	public void debugLevels() {
		Debug.setLevel("2");
		assertTrue(Debug.debugLog());
		Debug.setLevel("0");
		assertFalse(Debug.debugLog());
		// Ranges and commas mark levels 1-3 and 7 only; a semicolon separator must give null.
		boolean[] v = Debug.setLevel("x1-3,7");
		assertTrue(v[1] && v[2] && v[3] && v[7]);
		assertFalse(v[4] || v[0]);
		assertNull(Debug.setLevel("x1-3;7"));
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
		// Output is captured in a buffer; the finally restores System.out and level 0 for later
		// tests.
		System.setOut(new java.io.PrintStream(buf, true));
		try {
			Debug.debug(7, "seven");
			Debug.debug(4, "four");
		} finally {
			System.setOut(out);
			Debug.setLevel(0);
		}
		assertTrue(buf.toString().contains("DEBUG: seven"));
		assertFalse(buf.toString().contains("four"));
	}

	@Test
	public void messagesFormat() {
		assertEquals("RMI_CAT:3: user bob at 2", Messages.format(Messages.RMI_CAT, 3, "user {0} at {1}", "bob", "2"));
		// Catalog 11 is expected to be rejected with an ERROR line under IJNLS_CAT.
		assertTrue(Messages.format(11, 1, "x").startsWith("IJNLS_CAT:1: ERROR: Invalid catalog number 11"));
	}
}
