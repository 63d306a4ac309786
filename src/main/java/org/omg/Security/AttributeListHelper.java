/*
 * Marshals a sequence of SecAttribute as a 32-bit count followed by each element through
 * SecAttributeHelper. type() is synchronized, so concurrent first callers still build the alias
 * TypeCode only once.
 */
package org.omg.Security;

public class AttributeListHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private AttributeListHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, SecAttribute[] that)
  {
    out.write_long(that.length);
    for (int i = 0; i < that.length; i++)
      SecAttributeHelper.write(out,that[i]);
  }
  public static SecAttribute[] read (org.omg.CORBA.portable.InputStream in)
  {
    // The count goes through OpaqueHelper.readLength before the array is sized, so a negative
    // count, or one above a positive available() figure, throws MARSHAL.
    SecAttribute[] that = new SecAttribute[OpaqueHelper.readLength(in)];
    for (int i = 0; i < that.length; i++)
      that[i] = SecAttributeHelper.read(in);
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc = org.omg.CORBA.ORB.init().create_alias_tc(id(), "AttributeList",
        org.omg.CORBA.ORB.init().create_sequence_tc(0,SecAttributeHelper.type()));
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/Security/AttributeList:1.0";
  }
  public static SecAttribute[] extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, SecAttribute[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
