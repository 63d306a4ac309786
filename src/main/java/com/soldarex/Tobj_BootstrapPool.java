/*
 * Resolves initial references for clients of one connection pool. "FactoryFinder" and
 * "InterfaceRepository" are fetched once from a pooled connection and cached, with the pool set on
 * their delegates, while "TransactionCurrent" comes from the pool on each call. getUserTransaction
 * builds its UserTransaction lazily from that transaction current. A borrowed connection is handed
 * back by decrementing its reference count under the pool's lock, except after a lookup that
 * leaves it in a transaction.
 */
package com.soldarex;

import com.soldarex.CORBA.idl.GenericCORBAClientSC;
import com.soldarex.CORBA.pool.ConnectionPoolImpl;
import com.soldarex.CORBA.pool.PooledConnectionImpl;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.PoolTransactionCurrentImpl;
import com.soldarex.Tobj.PoolUserTransactionImpl;

import javax.transaction.UserTransaction;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;

/** Bootstrap associated with a connection pool. It resolves "FactoryFinder",
"TransactionCurrent" and "InterfaceRepository"; any other name
throws InvalidName.
*/
public class Tobj_BootstrapPool extends Tobj_Bootstrap {
    private ConnectionPoolImpl pool;
    private org.omg.CORBA.Object factory_finder;
    private org.omg.CORBA.Object interface_repository;

    public Tobj_BootstrapPool(ConnectionPoolImpl pool) {
        this.pool = pool;
    }

	/** Does nothing for a pooled bootstrap.
	*/
    public void destroy_current() throws SystemException {}

    protected void finalize() {}


    /** This operation returns the UserTransaction object, creating it on first use */
    public UserTransaction getUserTransaction() throws SystemException {
		try {
			// The lock on this stops two threads from each building a UserTransaction, and it is
			// held while resolving the transaction current.
			synchronized(this) {
				if (ucur == null) {
					org.omg.CORBA.Object cur = resolve_initial_references("TransactionCurrent");
					ucur = new PoolUserTransactionImpl((PoolTransactionCurrentImpl)cur);
					return ucur;
				} else {
					return ucur;
				}
			} 
		} catch (InvalidName e) {
			throw new RuntimeException(e.toString());
		} catch (NO_PERMISSION p) {
			// A NO_PERMISSION from resolution reaches callers as IllegalStateException, and any
			// other failure as RuntimeException.
			throw new IllegalStateException();
		} catch (Exception e) {
			System.out.println("bootstarp: "+e.toString());
			throw new RuntimeException(e.toString());
		}
    }

    /** Registers the callback port with the domain over the least used connection */
    public void register_callback_port(org.omg.CORBA.Object ref)
    throws SystemException {
        PooledConnectionImpl conn = (PooledConnectionImpl) pool.getConnectionFromPool(false);
        // A null connection from the pool is reported as COMM_FAILURE before anything is sent.
        if (conn == null) {
            throw new COMM_FAILURE();
        }
        try {
            conn.register_callback_port(ref);
        } finally {
            // Decrementing in finally releases the connection even when registration throws.
            synchronized(pool) {
                conn.decrRefCount();
            }
        }
    }

    public org.omg.CORBA.Object resolve_initial_references(String name)
    throws InvalidName, SystemException {
		PooledConnectionImpl conn = null;

		if(name.equals("FactoryFinder")) {
        synchronized (this){
            // Once cached, later calls skip the pool, so conn stays null and no count is
            // decremented below.
            if (factory_finder == null) {
                conn = (PooledConnectionImpl) pool.getConnectionFromPool(false);
						if (conn == null) {
							throw new COMM_FAILURE();
						}
                factory_finder = conn.getFF();
                 ((GenericCORBAClientSC)((ObjectImpl)factory_finder)._get_delegate()).setPool(pool);
            }
				}
				
			// A connection in a transaction keeps its reference, so only a connection that this
			// call fetched and that is outside a transaction is given back.
			if(conn != null && !conn.inTransaction()) {
				synchronized(pool) {
					conn.decrRefCount();
				}
			}
	
            return(factory_finder);
		} else	if(name.equals("TransactionCurrent")) {
            // Not cached here; the pool supplies it each time.
            return(pool.getTranCurrent());
						
		} else if(name.equals("InterfaceRepository")) {

        synchronized (this){
            if(interface_repository == null) {

                conn = (PooledConnectionImpl) pool.getConnectionFromPool(false);
						if (conn == null) {
							throw new COMM_FAILURE();
						}
                interface_repository = conn.getIR();
                 ((GenericCORBAClientSC)((ObjectImpl)interface_repository)._get_delegate()).setPool(pool);
            }
			}
			
			if(conn != null && !conn.inTransaction()) {
				synchronized(pool) {
					conn.decrRefCount();
				}
			}

            return(interface_repository);
		} else { 
			// Names match exactly, so any other spelling or case lands here.
			throw new InvalidName();
		}
	}
}
