// Stand-in for WebLogic's weblogic.rmi.ServerException: a RemoteException raised in the server.
package weblogic.rmi;

public class ServerException extends RemoteException {
  public ServerException(String msg, Exception cause) { super(msg, cause); }
}
