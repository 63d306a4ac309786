package com.soldarex.rmi.iiop;

import com.soldarex.util.Messages;

class Msg {
  public static String msg(int n, String msg) { return Messages.format(8, n, msg); }
  public static String msg(int n, String fmt, Object arg) { return Messages.format(8, n, fmt, arg); }
  public static String msg(int n, String fmt, Object arg, Object arg2) { return Messages.format(8, n, fmt, arg, arg2); }
}
