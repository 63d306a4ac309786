/*
 * Provides a local PrincipalAuthenticator on top of the stub class, built with a null delegate and
 * the caller's SecurityLevel2CurrentImpl. Authentication, logon, logoff, get_auth_type and
 * building auth data all throw NO_IMPLEMENT; apart from toString, build_sec_attr is the only
 * method that does work, turning a principal and realm into a four-entry security attribute list.
 */
package com.soldarex.Tobj;

import com.soldarex.weblogic.CredentialAccessor;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.SystemException;
import org.omg.Security.AttributeListHolder;
import org.omg.Security.AttributeType;
import org.omg.Security.AuthenticationStatus;
import org.omg.Security.ExtensibleFamily;
import org.omg.Security.OpaqueHolder;
import org.omg.Security.SecAttribute;
import org.omg.SecurityLevel2.CredentialsHolder;

public class PrincipalAuthenticatorImpl
	extends _PrincipalAuthenticatorStub
{
	/**
	 * Passes a null delegate to the stub constructor and keeps the caller in current.
	 */
	public PrincipalAuthenticatorImpl(SecurityLevel2CurrentImpl caller)
	{
		super(null);
		current = caller;
	}


	/**
	 * Throws NO_IMPLEMENT without looking at its arguments, as the other authentication entry
	 * points in this class do.
	 */
	public AuthenticationStatus authenticate(int method, String security_name,
		byte[] auth_data, SecAttribute[] privileges,
		CredentialsHolder creds,
		OpaqueHolder continuation_data,
		OpaqueHolder auth_specific_data)
		throws SystemException
	{
		throw new NO_IMPLEMENT();
	}


	private void buildCredentials(String principal, String realm,
		CredentialAccessor credAccess)
	{
		throw new NO_IMPLEMENT();
	}


	public void build_auth_data(String principal, String realm,
		String password, String continuation_data,
		byte[] key, OpaqueHolder auth_specific_data,
		AttributeListHolder privileges)
		throws SystemException
	{
		throw new NO_IMPLEMENT();
	}


	/**
	 * Builds four attributes that share family_definer 0, family 1 and an empty
	 * defining_authority, differing only in attribute_type and value. Entry 0 carries the realm
	 * bytes, entry 3 the principal bytes, and entries 1 and 2 an empty value; bytes come from
	 * String.getBytes in the platform default charset. For principal "bob" and a null realm, entry
	 * 3 holds three bytes and entry 0 is empty.
	 */
	public SecAttribute[] build_sec_attr(String principal, String realm)
	{
		SecAttribute attributes[] =new SecAttribute[4];
		
		if (attributes == null)
			throw new NO_MEMORY();
		/*initialize the attributes */
		for (int i =0; i < 4; i++) {
			attributes[i] = new SecAttribute();
			if (attributes[i] == null)
				throw new NO_MEMORY();
		}
	
		attributes[0].attribute_type = new AttributeType();
		attributes[0].attribute_type.attribute_family =
			new ExtensibleFamily();
		attributes[0].attribute_type.attribute_family.family_definer =
			0;
		attributes[0].attribute_type.attribute_family.family =
			1;
		attributes[0].attribute_type.attribute_type =
			3;
		attributes[0].defining_authority =
			new byte[0];
		// A null realm becomes an empty value rather than an exception.
		if (realm == null)
			attributes[0].value =
				new byte[0];
		else
			attributes[0].value = realm.getBytes();
		attributes[1].attribute_type = new AttributeType();
		if (attributes[1].attribute_type == null)
			throw new NO_MEMORY();
		attributes[1].attribute_type.attribute_family =
			new ExtensibleFamily();
		attributes[1].attribute_type.attribute_family.family_definer =
			0;
		attributes[1].attribute_type.attribute_family.family =
			1;
		attributes[1].attribute_type.attribute_type =
			4;
		attributes[1].defining_authority =
			new byte[0];
		attributes[1].value =
			new byte[0];
		attributes[2].attribute_type = new AttributeType();
		if (attributes[2].attribute_type == null)
			throw new NO_MEMORY();
		attributes[2].attribute_type.attribute_family =
			new ExtensibleFamily();
		attributes[2].attribute_type.attribute_family.family_definer =
			0;
		attributes[2].attribute_type.attribute_family.family =
			1;
		attributes[2].attribute_type.attribute_type =
			5;
		attributes[2].defining_authority =
			new byte[0];
		attributes[2].value =
			new byte[0];
		attributes[3].attribute_type = new AttributeType();
		if (attributes[3].attribute_type == null)
			throw new NO_MEMORY();
		attributes[3].attribute_type.attribute_family =
			new ExtensibleFamily();
		attributes[3].attribute_type.attribute_family.family_definer =
			0;
		attributes[3].attribute_type.attribute_family.family =
			1;
		attributes[3].attribute_type.attribute_type =
			2;
		attributes[3].defining_authority =
			new byte[0];
		// The principal gets the same null handling as the realm.
		if (principal == null)
			attributes[3].value =
				new byte[0];
		else
			attributes[3].value = principal.getBytes();
		return  attributes;
	}


	public AuthenticationStatus continue_authentication(byte[] response_data,
		CredentialsHolder creds, OpaqueHolder continuation_data,
		OpaqueHolder auth_specific_data)
		throws SystemException
	{
		throw new NO_IMPLEMENT();
	}


	public AuthType get_auth_type()
		throws SystemException
	{
		throw new NO_IMPLEMENT();
	}


	public void logoff()
		throws SystemException
	{
		throw new NO_IMPLEMENT();
	}


	public AuthenticationStatus logon(String principal, String realm,
		String password, String continuation_data,
		byte[] key)
		throws SystemException
	{
		throw new NO_IMPLEMENT();
	}


	public String toString()
	{
		return getClass().getName();
	}


	private SecurityLevel2CurrentImpl current;
}
