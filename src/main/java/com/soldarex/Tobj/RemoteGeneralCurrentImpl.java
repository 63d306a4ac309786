/*
 * Adds only a toString that returns the class name to GeneralCurrentImpl.
 */
package com.soldarex.Tobj;

public class RemoteGeneralCurrentImpl extends GeneralCurrentImpl {
	public String toString() {
		return this.getClass().getName();
	}
}
