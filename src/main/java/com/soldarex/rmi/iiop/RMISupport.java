/*
 * Reflection helpers for RMI over IIOP that find the stub class next to an implementation class
 * and collect the remote methods that class exposes. getRemoteMethods walks the class and its
 * superclasses and takes the methods of each directly implemented java.rmi.Remote subinterface. It
 * rejects the class if any of those methods lacks RemoteException in its throws clause.
 */
package com.soldarex.rmi.iiop;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.LinkedHashSet;
import java.util.Set;

import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.MethodDefinitionException;

class RMISupport {

  // the RMI compiler names the stub of pkg.Impl pkg.Impl_WLStub
  static Class getStubClass(Class c) throws ClassNotFoundException {
    // Loads and initializes the stub through c's own class loader, so the stub must be visible to
    // that loader.
    return Class.forName(c.getName() + "_WLStub", true, c.getClassLoader());
  }

  // the methods of the java.rmi.Remote interfaces of c; each must declare RemoteException
  static Method[] getRemoteMethods(Class c) throws MethodDefinitionException {
    // The LinkedHashSet drops a method reached through more than one class in the chain and keeps
    // the order in which methods were first seen.
    Set result = new LinkedHashSet();
    // Only the interfaces each class names directly are checked; getMethods on such an interface
    // also returns the methods of its superinterfaces.
    for (Class k = c; k != null; k = k.getSuperclass()) {
      Class[] interfaces = k.getInterfaces();
      for (int i = 0; i < interfaces.length; i++) {
        if (!Remote.class.isAssignableFrom(interfaces[i])) continue;
        Method[] methods = interfaces[i].getMethods();
        for (int m = 0; m < methods.length; m++) {
          if (!throwsRemoteException(methods[m]))
            throw new MethodDefinitionException(Msg.msg(122,
              "Remote method {0} does not declare RemoteException", methods[m]));
          result.add(methods[m]);
        }
      }
    }
    return (Method[])result.toArray(new Method[result.size()]);
  }

  private static boolean throwsRemoteException(Method m) {
    Class[] exceptions = m.getExceptionTypes();
    for (int i = 0; i < exceptions.length; i++)
      if (exceptions[i].isAssignableFrom(RemoteException.class)) return true;
    return false;
  }
}
