package com.soldarex.CORBA.pool;

import com.soldarex.Tobj_Bootstrap;
import com.soldarex.Tobj_BootstrapPool;
import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.PoolTransactionCurrentImpl;

/** A named pool of connections to a domain. */
public class ConnectionPoolImpl implements ConnectionPool
{
	private final String name;
	private final PooledConnectionImpl[] connections;
	/**
	 * Both are built before the constructor sets name and connections.
	 */
	private final PoolTransactionCurrentImpl current = new PoolTransactionCurrentImpl(this);
	private final Tobj_BootstrapPool bootstrap = new Tobj_BootstrapPool(this);

	/** Opens size connections to the domain "//host:port". */
	public ConnectionPoolImpl(String name, String domain, int size) throws InvalidDomain
	{
		this.name = name;
		connections = new PooledConnectionImpl[size];
		// If one connection fails, those already open are closed before the error is rethrown.
		try {
			for (int i = 0; i < size; i++)
				connections[i] = new PooledConnectionImpl(domain);
		} catch (InvalidDomain | RuntimeException e) {
			shutdown();
			throw e;
		}
	}

	/** For a transaction, a connection not in one (marked in transaction), or null
	when none is free; otherwise the least used connection. */
	public synchronized PooledConnection getConnectionFromPool(boolean forTransaction)
	{
		PooledConnectionImpl best = null;
		// For a transaction this picks the first connection not in one. Otherwise it picks the
		// lowest refCount, with ties going to the lower index: counts {2, 0, 0} pick index 1. A
		// pool of size 0 always gives null.
		for (int i = 0; i < connections.length; i++)
			if (forTransaction ? best == null && !connections[i].inTransaction()
					: best == null || connections[i].refCount < best.refCount)
				best = connections[i];
		// A transaction connection takes its count through setInTransaction; a borrow adds one
		// directly.
		if (best != null && forTransaction)
			best.setInTransaction(true);
		else if (best != null)
			best.refCount++;
		return best;
	}

	public String getName()
	{
		return name;
	}

	public org.omg.CORBA.Object getTranCurrent()
	{
		return current;
	}

	public Tobj_Bootstrap getBootstrap()
	{
		return bootstrap;
	}

	/** Closes the pool's connections. */
	public void shutdown()
	{
		// Slots stay null when the constructor failed partway.
		for (int i = 0; i < connections.length; i++)
			if (connections[i] != null)
				connections[i].shutdown();
	}
}
