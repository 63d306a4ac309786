/*
 * Fields of a GIOP 1.2 reply header: the request id, the reply status and the service contexts.
 */
package org.omg.GIOP;

final public class ReplyHeader_1_2
{
  public int request_id;
  public ReplyStatusType_1_2 reply_status;
  public org.omg.IOP.ServiceContext[] service_context;
  public ReplyHeader_1_2 ()
  {
  }
}
