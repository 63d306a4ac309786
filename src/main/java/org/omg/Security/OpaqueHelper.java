/*
 * Marshals an octet sequence as a 32-bit length followed by the raw bytes. It also supplies the
 * length check that the list helpers in this package reuse for their element counts.
 */
package org.omg.Security;

public class OpaqueHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private OpaqueHelper ()
  {
  }
  /**
   * Package-private so the list helpers can call it. A negative length, or one above a positive
   * available() figure, throws MARSHAL before allocation, while an available() of 0 or an
   * IOException leaves the length unchecked.
   */
  static int readLength (org.omg.CORBA.portable.InputStream in)
  {
    int length = in.read_long();
    if (length < 0)
      throw new org.omg.CORBA.MARSHAL(0,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    try {
      int available = in.available();
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL(0,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    } catch (java.io.IOException e) {
    }
    return length;
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, byte[] that)
  {
    out.write_long(that.length);
    out.write_octet_array(that,0,that.length);
  }
  public static byte[] read (org.omg.CORBA.portable.InputStream in)
  {
    // A zero length gives an empty array rather than null.
    byte[] that = new byte[readLength(in)];
    in.read_octet_array(that,0,that.length);
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc = org.omg.CORBA.ORB.init().create_alias_tc(id(), "Opaque",
        org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)));
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/Opaque:1.0";
  }
  public static byte[] extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, byte[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
