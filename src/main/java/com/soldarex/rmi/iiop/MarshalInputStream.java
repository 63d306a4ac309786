package com.soldarex.rmi.iiop;

import com.soldarex.jndi.WLEInitialContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

class MarshalInputStream extends ObjectInputStream {

  private ClassLoader classLoader;

  MarshalInputStream(
    InputStream in,
    ClassLoader classLoader
  ) throws IOException, StreamCorruptedException {
    super(in);
    this.classLoader = classLoader;
    enableResolveObject(true);
  }

  protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
    try {
      return super.resolveClass(desc);
    } catch (ClassNotFoundException ignored) {
      try {
        return Class.forName(desc.getName(), true, classLoader);
      } catch (ClassNotFoundException x) {
        return WLEInitialContextFactory.getLoader().loadClass(desc.getName());
      }
    }
  }

  protected Object resolveObject(Object o) throws IOException {
    if (o instanceof SimpleStringWrapper) {
      SimpleStringWrapper ssw = (SimpleStringWrapper)o;
      String s = new String(ssw.data, 0, ssw.array.length(), "ISO-8859-1");
      ssw.release();
      return s;
    }
    return o;
  }

}
