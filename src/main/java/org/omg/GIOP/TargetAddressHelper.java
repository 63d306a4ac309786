/*
 * Marshals the TargetAddress union as a short discriminator followed by the chosen alternative,
 * with read and write mirroring each other case by case. extract and insert pass an Any through
 * them. An unknown discriminator throws BAD_OPERATION in either direction.
 */
package org.omg.GIOP;

public class TargetAddressHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private TargetAddressHelper ()
  {
  }
  /**
   * Reads a sequence length and throws MARSHAL, before any array is allocated, if it is negative
   * or larger than a positive available() count; for example a length of 1000 with 16 bytes
   * available fails. If available() reports 0 or throws IOException, the length is returned
   * unchecked.
   */
  private static int readLength (org.omg.CORBA.portable.InputStream in)
  {
    int length = in.read_long();
    if (length < 0)
      throw new org.omg.CORBA.MARSHAL(0,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    try {
      int available = in.available();
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL(0,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    } catch (java.io.IOException e) {
    }
    return length;
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, TargetAddress that)
  {
    // discriminator() throws BAD_OPERATION for a union that no setter has touched, so an empty
    // TargetAddress cannot be written.
    out.write_short(that.discriminator());
    switch (that.discriminator()) {
      case 0:
        byte[] key = that.object_key();
        // The object key goes out as an octet sequence: a 32-bit length, then the bytes, which is
        // the form read expects back.
        out.write_long(key.length);
        out.write_octet_array(key,0,key.length);
        break;
      case 1:
        org.omg.IOP.TaggedProfileHelper.write(out,that.profile());
        break;
      case 2:
        IORAddressingInfoHelper.write(out,that.ior());
        break;
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }
  public static TargetAddress read (org.omg.CORBA.portable.InputStream in)
  {
    TargetAddress that = new TargetAddress();
    switch (in.read_short()) {
      case 0:
        byte[] key = new byte[readLength(in)];
        in.read_octet_array(key,0,key.length);
        that.object_key(key);
        break;
      case 1:
        that.profile(org.omg.IOP.TaggedProfileHelper.read(in));
        break;
      case 2:
        that.ior(IORAddressingInfoHelper.read(in));
        break;
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return that;
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember [3];
      org.omg.CORBA.TypeCode[] types = {
        orb.create_sequence_tc(0,orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)),
        org.omg.IOP.TaggedProfileHelper.type(),
        IORAddressingInfoHelper.type() };
      String[] names = { "object_key", "profile", "ior" };
      for (short i = 0; i < 3; i++) {
        org.omg.CORBA.Any label = orb.create_any();
        label.insert_short(i);
        _members[i] = new org.omg.CORBA.UnionMember(names[i], label, types[i], null);
      }
      // The members are labelled with the shorts 0, 1 and 2 in the same order as the names and
      // types arrays and the write and read cases, so all three must be kept in step.
      _tc = orb.create_union_tc(id(), "TargetAddress", AddressingDispositionHelper.type(), _members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/GIOP/TargetAddress:1.0";
  }
  public static TargetAddress extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, TargetAddress that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
