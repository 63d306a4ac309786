/*
 * Stands in as the delegate of a pooled reference and sends each call over some connection's own
 * copy of the target. Copies are rebuilt from one stringified IOR on each connection's ORB and
 * cached per connection. call() chooses the connection: the fixed one, or, once a pool is set, the
 * thread's transaction connection, or a pool connection borrowed for just that call. Stream-style
 * requests keep their chosen reference in a thread-local from request() through invoke() to
 * releaseReply(), so those three calls must happen in that order on one thread.
 */
package com.soldarex.CORBA.idl;

import com.soldarex.CORBA.pool.ConnectionPoolImpl;
import com.soldarex.CORBA.pool.PooledConnection;
import com.soldarex.CORBA.pool.PooledConnectionImpl;
import com.soldarex.Tobj.PoolControlImpl;
import com.soldarex.Tobj.PoolTransactionCurrentImpl;

import java.util.Hashtable;
import java.util.function.Function;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/** The client subcontract: the delegate of the references a connection pool
hands out. Each call goes to the ORB delegate of the reference on a connection:
the one it is tied to, or, once tied to a pool, the connection of the calling
thread's pool transaction, else a connection of the pool. */
public class GenericCORBAClientSC extends Delegate
{
	/**
	 * The reference on the creating connection; identity, hashing and the ORB are answered from it
	 * without choosing a connection.
	 */
	private final ObjectImpl ref;
	/**
	 * Stringified once, so the ORB of any other connection can rebuild the same target.
	 */
	private final String ior;
	/**
	 * Used only while pool is null.
	 */
	private PooledConnection connection;
	private ConnectionPoolImpl pool;
	private final Hashtable targets = new Hashtable();	// PooledConnection -> ObjectImpl
	/**
	 * Per thread, so two threads streaming requests at once never swap targets.
	 */
	private final ThreadLocal streamTarget = new ThreadLocal();

	public GenericCORBAClientSC(PooledConnectionImpl connection, ObjectImpl ref)
	{
		this.ref = ref;
		this.connection = connection;
		ior = connection.orb().object_to_string(ref);
		// Seeds the cache so the creating connection reuses ref instead of parsing the IOR again.
		targets.put(connection, ref);
	}

	public void setPool(ConnectionPoolImpl pool)
	{
		this.pool = pool;
	}

	public void setPooledConnection(PooledConnection connection)
	{
		this.connection = connection;
		// Clearing the pool ties the reference back to this single connection.
		pool = null;
	}

	/** The reference on connection c (made on its ORB at first use). */
	private ObjectImpl target(PooledConnection c)
	{
		// Locked so two threads that miss at once cannot each build a different reference for one
		// connection.
		synchronized (targets) {
			ObjectImpl t = (ObjectImpl)targets.get(c);
			if (t == null)
				targets.put(c, t = (ObjectImpl)((PooledConnectionImpl)c).orb().string_to_object(ior));
			return t;
		}
	}

	/** Runs f on the reference on the connection this call goes out over. */
	private <T> T call(Function<ObjectImpl, T> f)
	{
		// Only a connection borrowed from the pool is recorded in taken, so a transaction's
		// connection is never released here.
		PooledConnection c = connection, taken = null;
		if (pool != null) {
			PoolControlImpl control = PoolTransactionCurrentImpl.getActiveControl();
			// The transaction's connection is used only when its control belongs to this same
			// pool; otherwise the least used pool connection is borrowed and its refCount is
			// raised.
			c = control != null && control.getPool() == pool ? control.getConnection() : null;
			// A non-transactional borrow returns null only when the pool has no connections at
			// all.
			if (c == null && (c = taken = pool.getConnectionFromPool(false)) == null)
				throw new COMM_FAILURE();
		}
		try {
			return f.apply(target(c));
		} finally {
			// The count is released under the pool's lock, the same lock getConnectionFromPool
			// raised it under, even when f throws.
			if (taken != null)
				synchronized (pool) {
					((PooledConnectionImpl)taken).decrRefCount();
				}
		}
	}

	public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self)
	{
		return call(t -> t._get_interface_def());
	}

	/**
	 * References are not counted here, so duplicate hands back the same object and release does
	 * nothing.
	 */
	public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object obj)
	{
		return obj;
	}

	public void release(org.omg.CORBA.Object obj)
	{
	}

	public boolean is_a(org.omg.CORBA.Object obj, String repository_id)
	{
		return call(t -> t._is_a(repository_id));
	}

	public boolean non_existent(org.omg.CORBA.Object obj)
	{
		return call(t -> t._non_existent());
	}

	public boolean is_equivalent(org.omg.CORBA.Object obj, org.omg.CORBA.Object other)
	{
		// An identical object answers at once, without asking ref.
		return obj == other || ref._is_equivalent(other);
	}

	public int hash(org.omg.CORBA.Object obj, int max)
	{
		return ref._hash(max);
	}

	public ORB orb(org.omg.CORBA.Object obj)
	{
		return ref._orb();
	}

	public Request request(org.omg.CORBA.Object obj, String operation)
	{
		return call(t -> t._request(operation));
	}

	public Request create_request(org.omg.CORBA.Object obj, Context ctx,
		String operation, NVList arg_list, NamedValue result)
	{
		return call(t -> t._create_request(ctx, operation, arg_list, result));
	}

	public Request create_request(org.omg.CORBA.Object obj, Context ctx,
		String operation, NVList arg_list, NamedValue result,
		ExceptionList exclist, ContextList ctxlist)
	{
		return call(t -> t._create_request(ctx, operation, arg_list, result, exclist, ctxlist));
	}

	public OutputStream request(org.omg.CORBA.Object self, String operation, boolean responseExpected)
	{
		return call(t -> {
			// Remembers the reference for this thread so that invoke sends the stream over the
			// same reference.
			streamTarget.set(t);
			return t._request(operation, responseExpected);
		});
	}

	public InputStream invoke(org.omg.CORBA.Object self, OutputStream output)
		throws ApplicationException, RemarshalException
	{
		return ((ObjectImpl)streamTarget.get())._invoke(output);
	}

	public void releaseReply(org.omg.CORBA.Object self, InputStream input)
	{
		// A releaseReply with no preceding request on this thread only clears the slot.
		ObjectImpl t = (ObjectImpl)streamTarget.get();
		if (t != null)
			t._releaseReply(input);
		streamTarget.remove();
	}
}
