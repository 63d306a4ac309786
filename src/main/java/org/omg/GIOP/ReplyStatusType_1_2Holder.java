/*
 * Wraps a mutable ReplyStatusType_1_2 as a Streamable. _read stores the decoded shared instance in
 * value, and _write sends value's code, so value must be set before _write.
 */
package org.omg.GIOP;

final public class ReplyStatusType_1_2Holder
      implements org.omg.CORBA.portable.Streamable
{
  public ReplyStatusType_1_2 value;
  public ReplyStatusType_1_2Holder ()
  {
  }
  public ReplyStatusType_1_2Holder (ReplyStatusType_1_2 initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return ReplyStatusType_1_2Helper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=ReplyStatusType_1_2Helper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    ReplyStatusType_1_2Helper.write(_out,value);
  }
}
