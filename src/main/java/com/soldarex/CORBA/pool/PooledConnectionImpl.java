package com.soldarex.CORBA.pool;

import org.omg.CORBA.NO_IMPLEMENT;

/** A pooled connection (declared only: issue "Connection pools" gives it its behaviour). */
public class PooledConnectionImpl implements PooledConnection
{
	public org.omg.CORBA.Object getFF()
	{
		throw new NO_IMPLEMENT();
	}

	public org.omg.CORBA.Object getIR()
	{
		throw new NO_IMPLEMENT();
	}

	public org.omg.CORBA.Object getTransactionCurrent()
	{
		throw new NO_IMPLEMENT();
	}

	public boolean inTransaction()
	{
		throw new NO_IMPLEMENT();
	}

	public void setInTransaction(boolean inTransaction)
	{
		throw new NO_IMPLEMENT();
	}

	public void decrRefCount()
	{
		throw new NO_IMPLEMENT();
	}

	public boolean isAlive()
	{
		throw new NO_IMPLEMENT();
	}
}
