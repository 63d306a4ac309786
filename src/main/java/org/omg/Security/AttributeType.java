/*
 * Pairs an attribute family with a numeric attribute type.
 */
package org.omg.Security;

final public class AttributeType implements org.omg.CORBA.portable.IDLEntity
{
  public ExtensibleFamily attribute_family;
  public int attribute_type;
  public AttributeType ()
  {
  }
}
