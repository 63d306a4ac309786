package com.soldarex.CORBA.iiop;

/* The product's client ORB (ORBClass com.soldarex.CORBA.iiop.ORB, which makes
   IIOPSupport pick IIOPSupportM3Client): GlassFish's ORB under the product's name. */
public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl
{
}
