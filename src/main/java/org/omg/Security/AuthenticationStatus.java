/*
 * Enumerates four authentication outcomes as shared singletons with int codes 0 to 3. The private
 * constructor means these constants are the only instances, so they can be compared with ==.
 */
package org.omg.Security;

final public class AuthenticationStatus implements org.omg.CORBA.portable.IDLEntity
{
  final static public int _SecAuthSuccess = 0;
  final static public int _SecAuthFailure = 1;
  final static public int _SecAuthContinue = 2;
  final static public int _SecAuthExpired = 3;
  final static public AuthenticationStatus SecAuthSuccess = new AuthenticationStatus(_SecAuthSuccess);
  final static public AuthenticationStatus SecAuthFailure = new AuthenticationStatus(_SecAuthFailure);
  final static public AuthenticationStatus SecAuthContinue = new AuthenticationStatus(_SecAuthContinue);
  final static public AuthenticationStatus SecAuthExpired = new AuthenticationStatus(_SecAuthExpired);
  public int value ()
  {
    return _value;
  }
  /**
   * Maps a wire code back to its singleton; any code outside 0 to 3, such as 4 or -1, throws
   * BAD_PARAM.
   */
  public static final AuthenticationStatus from_int (int value) throws org.omg.CORBA.BAD_PARAM
  {
    switch (value) {
      case _SecAuthSuccess: return SecAuthSuccess;
      case _SecAuthFailure: return SecAuthFailure;
      case _SecAuthContinue: return SecAuthContinue;
      case _SecAuthExpired: return SecAuthExpired;
      default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }
  private int _value;
  private AuthenticationStatus(int value )
  {
    _value=value;
  }
}
