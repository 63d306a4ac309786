/*
 * Keeps exactly one alternative live at a time, tagged by a short. Each setter records that tag.
 * Each getter checks the tag against its own alternative. So reading a different alternative than
 * the one last set, or reading before any set, throws BAD_OPERATION instead of returning a stale
 * or null field.
 */
package org.omg.GIOP;

// union TargetAddress switch (AddressingDisposition):
// KeyAddr (0) object_key, ProfileAddr (1) profile, ReferenceAddr (2) ior
final public class TargetAddress
{
  private byte[] ___object_key;
  private org.omg.IOP.TaggedProfile ___profile;
  private IORAddressingInfo ___ior;
  private short __discriminator;
  /**
   * Starts true so that discriminator() and every getter refuse a union that no setter has touched
   * yet.
   */
  private boolean __uninitialized = true;
  public TargetAddress ()
  {
  }
  public short discriminator ()
  {
    if (__uninitialized)
      throw new org.omg.CORBA.BAD_OPERATION();
    return __discriminator;
  }
  public byte[] object_key ()
  {
    verify((short)0);
    return ___object_key;
  }
  public void object_key (byte[] value)
  {
    set((short)0);
    ___object_key = value;
  }
  public org.omg.IOP.TaggedProfile profile ()
  {
    verify((short)1);
    return ___profile;
  }
  public void profile (org.omg.IOP.TaggedProfile value)
  {
    set((short)1);
    ___profile = value;
  }
  public IORAddressingInfo ior ()
  {
    verify((short)2);
    return ___ior;
  }
  public void ior (IORAddressingInfo value)
  {
    set((short)2);
    ___ior = value;
  }
  private void set (short discriminator)
  {
    __discriminator = discriminator;
    __uninitialized = false;
  }
  private void verify (short discriminator)
  {
    if (__uninitialized || __discriminator != discriminator)
      throw new org.omg.CORBA.BAD_OPERATION();
  }
}
