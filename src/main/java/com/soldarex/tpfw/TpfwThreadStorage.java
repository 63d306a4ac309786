package com.soldarex.tpfw;

/** The per-thread storage of the TP framework. */
public class TpfwThreadStorage
{
	/** Returns the class loader private to the current thread's
	application: its context class loader. */
	public static ClassLoader getPrivateClassLoader()
	{
		// Returns null when the thread has no context class loader set.
		return Thread.currentThread().getContextClassLoader();
	}
}
