package com.soldarex.CORBA.pool;

/** One connection of a connection pool. */
public interface PooledConnection
{
	org.omg.CORBA.Object getTransactionCurrent();

	/**
	 * Passing false gives a transaction's connection back to the pool.
	 */
	void setInTransaction(boolean inTransaction);

	boolean isAlive();
}
