package com.soldarex.CORBA.tgiop;

/* The in-server native ORB singleton (ORBSingletonClass of
   Tobj_Bootstrap.getNativeProperties()). Its native transport into a Tuxedo
   server, the host, is not rebuilt here: it is GlassFish's ORB singleton
   under the product's name. */
public class ORBSingleton extends com.sun.corba.ee.impl.orb.ORBSingleton
{
}
