// Stand-in for WebLogic's weblogic.rmi.UnmarshalException.
package weblogic.rmi;

public class UnmarshalException extends RemoteException {
  public UnmarshalException(String msg) { super(msg); }
  public UnmarshalException(String msg, Throwable cause) { super(msg, cause); }
}
