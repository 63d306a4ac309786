/*
 * Marshals AuthenticationStatus as its int code and describes it with an enum TypeCode whose
 * member names come from the array below.
 */
package org.omg.Security;

public class AuthenticationStatusHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private AuthenticationStatusHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, AuthenticationStatus that)
  {
    out.write_long(that.value());
  }
  public static AuthenticationStatus read (org.omg.CORBA.portable.InputStream in)
  {
    // A code outside 0 to 3 surfaces as BAD_PARAM from from_int rather than as a new status
    // object.
    return AuthenticationStatus.from_int(in.read_long());
  }
  /**
   * The order of these names must match the codes 0 to 3, because an enum TypeCode identifies each
   * member by its position.
   */
  private static String[] _members = {
                  "SecAuthSuccess",
                  "SecAuthFailure",
                  "SecAuthContinue",
                  "SecAuthExpired"
                 };
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc=org.omg.CORBA.ORB.init().create_enum_tc(id(),"AuthenticationStatus",_members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/AuthenticationStatus:1.0";
  }
  public static AuthenticationStatus extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, AuthenticationStatus that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
