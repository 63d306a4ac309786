/*
 * Translates CORBA system exceptions into RMI or javax.transaction exceptions through one lazily
 * created shared instance. The constructor fills a table that maps each CORBA exception class to a
 * String-argument constructor of its target class. mapSystemException looks up the thrown
 * exception's exact class, falls back to RemoteException, and builds the result with the CORBA
 * stack trace as its message.
 */
package com.soldarex.rmi.iiop;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;

import weblogic.rmi.RemoteException;
import weblogic.utils.StackTraceUtils;

/**
 * Maps CORBA system exceptions to the corresponding RMI exceptions.
 */
public class CORBASystemExceptionMap {
  /**
   * Set once by createIt; getIt reads it without synchronization and calls createIt only while it
   * is null.
   */
  static CORBASystemExceptionMap THE_ONE;
  private Hashtable map;
  private Constructor generalRMIException;
  private Constructor marshalException;
  private Constructor unmarshalException;

  private CORBASystemExceptionMap() {
    map = new Hashtable();
    map("COMM_FAILURE",             "weblogic.rmi.MarshalException");
    map("INV_OBJREF",               "weblogic.rmi.NoSuchObjectException");
    map("NO_PERMISSION",            "weblogic.rmi.AccessException");
    map("MARSHAL",                  "weblogic.rmi.UnmarshalException");
    map("BAD_OPERATION",            "weblogic.rmi.UnmarshalException");
    map("BAD_PARAM",                "weblogic.rmi.UnmarshalException");
    map("OBJECT_NOT_EXIST",         "weblogic.rmi.NoSuchObjectException");

    map("TRANSACTION_REQUIRED",       "javax.transaction.TransactionRequiredException");
    map("TRANSACTION_ROLLEDBACK",     "javax.transaction.TransactionRolledbackException");
    map("INVALID_TRANSACTION",        "javax.transaction.InvalidTransactionException");

    generalRMIException = getConstructor(RemoteException.class);
    marshalException = getConstructor(weblogic.rmi.MarshalException.class);
    unmarshalException = getConstructor(weblogic.rmi.UnmarshalException.class);
  }

  /**
   * Synchronized, with a second null check, so that two threads racing through getIt build only
   * one instance.
   */
  private synchronized static void createIt() {
    if (THE_ONE != null)
      return;

    THE_ONE = new CORBASystemExceptionMap();
  }

  private Constructor getConstructor(Class theClass) {
    try
    {
        // Every mapped target must have a public constructor taking a single String; if one is
        // missing, an assertion error is raised during construction.
        return theClass.getConstructor(String.class);
    }
    catch (NoSuchMethodException x)
    {
        throw new weblogic.utils.AssertionError(x);
    }
  }

    static CORBASystemExceptionMap getIt() {
        if (THE_ONE == null)
    	  createIt();

        return THE_ONE;
  }

  private void map(String corbaExceptionName, String wlsExceptionName) {
    try {
      // Keys are resolved by prefixing org.omg.CORBA., so each CORBA name must match a class in
      // that package.
      map.put(Class.forName("org.omg.CORBA."+corbaExceptionName),
        getConstructor(Class.forName(wlsExceptionName)));
    } catch (ClassNotFoundException e) {
      throw new weblogic.utils.AssertionError(e);
    }
  }

  Exception mapSystemException(SystemException e) throws RemoteException {
    Constructor constructor;

    try {
      // Lookup uses the exact runtime class, so an unmapped class, including a subclass of a
      // mapped one, falls to the general RemoteException.
      constructor = (Constructor) map.get(e.getClass());
      // When the call did not complete, an UnmarshalException target becomes MarshalException
      // instead; a BAD_PARAM with COMPLETED_NO therefore yields MarshalException.
      if (constructor == null)
        constructor = generalRMIException;
      else if (e.completed == CompletionStatus.COMPLETED_NO && constructor.equals(unmarshalException))
        constructor = marshalException;

      return (Exception) constructor.newInstance(
        new Object[] { "\n" + StackTraceUtils.throwable2StackTrace(e)});
    } catch (InstantiationException e1) {
      throw new weblogic.utils.AssertionError(e1);
    } catch (IllegalAccessException e1) {
      throw new weblogic.utils.AssertionError(e1);
    } catch (IllegalArgumentException e1) {
      throw new weblogic.utils.AssertionError(e1);
    } catch (InvocationTargetException e1) {
      throw new weblogic.utils.AssertionError(e1);
    }
  }
}
