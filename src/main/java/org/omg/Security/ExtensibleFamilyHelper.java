/*
 * Marshals ExtensibleFamily as two unsigned 16-bit numbers, family_definer first. The struct
 * TypeCode lists the members in that same order.
 */
package org.omg.Security;

public class ExtensibleFamilyHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private ExtensibleFamilyHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, ExtensibleFamily that)
  {
    // write, read and type() must keep this field order; swapping it in one place would exchange
    // the two values on the other side.
    out.write_ushort(that.family_definer);
    out.write_ushort(that.family);
  }
  public static ExtensibleFamily read (org.omg.CORBA.portable.InputStream in)
  {
    ExtensibleFamily that = new ExtensibleFamily();
    // An IDL unsigned short is held in a Java short, so wire values 32768 to 65535 read back as
    // negative, for example 65535 as -1.
    that.family_definer=in.read_ushort();
    that.family=in.read_ushort();
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
      _members[0] = new org.omg.CORBA.StructMember(
        "family_definer",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort),
        null);
      _members[1] = new org.omg.CORBA.StructMember(
        "family",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort),
        null);
      _tc = org.omg.CORBA.ORB.init().create_struct_tc(id(), "ExtensibleFamily", _members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/ExtensibleFamily:1.0";
  }
  public static ExtensibleFamily extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, ExtensibleFamily that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
