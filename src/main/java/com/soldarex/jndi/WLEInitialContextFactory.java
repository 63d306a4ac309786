package com.soldarex.jndi;

import org.omg.CORBA.ORB;

/* The process's ORB, made once on first use (org.omg.CORBA.ORBClass and the
   ORB's other system properties choose it), and the class loader that
   serialized objects of the application resolve with. */
public class WLEInitialContextFactory
{
  private static WLEInitialContextFactory THE_ONE;
  private ORB orb;

  /**
   * Synchronized so concurrent first calls make a single instance.
   */
  public static synchronized WLEInitialContextFactory getIt() {
    if (THE_ONE == null)
      THE_ONE = new WLEInitialContextFactory();
    return THE_ONE;
  }

  /**
   * Synchronized so ORB.init runs at most once per instance.
   */
  public synchronized ORB orb() {
    if (orb == null)
      orb = ORB.init(new String[0], null);
    return orb;
  }

  public static ClassLoader getLoader() {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    // Without a context class loader, the loader of this class is used.
    return loader != null ? loader : WLEInitialContextFactory.class.getClassLoader();
  }
}
