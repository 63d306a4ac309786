package com.soldarex.CORBA.pool;

import com.soldarex.Tobj_Bootstrap;

import org.omg.CORBA.NO_IMPLEMENT;

/** A connection pool (declared only: issue "Connection pools" gives it its behaviour). */
public class ConnectionPoolImpl implements ConnectionPool
{
	public PooledConnection getConnectionFromPool(boolean forTransaction)
	{
		throw new NO_IMPLEMENT();
	}

	public String getName()
	{
		throw new NO_IMPLEMENT();
	}

	public org.omg.CORBA.Object getTranCurrent()
	{
		throw new NO_IMPLEMENT();
	}

	public Tobj_Bootstrap getBootstrap()
	{
		throw new NO_IMPLEMENT();
	}
}
