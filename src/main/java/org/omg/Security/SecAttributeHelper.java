/*
 * Marshals SecAttribute as its AttributeType, then the defining authority and the value as
 * length-prefixed octet sequences. Its three-member struct TypeCode reuses the AttributeType and
 * Opaque TypeCodes.
 */
package org.omg.Security;

public class SecAttributeHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private SecAttributeHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, SecAttribute that)
  {
    // The member order here, in read and in type() must agree; the stream carries no field names,
    // so any mismatch shifts every later value.
    AttributeTypeHelper.write(out,that.attribute_type);
    OpaqueHelper.write(out,that.defining_authority);
    OpaqueHelper.write(out,that.value);
  }
  public static SecAttribute read (org.omg.CORBA.portable.InputStream in)
  {
    SecAttribute that = new SecAttribute();
    that.attribute_type=AttributeTypeHelper.read(in);
    that.defining_authority=OpaqueHelper.read(in);
    that.value=OpaqueHelper.read(in);
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];
      _members[0] = new org.omg.CORBA.StructMember(
        "attribute_type",
        AttributeTypeHelper.type(),
        null);
      _members[1] = new org.omg.CORBA.StructMember(
        "defining_authority",
        OpaqueHelper.type(),
        null);
      _members[2] = new org.omg.CORBA.StructMember(
        "value",
        OpaqueHelper.type(),
        null);
      // The first call also builds the AttributeType and Opaque TypeCodes if they have not been
      // built yet; later calls return the cached value.
      _tc = org.omg.CORBA.ORB.init().create_struct_tc(id(), "SecAttribute", _members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/SecAttribute:1.0";
  }
  public static SecAttribute extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, SecAttribute that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
