/*
 * Extends its parent only by overriding toString to return the runtime class name.
 */
package com.soldarex.Tobj;

public class RemoteSecurityLevel1CurrentImpl 
	extends SecurityLevel1CurrentImpl 
{
	/**
	 * Uses getClass, so subclasses report their own names.
	 */
	public String toString()
	{
		return getClass().getName();
	}
}
