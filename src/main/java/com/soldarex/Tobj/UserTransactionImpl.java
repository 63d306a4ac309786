/*
 * Exposes a CosTransactions Current through the javax.transaction UserTransaction interface,
 * forwarding each call to that current and turning CORBA and CosTransactions exceptions into their
 * JTA counterparts. commit and rollback first consult get_is_valid, which returns true here and is
 * overridden by RemoteUserTransactionImpl to follow the remote current's flag. Other CORBA system
 * exceptions become javax.transaction.SystemException, carrying the original exception's text.
 */
package com.soldarex.Tobj;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.INTERNAL;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

public class UserTransactionImpl implements UserTransaction
{
    /**
     * Set once by the constructor; every operation goes through it.
     */
    private Current cur = null;

    public UserTransactionImpl(Current jts_cur)
    {
        cur = jts_cur;
    }

    public void begin()
        throws NotSupportedException, SystemException
    {
        try {
            cur.begin();
        }
        catch(SubtransactionsUnavailable e) {
            // The current could not start a transaction as a subtransaction, which JTA reports as
            // not supported.
            throw(new NotSupportedException());
        }
        catch(org.omg.CORBA.SystemException e) {
            throw(new SystemException(e.toString()));
        }
    }

    public void commit()
        throws RollbackException, HeuristicMixedException,
               HeuristicRollbackException, SecurityException,
               SystemException, IllegalStateException
    {
        try {
            if(cur != null) {
                if(!get_is_valid()) {
                    // This BAD_INV_ORDER is thrown inside the first try block, so the catch right
                    // after it reports it as SystemException, not as the SecurityException that a
                    // BAD_INV_ORDER from cur.commit becomes.
                    throw(new BAD_INV_ORDER());
                }
            }
        }
        catch(org.omg.CORBA.SystemException e) {
            // Invalid current or failure of the validity check.
            throw(new SystemException(e.toString()));
        }
        try {
            // true asks the current to report heuristic outcomes. HeuristicHazard is also reported
            // as HeuristicMixedException, and with RemoteTransactionCurrentImpl a TPETIME code
            // arrives here as HeuristicHazard too. TRANSACTION_ROLLEDBACK and BAD_INV_ORDER must
            // be caught before the general CORBA SystemException, because they are its subclasses.
            cur.commit(true);
        }
        catch(org.omg.CosTransactions.NoTransaction e) {
            throw(new IllegalStateException());
        }
        catch(org.omg.CosTransactions.HeuristicMixed e) {
            throw(new HeuristicMixedException());
        }
        catch(org.omg.CosTransactions.HeuristicHazard e) {
            throw(new HeuristicMixedException());
        }
        catch(org.omg.CORBA.TRANSACTION_ROLLEDBACK e) {
            // The transaction was rolled back instead of committed.
            throw(new RollbackException());
        }
        catch(org.omg.CORBA.BAD_INV_ORDER e) {
            // Reported as a SecurityException to the caller.
            throw(new SecurityException());
        }
        catch(org.omg.CORBA.SystemException e) {
            // Any other remote failure.
            throw(new SystemException(e.toString()));
        }
    }

    public int getStatus() throws SystemException
    {
        try {
            // Only three statuses are mapped. The INTERNAL raised for any other status is caught
            // below and reaches the caller as SystemException.
            Status res = cur.get_status();
            if(res == Status.StatusNoTransaction) {
                return(javax.transaction.Status.STATUS_NO_TRANSACTION);
            }
            else if(res == Status.StatusActive) {
                return(javax.transaction.Status.STATUS_ACTIVE);
            }
            else if(res == Status.StatusMarkedRollback) {
                return(javax.transaction.Status.STATUS_MARKED_ROLLBACK);
            }
            else {
                throw(new INTERNAL());
            }
        }
        catch(org.omg.CORBA.SystemException e) {
            throw(new SystemException(e.toString()));
        }
    }

    /**
     * Package-private default that lets commit and rollback proceed; subclasses override it to
     * veto them.
     */
    boolean get_is_valid()
    {
        return(true);
    }

    public void rollback()
        throws IllegalStateException, SystemException, SecurityException
    {
        try {
            if(cur != null) {
                if(!get_is_valid()) {
                    throw(new BAD_INV_ORDER());
                }
            }
        }
        catch(org.omg.CORBA.SystemException e) {
            // Invalid current or failure of the validity check.
            throw(new SystemException(e.toString()));
        }
        try {
            // As in commit, a BAD_INV_ORDER from the current becomes SecurityException, while one
            // from the validity check above becomes SystemException.
            cur.rollback();
        }
        catch(org.omg.CosTransactions.NoTransaction e) {
            throw(new IllegalStateException());
        }
        catch(org.omg.CORBA.BAD_INV_ORDER e) {
            // Reported as a SecurityException to the caller.
            throw(new SecurityException());
        }
        catch(org.omg.CORBA.SystemException e) {
            // Any other remote failure.
            throw(new SystemException(e.toString()));
        }
    }

    //
    // Rollback only for transaction
    //
    public void setRollbackOnly()
        throws IllegalStateException, SystemException
    {
        try {
            // WARNING: we do not check for validity, even for the
            // thin client case.
            cur.rollback_only();
        }
        catch(org.omg.CosTransactions.NoTransaction e) {
            throw(new IllegalStateException());
        }
        catch(org.omg.CORBA.SystemException e) {
            // Any other remote failure.
            throw(new SystemException(e.toString()));
        }
    }

    //
    // Set transaction timeout
    //
    public void setTransactionTimeout(int seconds)
        throws SystemException
    {
        try {
            // With RemoteTransactionCurrentImpl, zero or negative seconds restore the 300-second
            // default, and the value only affects later begin calls.
            cur.set_timeout(seconds);
        }
        catch(org.omg.CORBA.SystemException e) {
            // Only remote failure.
            throw(new SystemException(e.toString()));
        }
    }
    public String toString()
    {
        // Reports the runtime class name, so subclasses such as RemoteUserTransactionImpl show
        // their own name.
        return(this.getClass().getName());
    }

}
