/*
 * Checks that a new M3JavaLicenseImpl reports its licence as not valid.
 */
package com.soldarex;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class M3JavaLicenseImplTest {
	@Test
	public void licenceStandInRefuses() {
		assertFalse(new M3JavaLicenseImpl().isValid());
	}
}
