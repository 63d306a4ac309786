package com.soldarex.CORBA.iiop;

import com.soldarex.jndi.WLEInitialContextFactory;

import com.sun.corba.ee.impl.encoding.EncapsInputStream;

/* The client ORB's CDR input stream: reads a CDR encapsulation (byte order
   octet first), such as the IOR bytes CDROutputStream writes. Without an ORB,
   the process's ORB makes the objects it reads. */
public class CDRInputStream extends EncapsInputStream
{
  public CDRInputStream(org.omg.CORBA.ORB orb, byte[] buf, int len) {
    // A null ORB falls back to the process's ORB.
    super(orb != null ? orb : WLEInitialContextFactory.getIt().orb(), buf, len);
    // The byte order octet is read first, so the data after it decodes in that order.
    consumeEndian();
  }
}
