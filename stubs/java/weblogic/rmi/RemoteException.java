// Stand-in for WebLogic's weblogic.rmi.RemoteException (the WebLogic RMI runtime is not part of this project).
package weblogic.rmi;

public class RemoteException extends java.rmi.RemoteException {
  public RemoteException(String msg) { super(msg); }
  public RemoteException(String msg, Throwable cause) { super(msg, cause); }
}
