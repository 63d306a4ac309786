package com.soldarex.CORBA.tgiop;

/* The in-server native ORB (ORBClass of Tobj_Bootstrap.getNativeProperties()).
   Its native transport into a Tuxedo server, the host, is not rebuilt here:
   it is GlassFish's ORB under the product's name. */
public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl
{
}
