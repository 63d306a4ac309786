/*
 * Pair of IDL unsigned shorts held in Java shorts, marshalled by ExtensibleFamilyHelper.
 */
package org.omg.Security;

final public class ExtensibleFamily implements org.omg.CORBA.portable.IDLEntity
{
  public short family_definer;
  public short family;
  public ExtensibleFamily ()
  {
  }
}
