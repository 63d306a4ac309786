/*
 * Wraps a mutable RequestHeader_1_0 as a Streamable. _read replaces value with a freshly decoded
 * header, and _write passes value to the helper, which reads its fields, so value must be set
 * first.
 */
package org.omg.GIOP;

final public class RequestHeader_1_0Holder
      implements org.omg.CORBA.portable.Streamable
{
  public RequestHeader_1_0 value;
  public RequestHeader_1_0Holder ()
  {
  }
  public RequestHeader_1_0Holder (RequestHeader_1_0 initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return RequestHeader_1_0Helper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=RequestHeader_1_0Helper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    RequestHeader_1_0Helper.write(_out,value);
  }
}
