// Stand-in for WebLogic's weblogic.rmi.extensions.Descriptor (the description of a remote class).
package weblogic.rmi.extensions;

public interface Descriptor {
  Stub getStub();
}
