/*
 * Marshals a byte array as a length-prefixed octet sequence aliased as Data, both for direct
 * streams and for Any values, using a lazily built, cached TypeCode.
 */
package com.soldarex.rmi.iiop;

import org.omg.CORBA.ORB;

public class DataHelper {
  private static org.omg.CORBA.TypeCode _tc;
  private static final int CHUNK_SIZE = 8192;

  private DataHelper() {
  }
  public static void write(
    org.omg.CORBA.portable.OutputStream os,
    byte[] value) {
    os.write_long(value.length);
    os.write_octet_array(value, 0, value.length);
  }
  public static byte[] read(
    org.omg.CORBA.portable.InputStream is) {
    int length = is.read_long();
    if (length < 0)
      throw new org.omg.CORBA.MARSHAL();
    // Reading starts with a buffer of at most CHUNK_SIZE bytes and doubles it, capped at length,
    // as it fills, so a large claimed length is not allocated up front. For example, length 20000
    // reads 8192 bytes, grows the buffer to 16384, then to 20000. A negative length is rejected
    // with MARSHAL, and length 0 returns an empty array.
    byte[] value = new byte[Math.min(length, CHUNK_SIZE)];
    int offset = 0;
    while (offset < length) {
      if (offset == value.length) {
        byte[] grown = new byte[(int) Math.min((long) length, 2L * value.length)];
        System.arraycopy(value, 0, grown, 0, offset);
        value = grown;
      }
      int count = value.length - offset;
      is.read_octet_array(value, offset, count);
      offset += count;
    }

    return value;
  }
  public static void insert(
    org.omg.CORBA.Any any,
    byte[] value) {
    org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
    any.type(type());
    write(os, value);
    any.read_value(os.create_input_stream(), type());
  }
  public static byte[] extract(
    org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }
  public static synchronized org.omg.CORBA.TypeCode type() {
    if (_tc == null)
      _tc = ORB.init().create_alias_tc(
        id(),
        "Data",
        ORB.init().create_sequence_tc(
          0,
          ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)));

    return _tc;
  }
  public static String id() {
    return "IDL:soldarex.com.rmi/iiop/Data:1.0";
  }
}
