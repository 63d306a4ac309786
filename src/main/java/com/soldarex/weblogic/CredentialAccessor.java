package com.soldarex.weblogic;

// Handed in by the host ORB as initial reference "CredentialAccessor".
public interface CredentialAccessor extends org.omg.CORBA.Object
{
	/**
	 * requires and supports each have a getter and a setter of type short.
	 */
	public short getRequires();

	public void setRequires(short requires);

	public short getSupports();

	public void setSupports(short supports);

	public int setLocalIdentity(String principal, byte[] token);
}
