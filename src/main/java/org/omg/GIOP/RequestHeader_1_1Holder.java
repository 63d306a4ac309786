/*
 * Wraps a mutable RequestHeader_1_1 as a Streamable. _read replaces value with a newly decoded
 * header, and _write hands value to the helper, which dereferences its fields, so value must be
 * set first.
 */
package org.omg.GIOP;

final public class RequestHeader_1_1Holder
      implements org.omg.CORBA.portable.Streamable
{
  public RequestHeader_1_1 value;
  public RequestHeader_1_1Holder ()
  {
  }
  public RequestHeader_1_1Holder (RequestHeader_1_1 initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return RequestHeader_1_1Helper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=RequestHeader_1_1Helper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    RequestHeader_1_1Helper.write(_out,value);
  }
}
