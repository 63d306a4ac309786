/*
 * Streamable holder for passing a PrincipalAuthenticator as an out or inout parameter; reading,
 * writing and the type code all delegate to PrincipalAuthenticatorHelper, and _read replaces
 * value.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PrincipalAuthenticatorHolder
	implements Streamable
{
	public PrincipalAuthenticatorHolder()
	{
		this(null);
	}


	public PrincipalAuthenticatorHolder(PrincipalAuthenticator initial)
	{
		this.value = initial;
	}


	public void _read(InputStream in)
	{
		value = PrincipalAuthenticatorHelper.read(in);
	}


	public TypeCode _type()
	{
		return PrincipalAuthenticatorHelper.type();
	}


	public void _write(OutputStream out)
	{
		PrincipalAuthenticatorHelper.write(out, value);
	}


	public com.soldarex.Tobj.PrincipalAuthenticator value;
}
