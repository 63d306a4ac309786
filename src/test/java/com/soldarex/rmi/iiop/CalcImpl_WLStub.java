/*
 * Client stub for Calc. Each method finds the Calc Method of that name, gets a Request for it from
 * the stub's remote object reference and writes the arguments in parameter order. It then calls
 * sendReceive and reads the result from the reply. RemoteException, runtime exceptions, Errors and
 * the declared Refused pass through unchanged; any other Throwable becomes an UnexpectedException.
 */
package com.soldarex.rmi.iiop;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;

/** The stub of CalcImpl, as the host's RMI compiler makes it (written by hand here). */
public class CalcImpl_WLStub extends Stub implements Calc {
  /**
   * Calc declares no overloads, so a method name picks out exactly one Method.
   */
  private static final Method[] M = Calc.class.getMethods();

  private Request request(String name) throws java.io.IOException {
    for (Method m : M)
      if (m.getName().equals(name)) return getRemoteObjectReference(this).getRequest(m, 0);
    // A name with no Calc method fails at once with NoSuchMethodError.
    throw new NoSuchMethodError(name);
  }

  private static RemoteException unexpected(Throwable t) {
    // The cause is kept only for an Exception; any other Throwable keeps just its toString text in
    // the message.
    return new UnexpectedException(t.toString(), t instanceof Exception ? (Exception)t : null);
  }

  public String mix(int i, char c, boolean b, long l, String s, List list) throws RemoteException {
    try {
      Request r = request("mix");
      r.writeInt(i); r.writeChar(c); r.writeBoolean(b); r.writeLong(l); r.writeString(s); r.writeObject(list);
      return r.sendReceive().readString();
    } catch (RemoteException | RuntimeException | Error e) { throw e; } catch (Throwable t) { throw unexpected(t); }
  }

  public int twice(int x) throws RemoteException {
    try {
      Request r = request("twice");
      r.writeInt(x);
      return r.sendReceive().readInt();
    } catch (RemoteException | RuntimeException | Error e) { throw e; } catch (Throwable t) { throw unexpected(t); }
  }

  public int callBack(Calc other, int x) throws RemoteException {
    try {
      Request r = request("callBack");
      r.writeObject(other); r.writeInt(x);
      return r.sendReceive().readInt();
    } catch (RemoteException | RuntimeException | Error e) { throw e; } catch (Throwable t) { throw unexpected(t); }
  }

  public void refuse(String why) throws RemoteException, Refused {
    try {
      Request r = request("refuse");
      r.writeString(why);
      // refuse returns nothing, but sendReceive still runs so that a Refused raised by the server
      // reaches the caller through the catch.
      r.sendReceive();
    } catch (RemoteException | RuntimeException | Error | Refused e) { throw e; } catch (Throwable t) { throw unexpected(t); }
  }

  public long sum(long a, double b, float c, short d, byte e) throws RemoteException {
    try {
      Request r = request("sum");
      r.writeLong(a); r.writeDouble(b); r.writeFloat(c); r.writeShort(d); r.writeByte(e);
      return r.sendReceive().readLong();
    } catch (RemoteException | RuntimeException | Error x) { throw x; } catch (Throwable t) { throw unexpected(t); }
  }

  public Calc self() throws RemoteException {
    try {
      // There are no arguments to write, so the request is sent at once and the reply's object is
      // cast back to Calc.
      return (Calc)request("self").sendReceive().readObject();
    } catch (RemoteException | RuntimeException | Error e) { throw e; } catch (Throwable t) { throw unexpected(t); }
  }

  public Object echo(Object value) throws RemoteException {
    try {
      Request r = request("echo");
      r.writeObject(value);
      return r.sendReceive().readObject();
    } catch (RemoteException | RuntimeException | Error e) { throw e; } catch (Throwable t) { throw unexpected(t); }
  }
}
