/*
 * Fields of a GIOP 1.0 request header in wire order, ending with the requesting principal that
 * PrincipalHelper marshals.
 */
package org.omg.GIOP;

final public class RequestHeader_1_0
{
  public org.omg.IOP.ServiceContext[] service_context;
  public int request_id;
  public boolean response_expected;
  public byte[] object_key;
  public String operation;
  public byte[] requesting_principal;
  public RequestHeader_1_0 ()
  {
  }
}
