/*
 * Represents the six reply status codes as fixed instances, each paired with an int code from 0 to
 * 5 that is what travels on the wire. The constructor is private, so these six objects are the
 * only instances, and from_int returns them rather than new ones; callers can therefore compare
 * statuses with == or switch on value().
 */
package org.omg.GIOP;

final public class ReplyStatusType_1_2
{
  final static public int _NO_EXCEPTION = 0;
  final static public int _USER_EXCEPTION = 1;
  final static public int _SYSTEM_EXCEPTION = 2;
  final static public int _LOCATION_FORWARD = 3;
  final static public int _LOCATION_FORWARD_PERM = 4;
  final static public int _NEEDS_ADDRESSING_MODE = 5;
  final static public ReplyStatusType_1_2 NO_EXCEPTION = new ReplyStatusType_1_2(_NO_EXCEPTION);
  final static public ReplyStatusType_1_2 USER_EXCEPTION = new ReplyStatusType_1_2(_USER_EXCEPTION);
  final static public ReplyStatusType_1_2 SYSTEM_EXCEPTION = new ReplyStatusType_1_2(_SYSTEM_EXCEPTION);
  final static public ReplyStatusType_1_2 LOCATION_FORWARD = new ReplyStatusType_1_2(_LOCATION_FORWARD);
  final static public ReplyStatusType_1_2 LOCATION_FORWARD_PERM = new ReplyStatusType_1_2(_LOCATION_FORWARD_PERM);
  final static public ReplyStatusType_1_2 NEEDS_ADDRESSING_MODE = new ReplyStatusType_1_2(_NEEDS_ADDRESSING_MODE);
  public int value ()
  {
    return _value;
  }
  /**
   * Maps a wire code back to its shared instance; any code outside 0 to 5, such as 6 or -1, raises
   * BAD_PARAM.
   */
  public static final ReplyStatusType_1_2 from_int (int value) throws org.omg.CORBA.BAD_PARAM
  {
    switch (value) {
      case _NO_EXCEPTION: return NO_EXCEPTION;
      case _USER_EXCEPTION: return USER_EXCEPTION;
      case _SYSTEM_EXCEPTION: return SYSTEM_EXCEPTION;
      case _LOCATION_FORWARD: return LOCATION_FORWARD;
      case _LOCATION_FORWARD_PERM: return LOCATION_FORWARD_PERM;
      case _NEEDS_ADDRESSING_MODE: return NEEDS_ADDRESSING_MODE;
      default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }
  private int _value;
  private ReplyStatusType_1_2(int value )
  {
    _value=value;
  }
}
