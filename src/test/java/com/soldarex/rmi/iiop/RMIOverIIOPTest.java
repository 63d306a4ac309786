/*
 * Builds a server ORB on a free loopback port through WLEInitialContextFactory and a separate
 * client ORB, then exports one CalcImpl. Its IOR is turned back into the shared Calc proxy, so
 * calls in the tests cross loopback IIOP from the client to the server.
 */
package com.soldarex.rmi.iiop;

import static org.junit.Assert.*;

import app.Entry;
import com.soldarex.jndi.WLEInitialContextFactory;

import java.io.ObjectInputFilter;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

/**
 * Java RMI calls over IIOP, between the process's ORB, where exported objects live, and a
 * second client ORB, over loopback. Run once as is (IIOPSupportSun) and once with
 * -Dorg.omg.CORBA.ORBClass=com.soldarex.CORBA.iiop.ORB (IIOPSupportM3Client).
 */
public class RMIOverIIOPTest {
  static ORB server, client;
  static int port;
  static CalcImpl impl = new CalcImpl(), caller = new CalcImpl(); // Ties hold servants weakly
  static String ior;
  static Calc calc;

  @BeforeClass
  public static void setUp() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
    System.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
    System.setProperty("com.sun.corba.ee.ORBServerPort", "" + port);
    server = WLEInitialContextFactory.getIt().orb();
    // The port property is removed once the server ORB exists, so the client ORB made next is not
    // configured with the same port.
    System.clearProperty("com.sun.corba.ee.ORBServerPort");
    client = ORB.init(new String[0], new Properties());
    // java2Corba exports the servant on the server ORB; the client resolves the stringified IOR,
    // and corba2Java turns it into a Calc.
    ior = server.object_to_string(IIOPSupport.java2Corba(impl));
    calc = (Calc)IIOPSupport.corba2Java(client.string_to_object(ior));
  }

  @AfterClass
  public static void tearDown() {
    client.shutdown(true);
    server.shutdown(true);
  }

  @Test
  public void callCarriesArgumentsAndResult() throws Exception {
    String expected = "com.sun.corba.ee.impl.orb.ORBImpl".equals(server.getClass().getName())
      ? "IIOPSupportSun" : "IIOPSupportM3Client";
    assertEquals(expected, IIOPSupport.getIt().getClass().getSimpleName());
    // mix concatenates s, i, c, b, l and the list, giving café42xtrue-7[a, b]; the accented
    // character checks string encoding across the wire.
    assertEquals("caf\u00e942xtrue-7[a, b]",
      calc.mix(42, 'x', true, -7L, "caf\u00e9", Arrays.asList("a", "b")));
    assertEquals('y', IIOPSupport.extractJavaObject(IIOPSupport.insertJavaObject(client.create_any(), char.class, 'y')));
  }

  @Test
  public void wideAndRemoteResultsTravel() throws Exception {
    assertEquals((1L << 40) + 3 - 300 - 7,
      calc.sum(1L << 40, 2.5, 0.5f, (short)-300, (byte)-7));
    // A remote result comes back as a CalcImpl_WLStub that can itself be called: twice(5) is 10.
    Calc back = calc.self();
    assertTrue(back instanceof CalcImpl_WLStub);
    assertEquals(10, back.twice(5));
  }

  @Test
  public void remoteArgumentIsCalledBack() throws Exception {
    // The server calls twice(10) on the caller object passed as an argument, then adds 1: 20 + 1 =
    // 21.
    assertEquals(21, calc.callBack(caller, 10));
  }

  @Test
  public void applicationExceptionArrivesAsItself() throws Exception {
    try {
      calc.refuse("no way");
      fail();
    } catch (Calc.Refused e) {
      assertEquals("no way", e.getMessage());
    }
  }

  @Test
  public void systemExceptionsAreMapped() throws Throwable {
    // the server knows no such operation: BAD_OPERATION, COMPLETED_NO
    IIOPRemoteObjectReference ref = new IIOPRemoteObjectReference(client.string_to_object(ior));
    try {
      // toString is not a Calc operation, and the resulting system exception surfaces as
      // weblogic.rmi.MarshalException.
      ref.getRequest(Object.class.getMethod("toString"), 0).sendReceive();
      fail();
    } catch (weblogic.rmi.MarshalException e) {
    }
    // A MARSHAL that completed maps to UnmarshalException.
    Exception e = CORBASystemExceptionMap.getIt().mapSystemException(
      new MARSHAL(1, CompletionStatus.COMPLETED_YES));
    assertEquals(weblogic.rmi.UnmarshalException.class, e.getClass());
  }

  @Test
  public void referenceIdentity() throws Exception {
    IIOPRemoteObjectReference ref = new IIOPRemoteObjectReference(client.string_to_object(ior));
    IIOPRemoteObjectReference same = (IIOPRemoteObjectReference)ref.referenceFromString(ior);
    IIOPRemoteObjectReference other = new IIOPRemoteObjectReference(
      client.string_to_object(server.object_to_string(IIOPSupport.java2Corba(new CalcImpl()))));
    // References to the same IOR are equal and have equal hashes; a separately exported servant
    // differs in both, and toString ends with the loopback host, the port and the stub's type id.
    assertEquals(ref, same);
    assertEquals(ref.hashCode(), same.hashCode());
    assertNotEquals(ref, other);
    assertNotEquals(ref.hashCode(), other.hashCode());
    assertTrue(ref.toString(), ref.toString().endsWith(
      "ior://127.0.0.1:" + port + "/RMI:com.soldarex.rmi.iiop.CalcImpl_WLStub:1.0"));
  }

  @Test
  public void objectsTravelSerialized() throws Exception {
    // The client proxy and the server's own servant both come back as callable Calc references:
    // twice(4) is 8 and twice(3) is 6.
    byte[] data = IIOPSupport.serializeJavaObject(new Object[] { "text", calc, impl });
    Object[] back = (Object[])IIOPSupport.deserializeJavaObject(data);
    assertEquals("text", back[0]);
    assertEquals(8, ((Calc)back[1]).twice(4));
    assertEquals(6, ((Calc)back[2]).twice(3));
    try {
      // A File in the stream is refused with InvalidClassException.
      IIOPSupport.deserializeJavaObject(IIOPSupport.serializeJavaObject(new Object[] { new java.io.File("x") }));
      fail();
    } catch (java.io.InvalidClassException e) {
    }
  }

  @Test
  public void applicationValuesPassTheProcessWideFilter() throws Exception {
    // set once per JVM; the other tests' File stays refused under it
    ObjectInputFilter.Config.setSerialFilter(ObjectInputFilter.Config.createFilter("app.*"));
    // Entry matches the app.* pattern, and echo returns it by value with both fields intact.
    Entry back = (Entry)calc.echo(new Entry("ann", 42));
    assertEquals("ann", back.who);
    assertEquals(42, back.amount);
    try {
      IIOPSupport.deserializeJavaObject(IIOPSupport.serializeJavaObject(new Object[] { new java.io.File("x") }));
      fail();
    } catch (java.io.InvalidClassException e) {
    }
  }

  @Test
  public void remoteMethodsFollowTheRules() throws Exception {
    // The stub class is found from the implementation class, whose remote methods are Calc's
    // seven, and twice has no overload, so it keeps its plain name.
    assertEquals(CalcImpl_WLStub.class, RMISupport.getStubClass(CalcImpl.class));
    assertEquals(7, RMISupport.getRemoteMethods(CalcImpl.class).length);
    assertEquals("twice", IIOPSupport.mangleMethodName(Calc.class.getMethod("twice", int.class)));
    try {
      // A remote interface method that does not declare RemoteException is rejected with
      // MethodDefinitionException.
      RMISupport.getRemoteMethods(new Bad() { public void x() {} }.getClass());
      fail();
    } catch (weblogic.rmi.extensions.MethodDefinitionException e) {
    }
  }

  interface Bad extends java.rmi.Remote {
    void x();
  }
}
