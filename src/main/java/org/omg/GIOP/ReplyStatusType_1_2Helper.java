/*
 * Marshals ReplyStatusType_1_2 as a signed 32-bit code and builds its enum TypeCode, caching it in
 * _tc on first use. insert and extract route through write and read, so an Any holds the same code
 * that goes on the wire.
 */
package org.omg.GIOP;

public class ReplyStatusType_1_2Helper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private ReplyStatusType_1_2Helper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, ReplyStatusType_1_2 that)
  {
    out.write_long(that.value());
  }
  public static ReplyStatusType_1_2 read (org.omg.CORBA.portable.InputStream in)
  {
    ReplyStatusType_1_2 that=null;
    // An unknown code here surfaces as BAD_PARAM from from_int, not as MARSHAL.
    that=ReplyStatusType_1_2.from_int(in.read_long());
    return that;
  }
  
  private static final int _memberCount = 6;
  /**
   * Names are listed in code order, so each name's position must match its int constant;
   * reordering them would change what each code means in the TypeCode.
   */
  private static String[] _members = {
                  "NO_EXCEPTION",
                  "USER_EXCEPTION",
                  "SYSTEM_EXCEPTION",
                  "LOCATION_FORWARD",
                  "LOCATION_FORWARD_PERM",
                  "NEEDS_ADDRESSING_MODE"
                 };
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc=org.omg.CORBA.ORB.init().create_enum_tc(id(),"ReplyStatusType_1_2",_members);
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/GIOP/ReplyStatusType_1_2:1.0";
  }
  public static ReplyStatusType_1_2 extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, ReplyStatusType_1_2 that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }
}
