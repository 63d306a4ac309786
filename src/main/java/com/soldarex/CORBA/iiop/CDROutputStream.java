package com.soldarex.CORBA.iiop;

import com.soldarex.jndi.WLEInitialContextFactory;

import com.sun.corba.ee.impl.encoding.EncapsOutputStream;

/* The client ORB's CDR output stream: write_Object leaves the object's IOR as
   a CDR encapsulation in buf[0..size). Without an ORB, the process's ORB's
   encoding is used. */
public class CDROutputStream
{
  protected int size;
  protected byte[] buf;
  private org.omg.CORBA.ORB orb;

  public CDROutputStream(org.omg.CORBA.ORB orb) {
    this.orb = orb;
  }

  /**
   * Each call replaces buf and size with one new encapsulation holding the object's IOR.
   */
  public void write_Object(org.omg.CORBA.Object obj) {
    EncapsOutputStream out = new EncapsOutputStream((com.sun.corba.ee.spi.orb.ORB)
      (orb != null ? orb : WLEInitialContextFactory.getIt().orb()));
    // The byte order octet comes first, which is where CDRInputStream's consumeEndian reads it.
    out.putEndian();
    out.write_Object(obj);
    buf = out.toByteArray();
    size = buf.length;
  }
}
