/*
 * Wraps a mutable ReplyHeader_1_2 as a Streamable. _read replaces value from a stream, and _write
 * sends the current value through the helper, which reads its fields, so value must be set first.
 */
package org.omg.GIOP;

final public class ReplyHeader_1_2Holder
      implements org.omg.CORBA.portable.Streamable
{
  public ReplyHeader_1_2 value;
  public ReplyHeader_1_2Holder ()
  {
  }
  public ReplyHeader_1_2Holder (ReplyHeader_1_2 initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return ReplyHeader_1_2Helper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=ReplyHeader_1_2Helper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    ReplyHeader_1_2Helper.write(_out,value);
  }
}
