/*
 * Holds Credentials for out and in-out parameters, handing type, reading and writing to
 * CredentialsHelper, so a reference that is read in is narrowed.
 */
package org.omg.SecurityLevel2;

final public class CredentialsHolder
      implements org.omg.CORBA.portable.Streamable
{
  public Credentials value;
  public CredentialsHolder ()
  {
  }
  public CredentialsHolder (Credentials initial)
  {
    value=initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return CredentialsHelper.type();
  }
  public void _read (org.omg.CORBA.portable.InputStream _in)
  {
    value=CredentialsHelper.read(_in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    CredentialsHelper.write(_out,value);
  }
}
