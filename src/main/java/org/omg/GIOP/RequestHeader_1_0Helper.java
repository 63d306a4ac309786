/*
 * Converts RequestHeader_1_0 values to and from a CORBA stream and builds the matching struct
 * TypeCode for use in an Any. write and read walk six fields in a fixed order: a count-prefixed
 * service_context array, request_id, response_expected, a length-prefixed object_key byte array,
 * the operation name and requesting_principal. That order must match between the two methods and
 * the member order in type(), or every later field is misread. insert and extract reuse write and
 * read, and the TypeCode is built once and cached in _tc.
 */
package org.omg.GIOP;

public class RequestHeader_1_0Helper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private RequestHeader_1_0Helper ()
  {
  }
  /**
   * Reads a signed 32-bit count and throws MARSHAL for a negative value or, when the stream
   * reports available bytes, for a count larger than them. It runs before each array is allocated,
   * so a prefix larger than the reported remaining bytes is rejected before any allocation. An
   * IOException from available() skips the size check.
   */
  private static int readLength (org.omg.CORBA.portable.InputStream in)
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
  public static void write (org.omg.CORBA.portable.OutputStream out, RequestHeader_1_0 that)
  {
    out.write_long(that.service_context.length);
        for ( int i_service_context=0; i_service_context<that.service_context.length; i_service_context++) {
          org.omg.IOP.ServiceContextHelper.write(out,that.service_context[i_service_context]);
        }
    out.write_ulong(that.request_id);
    out.write_boolean(that.response_expected);
    // The key goes out as a count followed by raw octets, the same shape that read rebuilds
    // through readLength.
    out.write_long(that.object_key.length);
      out.write_octet_array(that.object_key,0,that.object_key.length);
    out.write_string(that.operation);
    org.omg.CORBA.PrincipalHelper.write(out,that.requesting_principal);
  }
  public static RequestHeader_1_0 read (org.omg.CORBA.portable.InputStream in)
  {
    RequestHeader_1_0 that = new RequestHeader_1_0();
        that.service_context=new org.omg.IOP.ServiceContext[readLength(in)];
        for ( int i_service_context=0; i_service_context<that.service_context.length; i_service_context++) {
          that.service_context[i_service_context]=org.omg.IOP.ServiceContextHelper.read(in);
        }
    // An unsigned value is held in a Java int, so ids above 2147483647 read back negative.
    that.request_id=(int)(in.read_ulong());
    that.response_expected=(boolean)(in.read_boolean());
        // A key of length 0 yields an empty array and reads no octets.
        that.object_key=new byte[readLength(in)];
        in.read_octet_array(that.object_key,0,that.object_key.length);
    that.operation=in.read_string();
    that.requesting_principal=org.omg.CORBA.PrincipalHelper.read(in);
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [6];
      _members[0] = new org.omg.CORBA.StructMember(
        "service_context",
        org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.IOP.ServiceContextHelper.type()),
        null);
      _members[1] = new org.omg.CORBA.StructMember(
        "request_id",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong),
        null);
      _members[2] = new org.omg.CORBA.StructMember(
        "response_expected",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),
        null);
      _members[3] = new org.omg.CORBA.StructMember(
        "object_key",
        org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)),
        null);
      _members[4] = new org.omg.CORBA.StructMember(
        "operation",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
        null);
      _members[5] = new org.omg.CORBA.StructMember(
        "requesting_principal",
        org.omg.CORBA.PrincipalHelper.type(),
        null);
      _tc = org.omg.CORBA.ORB.init().create_struct_tc(id(), "RequestHeader_1_0", _members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/GIOP/RequestHeader_1_0:1.0";
  }
  public static RequestHeader_1_0 extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, RequestHeader_1_0 that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
