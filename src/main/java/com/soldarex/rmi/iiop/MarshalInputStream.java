/*
 * Deserializes Java values carried over IIOP. It puts a class allow list behind the process-wide
 * serialization filter, resolves classes through a chain of fallback loaders, and turns
 * SimpleStringWrapper instances into Strings.
 */
package com.soldarex.rmi.iiop;

import com.soldarex.jndi.WLEInitialContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

import weblogic.rmi.extensions.Stub;

class MarshalInputStream extends ObjectInputStream {

  private ClassLoader classLoader;

  MarshalInputStream(
    InputStream in,
    ClassLoader classLoader
  ) throws IOException, StreamCorruptedException {
    super(in);
    this.classLoader = classLoader;
    // Without this, resolveObject is never called and SimpleStringWrapper would reach callers
    // unconverted.
    enableResolveObject(true);
    // the process-wide filter (jdk.serialFilter, e.g. 'app.*' for an application's own values)
    // decides first; what it leaves undecided is read only if it is a plain value, an exception,
    // a stub or one of this runtime's own classes
    ObjectInputFilter processWide = getObjectInputFilter();
    // The lambda uses the filter captured before this call, so the process-wide decision is still
    // consulted after it is replaced.
    setObjectInputFilter(info -> {
      ObjectInputFilter.Status s = processWide == null ? ObjectInputFilter.Status.UNDECIDED : processWide.checkInput(info);
      return s == ObjectInputFilter.Status.UNDECIDED ? check(info) : s;
    });
  }

  /**
   * Array types are unwrapped to their component. For example, String[][] is checked as String in
   * java.lang and allowed, while a class in org.example is rejected. Calls with no class, such as
   * depth or reference checks, and primitive arrays stay undecided, which ObjectInputStream does
   * not reject.
   */
  private static ObjectInputFilter.Status check(ObjectInputFilter.FilterInfo info) {
    Class c = info.serialClass();
    while (c != null && c.isArray()) c = c.getComponentType();
    if (c == null || c.isPrimitive()) return ObjectInputFilter.Status.UNDECIDED;
    String p = c.getPackageName();
    return Throwable.class.isAssignableFrom(c) || Stub.class.isAssignableFrom(c)
      || p.equals("java.lang") || p.equals("java.util") || p.equals("java.math")
      || p.startsWith("com.soldarex.") || p.startsWith("weblogic.")
      ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
  }

  /**
   * Tries the stream's default resolution, then the given loader, then the WLE factory's loader;
   * only the last failure propagates.
   */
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
      // The String copies the bytes, so the wrapper can be released right after decoding.
      String s = new String(ssw.data, 0, ssw.array.length(), "ISO-8859-1");
      ssw.release();
      return s;
    }
    return o;
  }

}
