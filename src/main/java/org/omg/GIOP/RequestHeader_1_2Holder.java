/*
 * Wraps a mutable RequestHeader_1_2 as a Streamable. _read replaces value with a freshly decoded
 * header, and _write passes value to the helper, which reads its fields, so value must be set
 * first.
 */
package org.omg.GIOP;

final public class RequestHeader_1_2Holder
      implements org.omg.CORBA.portable.Streamable
{
  public RequestHeader_1_2 value;
  public RequestHeader_1_2Holder ()
  {
  }
  public RequestHeader_1_2Holder (RequestHeader_1_2 initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return RequestHeader_1_2Helper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=RequestHeader_1_2Helper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    RequestHeader_1_2Helper.write(_out,value);
  }
}
