package com.soldarex.CORBA.pool;

import com.soldarex.Tobj_BootstrapRemote;
import com.soldarex.CORBA.idl.GenericCORBAClientSC;
import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.TobjInternal.InitialReferencesHelper;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;

/** One connection of a pool: its own ORB and Tobj_BootstrapRemote to the domain,
so its own IIOP connection and its own DelegatedCurrent. */
public class PooledConnectionImpl implements PooledConnection
{
	private final ORB orb;
	private final org.omg.CORBA.Object ff, ir, current;
	private final Tobj_BootstrapRemote boot;
	private boolean inTransaction;
	/**
	 * Borrows, plus one while in a transaction. The pool picks the connection with the lowest
	 * count.
	 */
	int refCount;

	public PooledConnectionImpl(String domain) throws InvalidDomain
	{
		Properties props = new Properties();
		props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		// Its own ORB per connection, so each connection has its own IIOP connection.
		orb = ORB.init(new String[0], props);
		try {
			boot = new Tobj_BootstrapRemote(orb, domain);
			ff = boot.resolve_initial_references("FactoryFinder");
			ir = boot.resolve_initial_references("InterfaceRepository");
			// The leading "//" is dropped, so "//h:2468" becomes
			// "corbaloc:iiop:1.2@h:2468/InitialReferences".
			current = InitialReferencesHelper.narrow(orb.string_to_object("corbaloc:iiop:1.2@"
				+ domain.substring(2) + "/InitialReferences")).get("DelegatedCurrent");
		} catch (InvalidName e) {
			shutdown();
			throw new IllegalStateException(e);
		} catch (InvalidDomain | SystemException e) {
			shutdown();
			throw e;
		}
	}

	/** A new reference to obj whose delegate is a GenericCORBAClientSC on this connection. */
	private org.omg.CORBA.Object hand(org.omg.CORBA.Object obj)
	{
		// This new reference is made on this connection's ORB and gets its own delegate, while obj
		// stays the delegate's target for this connection.
		ObjectImpl ref = (ObjectImpl)orb.string_to_object(orb.object_to_string(obj));
		ref._set_delegate(new GenericCORBAClientSC(this, (ObjectImpl)obj));
		return ref;
	}

	public ORB orb()
	{
		return orb;
	}

	public org.omg.CORBA.Object getFF()
	{
		return hand(ff);
	}

	public org.omg.CORBA.Object getIR()
	{
		return hand(ir);
	}

	public org.omg.CORBA.Object getTransactionCurrent()
	{
		return hand(current);
	}

	/** Registers a callback port with the domain over this connection. */
	public void register_callback_port(org.omg.CORBA.Object ref)
	{
		boot.register_callback_port(ref);
	}

	public boolean inTransaction()
	{
		return inTransaction;
	}

	/** Marks the connection in (out of) a transaction, which holds (releases) one reference. */
	public void setInTransaction(boolean inTransaction)
	{
		// The count changes only on an actual change, so setting the same state twice counts once.
		if (inTransaction != this.inTransaction)
			refCount += inTransaction ? 1 : -1;
		this.inTransaction = inTransaction;
	}

	public void decrRefCount()
	{
		// The count never drops below zero.
		if (refCount > 0)
			refCount--;
	}

	public boolean isAlive()
	{
		try {
			// Liveness is probed through the FactoryFinder, and any system exception counts as not
			// alive.
			return !ff._non_existent();
		} catch (SystemException e) {
			return false;
		}
	}

	void shutdown()
	{
		orb.shutdown(true);
		orb.destroy();
	}
}
