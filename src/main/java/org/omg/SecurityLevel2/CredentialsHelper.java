/*
 * Converts object references to Credentials and marshals them as plain object references, with an
 * interface TypeCode built under the class lock.
 */
package org.omg.SecurityLevel2;

public class CredentialsHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private CredentialsHelper ()
  {
  }
  /**
   * A null reference stays null, and a local Credentials is returned as is. Any other reference
   * must answer _is_a for the Credentials id, or BAD_PARAM is thrown; its delegate is then wrapped
   * in a new _CredentialsStub.
   */
  public static Credentials narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Credentials)
      return (Credentials)obj;
    else if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    return new _CredentialsStub(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, Credentials that)
  {
    out.write_Object(that);
  }
  public static Credentials read (org.omg.CORBA.portable.InputStream in)
  {
    // Reading goes through narrow, so a reference of the wrong type fails here with BAD_PARAM.
    return narrow(in.read_Object());
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "Credentials");
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/SecurityLevel2/Credentials:1.0";
  }
  public static Credentials extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, Credentials that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
