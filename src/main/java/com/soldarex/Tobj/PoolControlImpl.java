/*
 * Represents a transaction control tied to one connection borrowed from a ConnectionPool. It holds
 * that connection's transaction Current, whose delegate is pointed back at the connection.
 * releaseConnection marks the connection as out of its transaction and forgets both, after which
 * getDelegatedCurrent borrows a fresh connection on demand. Coordinator and terminator are never
 * available from this control.
 */
package com.soldarex.Tobj;

import com.soldarex.CORBA.idl.GenericCORBAClientSC;
import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.CORBA.pool.PooledConnection;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrentHelper;
import com.soldarex.TobjInternal.OTSImpl.cntlHolder;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.Unavailable;
import org.omg.CosTransactions._ControlStub;

/**
 * Transaction control bound to a connection taken from a connection pool.
 */

public class PoolControlImpl extends _ControlStub {

private DelegatedCurrent current;
private cntlHolder cntl;
private ConnectionPool pool;
private PooledConnection connection;
private Thread owner;

PoolControlImpl(ConnectionPool pool,DelegatedCurrent current,PooledConnection connection){
    super();
    this.pool = pool;
    this.current = current;
    this.connection = connection;
}

/**
 * Returns null when the pool yields no connection, so callers get no control rather than one
 * without a Current.
 */
static PoolControlImpl createControl(ConnectionPool pool){
    PooledConnection connection = pool.getConnectionFromPool(true);
    if(connection == null)
        return null;
    DelegatedCurrent current = stickDelegateToConnection(connection);
    return new PoolControlImpl(pool,current,connection);
}

public PooledConnection getConnection(){
    return connection;
}

protected DelegatedCurrent getDelegatedCurrent(){
    // Null after releaseConnection. A new connection is then taken and bound, or null is returned
    // if the pool has none.
    if(current == null){
        connection = pool.getConnectionFromPool(true);
        if(connection == null)
            return null;
        current = stickDelegateToConnection(connection);
        return current;
    }
    return current;
}

public ConnectionPool getPool(){
    return pool;
}

public cntlHolder get_cntl() {
    return cntl;
}

public Coordinator get_coordinator() throws Unavailable, 
                                            SystemException {
    throw new Unavailable();
}

public Terminator get_terminator() throws Unavailable, 
                                          SystemException {
    throw new Unavailable();
}

protected void releaseConnection(){
    // Changes the in-transaction flag under the pool's lock. connection must be non-null when this
    // is called.
    synchronized(pool){
        connection.setInTransaction(false);
    }
    connection = null;
    current = null;
}

protected void setDelegatedControl(cntlHolder cntl) {
    this.cntl = cntl;
}

/**
 * Claims the control for thread when it is free or held by the calling thread, and returns false
 * if another thread owns it. Passing null lets the current owner release it.
 */
protected synchronized boolean setOwner(Thread thread){
    if(owner != null && owner != Thread.currentThread())
        return false;
    owner = thread;
    return true;
}

private static DelegatedCurrent stickDelegateToConnection(PooledConnection connection){
    DelegatedCurrent current = DelegatedCurrentHelper.narrow(
                               connection.getTransactionCurrent());
    ((GenericCORBAClientSC)((ObjectImpl)current)._get_delegate())
                                                  .setPooledConnection(connection);
    return current;
}

public String toString() {
    return this.getClass().getName();
}

}
