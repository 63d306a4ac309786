/*
 * Plain public-field holder for a GIOP 1.2 request header; it has no marshalling logic of its own.
 */
package org.omg.GIOP;

final public class RequestHeader_1_2
{
  public int request_id;
  public byte response_flags;
  public byte[] reserved;
  public TargetAddress target;
  public String operation;
  public org.omg.IOP.ServiceContext[] service_context;
  public RequestHeader_1_2 ()
  {
  }
}
