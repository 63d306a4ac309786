// Stand-in for the JDK 1.2 ORB's internal com.sun.CORBA.iiop.CDROutputStream, absent from the
// GlassFish ORB: writes an object's IOR as a CDR encapsulation into buf[0..size), as the
// product's own com.soldarex.CORBA.iiop.CDROutputStream does.
package com.sun.CORBA.iiop;

import org.omg.CORBA.ORB;

public class CDROutputStream extends com.soldarex.CORBA.iiop.CDROutputStream {
  public CDROutputStream(ORB orb) {
    super(orb);
  }
}
