// Stand-in for WebLogic's weblogic.rmi.AccessException (named by CORBASystemExceptionMap).
package weblogic.rmi;

public class AccessException extends RemoteException {
  public AccessException(String msg) { super(msg); }
}
