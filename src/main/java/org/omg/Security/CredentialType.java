/*
 * Enumerates two credential kinds as singletons with codes 0 and 1. from_int returns the matching
 * singleton and throws BAD_PARAM for any other code, such as 2.
 */
package org.omg.Security;

final public class CredentialType implements org.omg.CORBA.portable.IDLEntity
{
  final static public int _SecInvocationCredentials = 0;
  final static public int _SecNRCredentials = 1;
  final static public CredentialType SecInvocationCredentials = new CredentialType(_SecInvocationCredentials);
  final static public CredentialType SecNRCredentials = new CredentialType(_SecNRCredentials);
  public int value ()
  {
    return _value;
  }
  public static final CredentialType from_int (int value) throws org.omg.CORBA.BAD_PARAM
  {
    switch (value) {
      case _SecInvocationCredentials: return SecInvocationCredentials;
      case _SecNRCredentials: return SecNRCredentials;
      default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }
  /**
   * Set once by the private constructor; value() exposes it as the wire code.
   */
  private int _value;
  private CredentialType(int value )
  {
    _value=value;
  }
}
