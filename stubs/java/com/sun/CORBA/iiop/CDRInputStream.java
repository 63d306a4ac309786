// Stand-in for the JDK 1.2 ORB's internal com.sun.CORBA.iiop.CDRInputStream, absent from the
// GlassFish ORB: reads IOR bytes (a CDR encapsulation) back into an object of the ORB, handing
// on to GlassFish's encapsulation stream.
package com.sun.CORBA.iiop;

import com.soldarex.jndi.WLEInitialContextFactory;

import com.sun.corba.ee.impl.encoding.EncapsInputStream;

import org.omg.CORBA.ORB;

public class CDRInputStream extends EncapsInputStream {
  // without an ORB, the process's ORB makes the object
  public CDRInputStream(ORB orb, byte[] buf, int len) {
    super(orb != null ? orb : WLEInitialContextFactory.getIt().orb(), buf, len);
    consumeEndian();
  }
}
