package com.soldarex;

import com.soldarex.CORBA.pool.ConnectionPoolImpl;
import com.soldarex.CORBA.pool.ConnectionPoolManager;
import com.soldarex.Tobj.PoolUnavailable;

/** This class allows getting the Bootstrap associated with a 
particular ConnectionPool.
 */
public class BootstrapFactory 
{
	/** Returns the Bootstrap associated with the named
	*   ConnectionPool, or throws PoolUnavailable if there is no such pool.
	*/
	public static Tobj_Bootstrap getClientContext(String poolName)
	throws com.soldarex.Tobj.PoolUnavailable
	{
		// The cast assumes every pool registered with the manager is a ConnectionPoolImpl.
		ConnectionPoolImpl pool = (ConnectionPoolImpl)ConnectionPoolManager.mgr.get(poolName);

		// An unknown poolName is reported as PoolUnavailable instead of failing later inside
		// getBootstrap.
		if(pool == null) {
            throw new com.soldarex.Tobj.PoolUnavailable("No Bootstrap found, unavailable "
	        	+ "ConnectionPool = " + poolName);
		}

		return pool.getBootstrap();
	}
	
}
