/*
 * Writes numbered user log messages in the RMI category.
 */
package com.soldarex.rmi.iiop;

import com.soldarex.util.Messages;

public class Log {

  public static void log(int n, String msg) {
    Messages.userlogFormat(Messages.RMI_CAT, n, msg);
  }

  public static void log(int n, String fmt, Object arg) {
    Messages.userlogFormat(Messages.RMI_CAT, n, fmt, arg);
  }

  public static void log(int n, String fmt, Object arg, Object arg2) {
    Messages.userlogFormat(Messages.RMI_CAT, n, fmt, arg, arg2);
  }
}
