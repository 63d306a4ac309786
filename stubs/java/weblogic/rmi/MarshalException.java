// Stand-in for WebLogic's weblogic.rmi.MarshalException (named by CORBASystemExceptionMap).
package weblogic.rmi;

public class MarshalException extends RemoteException {
  public MarshalException(String msg) { super(msg); }
}
