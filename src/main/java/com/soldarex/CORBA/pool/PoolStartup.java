package com.soldarex.CORBA.pool;

/** Startup class (com.soldarex.rmi.Startup) that creates a connection pool and
registers it for BootstrapFactory; its arguments: POOL_NAME //HOST:PORT CONNECTIONS. */
public class PoolStartup
{
	public static void main(String[] args) throws Exception
	{
		// The pool is registered only after all its connections open. Reusing a name replaces the
		// earlier pool in the map.
		ConnectionPoolManager.mgr.put(args[0], new ConnectionPoolImpl(args[0], args[1], Integer.parseInt(args[2])));
	}
}
