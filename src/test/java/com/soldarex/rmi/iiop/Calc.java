/*
 * Remote interface for the RMI-over-IIOP tests. It takes all eight primitive types, strings, lists
 * and remote references in both directions, and declares one checked application exception,
 * Refused.
 */
package com.soldarex.rmi.iiop;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/** The small remote interface of the RMI-over-IIOP tests. */
public interface Calc extends Remote {
  String mix(int i, char c, boolean b, long l, String s, List list) throws RemoteException;
  int twice(int x) throws RemoteException;
  int callBack(Calc other, int x) throws RemoteException;
  void refuse(String why) throws RemoteException, Refused;
  long sum(long a, double b, float c, short d, byte e) throws RemoteException;
  Calc self() throws RemoteException;
  Object echo(Object value) throws RemoteException;

  class Refused extends Exception {
    public Refused(String why) { super(why); }
  }
}
