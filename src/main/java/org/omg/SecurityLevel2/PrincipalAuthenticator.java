/*
 * Authentication entry points: authenticate starts with a method, name and data, and
 * continue_authentication feeds a response back. Both fill the credential and continuation holders
 * and return an AuthenticationStatus.
 */
package org.omg.SecurityLevel2;

import org.omg.Security.AuthenticationStatus;
import org.omg.Security.OpaqueHolder;

// IDL:omg.org/SecurityLevel2/PrincipalAuthenticator:1.0
public interface PrincipalAuthenticator extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
  AuthenticationStatus authenticate (int method, String security_name, byte[] auth_data, org.omg.Security.SecAttribute[] privileges,
    CredentialsHolder creds, OpaqueHolder continuation_data, OpaqueHolder auth_specific_data);
  AuthenticationStatus continue_authentication (byte[] response_data, CredentialsHolder creds,
    OpaqueHolder continuation_data, OpaqueHolder auth_specific_data);
}
