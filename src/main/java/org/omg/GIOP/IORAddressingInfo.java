/*
 * Holds an IOR and the index of the profile in it that is used for addressing.
 */
package org.omg.GIOP;

final public class IORAddressingInfo
{
  public int selected_profile_index;
  public org.omg.IOP.IOR ior;
  public IORAddressingInfo ()
  {
  }
}
