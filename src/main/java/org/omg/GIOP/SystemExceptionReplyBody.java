/*
 * Holds the three fields of a system exception reply body; the no-argument constructor leaves
 * exception_id null and both codes 0.
 */
package org.omg.GIOP;

final public class SystemExceptionReplyBody
{
  public String exception_id;
  public int minor_code_value;
  public int completion_status;
  public SystemExceptionReplyBody ()
  {
  }
  public SystemExceptionReplyBody (String _exception_id, int _minor_code_value, int _completion_status )
  {
    exception_id=_exception_id;
    minor_code_value=_minor_code_value;
    completion_status=_completion_status;
  }
}
