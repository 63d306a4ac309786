/*
 * Holds a byte array for Data out or inout parameters, delegating marshalling and its TypeCode to
 * DataHelper; the value starts null.
 */
package com.soldarex.rmi.iiop;

public final class DataHolder implements org.omg.CORBA.portable.Streamable {
  public byte[] value;

  public DataHolder() {
    this(null);
  }
  public DataHolder(byte[] value) {
    this.value = value;
  }
  public void _write(org.omg.CORBA.portable.OutputStream os) {
    DataHelper.write(os, value);
  }
  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = DataHelper.read(is);
  }
  public org.omg.CORBA.TypeCode _type() {
    return DataHelper.type();
  }
}
