// Stand-in for WebLogic's weblogic.rmi.extensions.RuntimeDescriptor (the runtime description of a remote class).
package weblogic.rmi.extensions;

public interface RuntimeDescriptor {
}
