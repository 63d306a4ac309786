/*
 * Marshals IORAddressingInfo as an unsigned long profile index followed by the IOR through
 * IORHelper. The fields use the same order as the struct TypeCode that type() builds once and
 * caches.
 */
package org.omg.GIOP;

public class IORAddressingInfoHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private IORAddressingInfoHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, IORAddressingInfo that)
  {
    // write_ulong takes the Java int's bits as they are, so a negative int goes on the wire as a
    // large unsigned value.
    out.write_ulong(that.selected_profile_index);
    org.omg.IOP.IORHelper.write(out,that.ior);
  }
  public static IORAddressingInfo read (org.omg.CORBA.portable.InputStream in)
  {
    IORAddressingInfo that = new IORAddressingInfo();
    // The value stays a signed Java int, so an index of 4294967295 on the wire reads back as -1.
    that.selected_profile_index=(int)(in.read_ulong());
    that.ior=org.omg.IOP.IORHelper.read(in);
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
      _members[0] = new org.omg.CORBA.StructMember(
        "selected_profile_index",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong),
        null);
      _members[1] = new org.omg.CORBA.StructMember(
        "ior",
        org.omg.IOP.IORHelper.type(),
        null);
      // The member order must match write and read: the index first, then the ior.
      _tc = org.omg.CORBA.ORB.init().create_struct_tc(id(), "IORAddressingInfo", _members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/GIOP/IORAddressingInfo:1.0";
  }
  public static IORAddressingInfo extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, IORAddressingInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
