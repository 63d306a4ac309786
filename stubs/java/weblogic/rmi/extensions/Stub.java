// Stand-in for WebLogic's weblogic.rmi.extensions.Stub: the base of the stubs that WebLogic's RMI
// compiler makes; a stub holds the RemoteObjectReference it calls through and travels serialized.
package weblogic.rmi.extensions;

public abstract class Stub implements java.io.Serializable {
  private RemoteObjectReference ref;

  public static void setRemoteObjectReference(Stub s, RemoteObjectReference ref) { s.ref = ref; }
  public static RemoteObjectReference getRemoteObjectReference(Stub s) { return s.ref; }
}
