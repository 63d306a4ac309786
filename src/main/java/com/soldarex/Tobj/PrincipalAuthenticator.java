/*
 * Declares the remote principal authenticator interface, extending the standard SecurityLevel2 one
 * with logon, logoff, an auth type query and building authentication data from principal, realm,
 * password and key.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.Security.AttributeListHolder;
import org.omg.Security.AuthenticationStatus;
import org.omg.Security.OpaqueHolder;

public interface PrincipalAuthenticator
	extends org.omg.CORBA.Object, IDLEntity, org.omg.SecurityLevel2.PrincipalAuthenticator
{
	public void build_auth_data(String principal, String realm,
		String password, String continuation_data,
		byte[] key, OpaqueHolder auth_specific_data,
		AttributeListHolder privileges);


	public AuthType get_auth_type();


	public void logoff();


	public AuthenticationStatus logon(String principal, String realm,
		String password, String continuation_data,
		byte[] key);
}
