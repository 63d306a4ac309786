package com.soldarex.rmi.iiop;

import com.soldarex.CORBA.iiop.CDRInputStream;

import org.omg.CORBA.portable.InputStream;

/* The IIOP profile of an IOR: its profile_data encapsulation
   { octet major, minor; string host; unsigned short port; sequence<octet> object_key; ... }. */
final class Profile {

  private String host;
  private int port;
  private byte[] objectKey;

  // reads the length-prefixed encapsulation; the tagged components after the key are not needed
  Profile(InputStream in, boolean includeCount) {
    // The encapsulation is copied out whole and parsed on its own stream.
    byte[] data = new byte[in.read_long()];
    in.read_octet_array(data, 0, data.length);
    CDRInputStream p = new CDRInputStream(in.orb(), data, data.length);
    // Skips the two IIOP version octets, major and minor.
    p.read_octet();
    p.read_octet();
    host = p.read_string();
    // read_ushort gives a signed short; the mask restores 0..65535, e.g. -15536 becomes 50000.
    port = p.read_ushort() & 0xffff;
    objectKey = new byte[p.read_long()];
    p.read_octet_array(objectKey, 0, objectKey.length);
  }

  byte[] getRawObjectKey() {return objectKey;}

  public String toString() {
    return host + ":" + port;
  }
}
