package com.soldarex.CORBA.idl;

import com.soldarex.CORBA.pool.ConnectionPoolImpl;
import com.soldarex.CORBA.pool.PooledConnection;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.portable.Delegate;

/** The client subcontract: the delegate of the references a connection pool
hands out (declared only: issue "Connection pools" gives it its behaviour). */
public class GenericCORBAClientSC extends Delegate
{
	public void setPool(ConnectionPoolImpl pool)
	{
		throw new NO_IMPLEMENT();
	}

	public void setPooledConnection(PooledConnection connection)
	{
		throw new NO_IMPLEMENT();
	}

	public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self)
	{
		throw new NO_IMPLEMENT();
	}

	public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object obj)
	{
		throw new NO_IMPLEMENT();
	}

	public void release(org.omg.CORBA.Object obj)
	{
		throw new NO_IMPLEMENT();
	}

	public boolean is_a(org.omg.CORBA.Object obj, String repository_id)
	{
		throw new NO_IMPLEMENT();
	}

	public boolean non_existent(org.omg.CORBA.Object obj)
	{
		throw new NO_IMPLEMENT();
	}

	public boolean is_equivalent(org.omg.CORBA.Object obj, org.omg.CORBA.Object other)
	{
		throw new NO_IMPLEMENT();
	}

	public int hash(org.omg.CORBA.Object obj, int max)
	{
		throw new NO_IMPLEMENT();
	}

	public Request request(org.omg.CORBA.Object obj, String operation)
	{
		throw new NO_IMPLEMENT();
	}

	public Request create_request(org.omg.CORBA.Object obj, Context ctx,
		String operation, NVList arg_list, NamedValue result)
	{
		throw new NO_IMPLEMENT();
	}

	public Request create_request(org.omg.CORBA.Object obj, Context ctx,
		String operation, NVList arg_list, NamedValue result,
		ExceptionList exclist, ContextList ctxlist)
	{
		throw new NO_IMPLEMENT();
	}
}
