// Stand-in for the JDK 1.2 ORB's internal com.sun.CORBA.iiop.CDRInputStream, absent from the
// GlassFish ORB: reads IOR bytes (a CDR encapsulation) back into an object of the ORB, as the
// product's own com.soldarex.CORBA.iiop.CDRInputStream does.
package com.sun.CORBA.iiop;

import org.omg.CORBA.ORB;

public class CDRInputStream extends com.soldarex.CORBA.iiop.CDRInputStream {
  public CDRInputStream(ORB orb, byte[] buf, int len) {
    super(orb, buf, len);
  }
}
