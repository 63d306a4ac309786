// Stand-in for WebLogic's weblogic.rmi.internal.Utilities: what makes an object remote.
package weblogic.rmi.internal;

import java.rmi.Remote;

public class Utilities {
  public static boolean isARemote(Class c) { return Remote.class.isAssignableFrom(c); }

  public static boolean isRemote(Object o) { return o instanceof Remote; }

  // fills in the stack trace so that it travels with the serialized throwable
  public static Throwable getThrowableWithStackTrace(Throwable t) {
    t.getStackTrace();
    return t;
  }
}
