/*
 * Carries an attribute list as an out or in-out parameter, handing type, reading and writing to
 * AttributeListHelper; _read replaces the held array.
 */
package org.omg.Security;

final public class AttributeListHolder
      implements org.omg.CORBA.portable.Streamable
{
  public SecAttribute[] value;
  public AttributeListHolder ()
  {
  }
  public AttributeListHolder (SecAttribute[] initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return AttributeListHelper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=AttributeListHelper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    AttributeListHelper.write(_out,value);
  }
}
