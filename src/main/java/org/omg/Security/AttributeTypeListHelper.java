/*
 * Marshals a sequence of AttributeType as a 32-bit count and then each element in order, with a
 * matching alias TypeCode. extract and insert pass an Any through read and write.
 */
package org.omg.Security;

public class AttributeTypeListHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private AttributeTypeListHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, AttributeType[] that)
  {
    out.write_long(that.length);
    for (int i = 0; i < that.length; i++)
      AttributeTypeHelper.write(out,that[i]);
  }
  public static AttributeType[] read (org.omg.CORBA.portable.InputStream in)
  {
    // OpaqueHelper.readLength throws MARSHAL for a negative count or one larger than a positive
    // available() figure, so a corrupt count cannot size a huge array.
    AttributeType[] that = new AttributeType[OpaqueHelper.readLength(in)];
    for (int i = 0; i < that.length; i++)
      that[i] = AttributeTypeHelper.read(in);
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc = org.omg.CORBA.ORB.init().create_alias_tc(id(), "AttributeTypeList",
        org.omg.CORBA.ORB.init().create_sequence_tc(0,AttributeTypeHelper.type()));
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/AttributeTypeList:1.0";
  }
  public static AttributeType[] extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, AttributeType[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
