/*
 * Wraps a byte array for Opaque out and in-out parameters, handing type, reading and writing to
 * OpaqueHelper; _read replaces the held array.
 */
package org.omg.Security;

final public class OpaqueHolder
      implements org.omg.CORBA.portable.Streamable
{
  public byte[] value;
  public OpaqueHolder ()
  {
  }
  public OpaqueHolder (byte[] initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return OpaqueHelper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=OpaqueHelper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    OpaqueHelper.write(_out,value);
  }
}
