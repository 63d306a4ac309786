// Stand-in for WebLogic's weblogic.rmi.extensions.MethodDefinitionException: a remote method defined against the RMI rules.
package weblogic.rmi.extensions;

public class MethodDefinitionException extends Exception {
  public MethodDefinitionException(String msg) { super(msg); }
}
