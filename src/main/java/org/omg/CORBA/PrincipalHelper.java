/*
 * Marshals the Principal octet sequence as a long length followed by the raw octets. It keeps a
 * cached alias TypeCode, and Any insert and extract go through the same write and read.
 */
package org.omg.CORBA;

// typedef sequence<octet> Principal: the requesting_principal of GIOP 1.0/1.1 request headers
public class PrincipalHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private PrincipalHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, byte[] that)
  {
    out.write_long(that.length);
    out.write_octet_array(that,0,that.length);
  }
  public static byte[] read (org.omg.CORBA.portable.InputStream in)
  {
    int length = in.read_long();
    // A negative length cannot be a sequence length, so it is rejected before any allocation.
    if (length < 0)
      throw new org.omg.CORBA.MARSHAL(0,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    try {
      // When the stream reports how many bytes remain, a larger length is rejected before
      // allocation, so a corrupt count near two billion fails as MARSHAL; a stream that reports 0
      // or throws IOException skips this check.
      int available = in.available();
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL(0,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    } catch (java.io.IOException e) {
    }
    byte[] that = new byte[length];
    in.read_octet_array(that,0,that.length);
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc = org.omg.CORBA.ORB.init().create_alias_tc(id(), "Principal",
        org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)));
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/CORBA/Principal:1.0";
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
