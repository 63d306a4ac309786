package com.soldarex.CORBA.pool;

/** A pool of connections to a domain. */
public interface ConnectionPool
{
	/**
	 * A request for a transaction may return null when no connection is free.
	 */
	PooledConnection getConnectionFromPool(boolean forTransaction);

	String getName();
}
