/*
 * Extends the level 1 current with getting and setting credentials by CredentialType, and with
 * access to a PrincipalAuthenticator.
 */
package org.omg.SecurityLevel2;

// IDL:omg.org/SecurityLevel2/Current:1.0
public interface Current extends org.omg.SecurityLevel1.Current
{
  Credentials get_credentials (org.omg.Security.CredentialType cred_type);
  PrincipalAuthenticator principal_authenticator ();
  void set_credentials (org.omg.Security.CredentialType cred_type, Credentials creds);
}
