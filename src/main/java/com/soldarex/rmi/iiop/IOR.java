/*
 * Parses an IOR from a CORBA stream. It reads the type id and the profile count, skips each
 * non-IIOP profile by its length-prefixed bytes, and keeps the first IIOP profile.
 */
package com.soldarex.rmi.iiop;

import org.omg.CORBA.portable.InputStream;

final class IOR {

  /**
   * Profile tag 0 identifies the Internet IOP profile.
   */
  private static final int InternetIOPTag = 0;

  private String typeId;
  private Profile iop;

  IOR(InputStream in) {
    this(in, false);
  }

  /**
   * Reading stops at the first IIOP profile, so later profiles stay unread; if none is found, iop
   * stays null.
   */
  IOR(InputStream in, boolean includeCount) {
    this.typeId = in.read_string();
    int count = in.read_long();

    for (int i = 0; i < count; i++) {
      int pid = in.read_long();
      if (pid == InternetIOPTag) {
        this.iop = new Profile(in, includeCount);
        return;
      } else {
        byte[] buf = new byte[in.read_long()];
        in.read_octet_array(buf, 0, buf.length);
      }
    }
  }

  Profile getProfile() {return iop;}
  String getTypeId() {return typeId;}

  public String toString() {
    return "ior://" + iop + "/" + typeId;
  }
}
