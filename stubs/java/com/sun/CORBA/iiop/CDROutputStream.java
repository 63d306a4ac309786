// Stand-in for the JDK 1.2 ORB's internal com.sun.CORBA.iiop.CDROutputStream, absent from the
// GlassFish ORB: writes an object's IOR as a CDR encapsulation into buf[0..size), handing on to
// GlassFish's encapsulation stream.
package com.sun.CORBA.iiop;

import com.soldarex.jndi.WLEInitialContextFactory;

import com.sun.corba.ee.impl.encoding.EncapsOutputStream;

import org.omg.CORBA.ORB;

public class CDROutputStream {
  protected int size;
  protected byte[] buf;
  private ORB orb;

  public CDROutputStream(ORB orb) { this.orb = orb; }

  // without an ORB, the process's ORB's encoding is used
  public void write_Object(org.omg.CORBA.Object obj) {
    EncapsOutputStream out = new EncapsOutputStream(
      (com.sun.corba.ee.spi.orb.ORB)(orb != null ? orb : WLEInitialContextFactory.getIt().orb()));
    out.putEndian();
    out.write_Object(obj);
    buf = out.toByteArray();
    size = buf.length;
  }
}
