package com.soldarex.rmi.iiop;

/**
 * IIOPSupport for the in-server native ORB (com.soldarex.CORBA.tgiop.ORB).
 * That ORB is GlassFish's ORB like the client ORB, so it exports and
 * carries objects as IIOPSupportM3Client does.
 */
public class IIOPSupportM3 extends IIOPSupportM3Client {
}
