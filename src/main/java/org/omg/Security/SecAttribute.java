/*
 * One security attribute: its type, an opaque defining authority and an opaque value.
 */
package org.omg.Security;

final public class SecAttribute implements org.omg.CORBA.portable.IDLEntity
{
  public AttributeType attribute_type;
  public byte[] defining_authority;
  public byte[] value;
  public SecAttribute ()
  {
  }
}
