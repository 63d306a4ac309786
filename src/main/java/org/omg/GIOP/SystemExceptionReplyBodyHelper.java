/*
 * Marshals SystemExceptionReplyBody as a string followed by two unsigned 32-bit values, reads them
 * back in the same order, and builds the matching struct TypeCode, cached in _tc on first use.
 * insert and extract wrap write and read around an Any's streams.
 */
package org.omg.GIOP;

public class SystemExceptionReplyBodyHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private SystemExceptionReplyBodyHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, SystemExceptionReplyBody that)
  {
    out.write_string(that.exception_id);
    // Both codes are written as unsigned 32-bit values from Java ints, so a negative int such as
    // -1 goes out as 4294967295 and reads back as -1.
    out.write_ulong(that.minor_code_value);
    out.write_ulong(that.completion_status);
  }
  public static SystemExceptionReplyBody read (org.omg.CORBA.portable.InputStream in)
  {
    SystemExceptionReplyBody that = new SystemExceptionReplyBody();
    that.exception_id=in.read_string();
    that.minor_code_value=(int)(in.read_ulong());
    that.completion_status=(int)(in.read_ulong());
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];
      _members[0] = new org.omg.CORBA.StructMember(
        "exception_id",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
        null);
      _members[1] = new org.omg.CORBA.StructMember(
        "minor_code_value",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong),
        null);
      _members[2] = new org.omg.CORBA.StructMember(
        "completion_status",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong),
        null);
      _tc = org.omg.CORBA.ORB.init().create_struct_tc(id(), "SystemExceptionReplyBody", _members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/GIOP/SystemExceptionReplyBody:1.0";
  }
  public static SystemExceptionReplyBody extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, SystemExceptionReplyBody that)
  {
    // insert writes the value, then has the Any read those bytes back with type(), so the Any
    // stores both the value and its TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
