/*
 * Turns a VMCID into a minor code by adding a fixed base. If the sum exceeds the base plus 0xfff,
 * it logs the overflow and returns 0.
 */
package com.soldarex.util;

public class VMCID
{
	private final static int vmcidBias = 0x54555000;
	private final static int vmcidCeiling = vmcidBias + 0xfff;

	public static int gen(int vmcid)
	{
		int minorCode = vmcid+vmcidBias;
		if (minorCode > vmcidCeiling) 
		{
			Messages.userlog(
				"VMCID of " + vmcid + " will generate minor code of " + 
				minorCode + " and exceeds Acme valid range of [" +
				vmcidBias + "-" + vmcidCeiling + "]"
			);
			return 0;
		}
		return minorCode;
	}
}
