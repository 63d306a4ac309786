/*
 * Server-side dispatcher that runs incoming dynamic CORBA requests against a Java remote object by
 * reflection. find builds and caches one skeleton per remote class, which maps mangled operation
 * names to Methods and registers the class's RMI type id. invoke looks up the method by the
 * request's operation name, decodes arguments with getParams and calls the target. It then stores
 * either the return value or the thrown exception in the request.
 */
package com.soldarex.rmi.iiop;

import com.soldarex.util.VMCID;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

import weblogic.rmi.RemoteException;
import weblogic.rmi.ServerException;
import weblogic.rmi.extensions.MethodDefinitionException;

class GenericSkeleton {
  /**
   * Shared by all callers of find and keyed by remote class.
   */
  private static Map cache = new HashMap();
  private String[] typeIDs;
  private Dictionary methods;

  private GenericSkeleton(Class remoteClass) {
    Method[] remoteMethods;

    methods = new Hashtable();

    String stubName;
    try {
      stubName = RMISupport.getStubClass(remoteClass).getName();
    } catch (ClassNotFoundException e) {
      throw new weblogic.utils.AssertionError(e);
    }
    // The single repository id is built from the stub class name, so a stub named pkg.FooStub
    // gives RMI:pkg.FooStub:1.0.
    typeIDs = new String[] { "RMI:"+stubName+":1.0" };

    try {
      remoteMethods = RMISupport.getRemoteMethods(remoteClass);
    } catch (MethodDefinitionException e) {
      throw new weblogic.utils.AssertionError(e);
    }

    // Keys are the mangled names produced by IIOPSupport, and they must equal the op_name that
    // clients send for the lookup in invoke to succeed.
    for (int i = 0; i < remoteMethods.length; i++)
      methods.put(IIOPSupport.mangleMethodName(remoteMethods[i]), remoteMethods[i]);

    IIOPSupport.getIt().registerRemoteClass(remoteClass, typeIDs[0]);
  }

  static GenericSkeleton find(Class remoteClass) {
    GenericSkeleton result = (GenericSkeleton) cache.get(remoteClass);
    if (result == null) {
      result = new GenericSkeleton(remoteClass);
      cache.put(remoteClass, result);
    }

    return result;
  }

  private static Object[] getParams(ServerRequest request, ORB orb, Method method) {
    NVList list;
    Object params[];

    try {
      list = orb.create_list(0);
      Class parameterTypes[] = method.getParameterTypes();

      for (int i = 0; i < parameterTypes.length; i++) {
        Any any = orb.create_any();
        TypeCode typeCode;
        // char parameters bypass javaClass2Corba: they are typed as unsigned short here and
        // extracted back into a Character below.
        if (parameterTypes[i] == char.class) {
          typeCode = ORB.init().get_primitive_tc(TCKind.tk_ushort);
        } else {
          typeCode = IIOPSupport.javaClass2Corba(parameterTypes[i]);
        }
        any.type(typeCode);
        list.add_value("", any, ARG_IN.value);
      }

      // request.params fills the typed NVList from the request, so every Any needs its TypeCode
      // set beforehand.
      request.params(list);

      params = new Object[parameterTypes.length];
      for (int i = 0; i < params.length; i++) {
        if (parameterTypes[i] == char.class) {
          params[i] = new Character((char) list.item(i).value().extract_ushort());
        } else {
          params[i] = IIOPSupport.extractJavaObject(
            list.item(i).value());
        }
      }

      return params;
    } catch (Bounds e) {
          throw new BAD_OPERATION(
            VMCID.gen(1362), CompletionStatus.COMPLETED_NO);
        } catch (IOException e) {
          throw new BAD_OPERATION(
            VMCID.gen(1363), CompletionStatus.COMPLETED_NO);
        } catch (RuntimeException e) {
      throw new BAD_OPERATION(
        VMCID.gen(1364), CompletionStatus.COMPLETED_NO);
    }
  }

  String[] getTypeIDs() {
    return typeIDs;
  }

  void invoke(ServerRequest request, DynamicImplementation dynImpl, Object target) {
    Method method = (Method) methods.get(request.op_name());
    ORB orb = dynImpl._orb();
    Object params[] = getParams(request, orb, method);
    Object returnVal;

    try {
      returnVal =  method.invoke(target, params);
    } catch (InvocationTargetException ite) {
      try {
        Object appException = ite.getTargetException();
        if (appException instanceof RemoteException ||
          appException instanceof java.rmi.RemoteException) {

          appException = new ServerException(Msg.msg(120, "RemoteException occurred in server"), (Exception) appException);
        }
        request.set_exception(IIOPSupport.insertThrowable(orb.create_any(), (Throwable) appException));
      } catch (IOException e) {
        throw new MARSHAL("", VMCID.gen(1359), CompletionStatus.COMPLETED_MAYBE);
      }
      return;
    } catch (IllegalAccessException e) {
      Log.log(1, "ERROR: Illegal access of {0} on {1}",
              method.getName(), target);
      throw new BAD_OPERATION(
        "", VMCID.gen(1360), CompletionStatus.COMPLETED_NO);
    }
    try {
      Class returnType = method.getReturnType();
      // void methods set no result. A failure to encode the result is reported as MARSHAL with
      // COMPLETED_YES, because the method has already run.
      if (returnType != void.class) {
        request.result(IIOPSupport.insertJavaObject(
          orb.create_any(),
          returnType,
          returnVal));
      }
    } catch (IOException e) {
      throw new MARSHAL("", VMCID.gen(1361), CompletionStatus.COMPLETED_YES);
    }
  }
}
