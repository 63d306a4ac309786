package com.soldarex.rmi.iiop;

import com.soldarex.util.ByteArray;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/* A String of 8-bit characters, travelling as its bytes: IIOPObjectOutputStream
   writes one in place of such a String, MarshalInputStream gives the String back. */
public final class SimpleStringWrapper implements Externalizable {

  ByteArray array;
  byte[] data;
  SimpleStringWrapper next;

  public SimpleStringWrapper() {
  }

  static SimpleStringWrapper get(ByteArray array) {
    SimpleStringWrapper ssw = new SimpleStringWrapper();
    ssw.array = array;
    ssw.data = array.getArray();
    return ssw;
  }

  void release() {
    if (array != null) array.release();
    array = null;
    data = null;
  }

  /**
   * Writes an int count, then that many bytes; readExternal reads the same layout back. After
   * release() this throws NullPointerException.
   */
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(array.length());
    out.write(data, 0, array.length());
  }

  public void readExternal(ObjectInput in) throws IOException {
    // Allocates a ByteArray of the announced length before reading into it.
    array = ByteArray.get(in.readInt());
    data = array.getArray();
    in.readFully(data, 0, array.length());
  }
}
