/*
 * Marshals an authentication method number as an IDL unsigned long alias held in a Java int. There
 * is no wrapper class, so read and extract return the int itself.
 */
package org.omg.Security;

public class AuthenticationMethodHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private AuthenticationMethodHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, int that)
  {
    // Values the IDL side treats as above 2147483647 are negative in Java; the bits are written
    // unchanged.
    out.write_ulong(that);
  }
  public static int read (org.omg.CORBA.portable.InputStream in)
  {
    return in.read_ulong();
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc = org.omg.CORBA.ORB.init().create_alias_tc(id(), "AuthenticationMethod",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong));
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/AuthenticationMethod:1.0";
  }
  public static int extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, int that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
