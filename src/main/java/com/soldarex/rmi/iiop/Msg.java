/*
 * Formats numbered RMI-category messages for exception text.
 */
package com.soldarex.rmi.iiop;

import com.soldarex.util.Messages;

class Msg {
  public static String msg(int n, String msg) { return Messages.format(Messages.RMI_CAT, n, msg); }
  public static String msg(int n, String fmt, Object arg) { return Messages.format(Messages.RMI_CAT, n, fmt, arg); }
  public static String msg(int n, String fmt, Object arg, Object arg2) { return Messages.format(Messages.RMI_CAT, n, fmt, arg, arg2); }
}
