/*
 * Servant behind the Calc tests; each method computes locally.
 */
package com.soldarex.rmi.iiop;

import java.util.List;

public class CalcImpl implements Calc {
  public String mix(int i, char c, boolean b, long l, String s, List list) {
    return s + i + c + b + l + list;
  }
  public int twice(int x) { return 2 * x; }
  public int callBack(Calc other, int x) throws java.rmi.RemoteException { return other.twice(x) + 1; }
  public void refuse(String why) throws Refused { throw new Refused(why); }
  /**
   * For sum(2^40, 2.5, 0.5f, -300, -7) the double and float add to 3.0, which is cast to 3, giving
   * 2^40 - 304.
   */
  public long sum(long a, double b, float c, short d, byte e) { return a + (long)(b + c) + d + e; }
  public Calc self() { return this; }
  public Object echo(Object value) { return value; }
}
