// Stand-in for WebLogic's weblogic.rmi.NoSuchObjectException (named by CORBASystemExceptionMap).
package weblogic.rmi;

public class NoSuchObjectException extends RemoteException {
  public NoSuchObjectException(String msg) { super(msg); }
}
