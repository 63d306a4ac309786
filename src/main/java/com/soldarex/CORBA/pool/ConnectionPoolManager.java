package com.soldarex.CORBA.pool;

import java.util.Hashtable;

/** The started connection pools. */
public class ConnectionPoolManager
{
	/** The pools by name (String -> ConnectionPoolImpl). */
	public static final Hashtable mgr = new Hashtable();
}
