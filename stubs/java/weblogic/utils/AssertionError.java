// Stand-in for WebLogic's weblogic.utils.AssertionError: an internal error that should never happen.
package weblogic.utils;

public class AssertionError extends Error {
  public AssertionError() { super(); }
  public AssertionError(String msg) { super(msg); }
  public AssertionError(Throwable cause) { super(cause); }
}
