/*
 * Marshals an AttributeType as its ExtensibleFamily followed by an unsigned 32-bit type number. It
 * describes the same two members, in the same order, in a struct TypeCode.
 */
package org.omg.Security;

public class AttributeTypeHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private AttributeTypeHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, AttributeType that)
  {
    ExtensibleFamilyHelper.write(out,that.attribute_family);
    // The type is an IDL unsigned long held in a Java int, so numbers above 2147483647 travel with
    // their bits unchanged but read back as negative ints.
    out.write_ulong(that.attribute_type);
  }
  public static AttributeType read (org.omg.CORBA.portable.InputStream in)
  {
    AttributeType that = new AttributeType();
    that.attribute_family=ExtensibleFamilyHelper.read(in);
    that.attribute_type=(int)(in.read_ulong());
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
      _members[0] = new org.omg.CORBA.StructMember(
        "attribute_family",
        ExtensibleFamilyHelper.type(),
        null);
      // The second member is typed through an alias named SecurityAttributeType over unsigned
      // long, not the bare primitive, so the TypeCode carries that alias name and id.
      _members[1] = new org.omg.CORBA.StructMember(
        "attribute_type",
        org.omg.CORBA.ORB.init().create_alias_tc("IDL:omg.org/Security/SecurityAttributeType:1.0", "SecurityAttributeType",
          org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong)),
        null);
      _tc = org.omg.CORBA.ORB.init().create_struct_tc(id(), "AttributeType", _members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/AttributeType:1.0";
  }
  public static AttributeType extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, AttributeType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
