/*
 * Adapts a DelegatedCurrent to the CosTransactions Current operations for a remote thin client.
 * Most operations first check the is_valid flag, then call the matching DelegatedCurrent method
 * and turn its ATMIerrors code into a return value or an exception. Unexpected codes become
 * INTERNAL with COMPLETED_MAYBE and a minor code from VMCID.gen that differs for each such branch.
 * After invalidate() clears the flag, every guarded operation throws BAD_INV_ORDER. The begin
 * timeout is kept here and passed to each begin, and controls returned by get_control and suspend
 * wrap the delegate's control holder so resume can hand its bytes back.
 */
package com.soldarex.Tobj;

import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent;
import com.soldarex.TobjInternal.OTSImpl.TxStatus;
import com.soldarex.TobjInternal.OTSImpl.TxStatusHolder;
import com.soldarex.TobjInternal.OTSImpl.cntlHolder;
import com.soldarex.util.VMCID;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

public class RemoteTransactionCurrentImpl extends _TransactionCurrentStub
{
    /**
     * Delegate that carries out every transaction operation; each method here reads the ATMIerrors
     * code it returns.
     */
    private DelegatedCurrent dcur;
    /**
     * Starts true and is cleared only by invalidate; nothing in the class sets it back.
     */
    private boolean is_valid = true;
    /**
     * Begin timeout in seconds, used at construction and whenever set_timeout gets zero or a
     * negative value.
     */
    private final int default_begin_timeout = 300;
    private int timeout;
    /**
     * Code from the most recent delegate call, kept on the instance and read only by the method
     * that just set it.
     */
    private ATMIerrors error;

    public RemoteTransactionCurrentImpl(DelegatedCurrent cur)
    {
        // The stub gets no delegate; the methods below serve each call through dcur instead.
        super(null);
        dcur = cur;
        timeout = default_begin_timeout;
    }
    //
    // Methods for remote thin client support
    //
    public boolean _is_a(String logical_type_id)
    {
        // Answers false for every type id, including the TransactionCurrent id.
        return(false);
    }
    public void begin() throws SubtransactionsUnavailable, SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        // TPEINVAL becomes SubtransactionsUnavailable, TPETRAN becomes INVALID_TRANSACTION and
        // TPEPROTO becomes BAD_INV_ORDER. Without a set_timeout call the delegate receives 300.
        error = dcur.begin(timeout);
        if(error.value() != ATMIerrors._TPNOERROR) {
            if(error.value() == ATMIerrors._TPEINVAL) {
                throw(new SubtransactionsUnavailable());
            }
            else if(error.value() == ATMIerrors._TPETRAN) {
                throw(new INVALID_TRANSACTION());
            }
            else if(error.value() == ATMIerrors._TPEPROTO) {
                throw(new BAD_INV_ORDER());
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1109),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
    }

    public void close_xa_rm() throws RMfailed
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        // Even on a valid instance this always fails; the validity check only decides which
        // exception is raised.
        throw(new NO_IMPLEMENT());
    }

    public void commit(boolean report_heuristics)
        throws NoTransaction, HeuristicMixed,
               HeuristicHazard, SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        // TPEINVAL means there was no transaction, TPEHEURISTIC becomes HeuristicMixed, TPEABORT
        // means the transaction rolled back, and both TPEHAZARD and TPETIME become
        // HeuristicHazard. The first three checks each throw, so their separate ifs act as one
        // chain.
        error = dcur.commit(report_heuristics);
        if(error.value() != ATMIerrors._TPNOERROR) {
            if(error.value() == ATMIerrors._TPEINVAL) {
                throw(new NoTransaction());
            }
            if(error.value() == ATMIerrors._TPEHEURISTIC) {
                throw(new HeuristicMixed());
            }
            if(error.value() == ATMIerrors._TPEHAZARD) {
                throw(new HeuristicHazard());
            }
            if(error.value() == ATMIerrors._TPEABORT) {
                throw(new org.omg.CORBA.TRANSACTION_ROLLEDBACK());
            }
            else if(error.value() == ATMIerrors._TPEPROTO) {
                throw(new BAD_INV_ORDER());
            }
            else if(error.value() == ATMIerrors._TPETIME) {
                throw(new HeuristicHazard());
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1110),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
    }

    public Control get_control()  throws SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        cntlHolder cntlh = new cntlHolder();
        if(cntlh == null) {
            throw(new org.omg.CORBA.NO_MEMORY());
        }
        // The delegate fills cntlh; TPEINVAL is taken as no current transaction and yields null
        // instead of an exception.
        error = dcur.get_control(cntlh);
        if(error.value() != ATMIerrors._TPNOERROR) {
            if(error.value() == ATMIerrors._TPEINVAL) {
                return(null);
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1116),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
        // The wrapper keeps the filled holder, and resume later takes its bytes back out through
        // get_cntl.
        RemoteControlImpl ctrl = new RemoteControlImpl(cntlh);
        if(ctrl == null) {
            throw(new org.omg.CORBA.NO_MEMORY());
        }
        return(ctrl);
    }

    public boolean get_is_valid()
    {
        // Has no validity check, so it can be read after invalidate.
        return(is_valid);
    }

    public Status get_status()
        throws SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        TxStatusHolder stath = new TxStatusHolder();
        if(stath == null) {
            throw(new org.omg.CORBA.NO_MEMORY());
        }
        // Any error code here becomes INTERNAL, since no status could be read.
        error = dcur.get_status(stath);
        if(error.value() != ATMIerrors._TPNOERROR) {
            throw(new INTERNAL("", VMCID.gen(1113),
                               CompletionStatus.COMPLETED_MAYBE));
        }
        // Both rollback-only states, timeout-caused or not, map to StatusMarkedRollback. Any
        // status besides the four handled raises INTERNAL, so callers only ever see NoTransaction,
        // Active or MarkedRollback.
        if(stath.value.value() == TxStatus._TX_NO_TRANSACTION) {
            return(Status.StatusNoTransaction);
        }
        else if(stath.value.value() == TxStatus._TX_ACTIVE) {
            return(Status.StatusActive);
        }
        else if(stath.value.value() == TxStatus._TX_TIMEOUT_ROLLBACK_ONLY) {
            return(Status.StatusMarkedRollback);
        }
        else if(stath.value.value() == TxStatus._TX_ROLLBACK_ONLY) {
            return(Status.StatusMarkedRollback);
        }
        else {
            throw(new INTERNAL("", VMCID.gen(1114),
                               CompletionStatus.COMPLETED_MAYBE));
        }
    }

    public String get_transaction_name()
        throws SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        StringHolder namh = new StringHolder();
        if(namh == null) {
            throw(new org.omg.CORBA.NO_MEMORY());
        }
        // TPEINVAL means there is no transaction to name, so null is returned.
        error = dcur.get_transaction_name(namh);
        if(error.value() != ATMIerrors._TPNOERROR) {
            if(error.value() == ATMIerrors._TPEINVAL) {
                return(null);
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1115),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
        return(namh.value);
    }

    public void invalidate()
    {
        // One-way: after this, every guarded method throws BAD_INV_ORDER.
        is_valid = false;
    }

    public void open_xa_rm() throws RMfailed
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        // Like close_xa_rm, this always throws.
        throw(new NO_IMPLEMENT());
    }

    public void resume(Control which) throws InvalidControl, SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        if(which == null) {
            // A null control causes a suspend of the current
            // transaction instead of a resume.
            cntlHolder cntlh = new cntlHolder();
            if(cntlh == null) {
                throw(new org.omg.CORBA.NO_MEMORY());
            }
            // The control suspended here stays in the local holder and is dropped, so a null
            // resume gives the caller no handle for resuming it later.
            error = dcur.suspend(cntlh);
            if(error.value() != ATMIerrors._TPNOERROR) {
                if(error.value() == ATMIerrors._TPEINVAL) {
                    // We treat this as a success still.
                    return;
                }
                if(error.value() == ATMIerrors._TPEABORT) {
                        throw(new org.omg.CORBA.TRANSACTION_ROLLEDBACK());
                }
                else if(error.value() == ATMIerrors._TPEPROTO) {
                    throw(new BAD_INV_ORDER());
                }
                else {
                    throw(new INTERNAL("", VMCID.gen(1118),
                                       CompletionStatus.COMPLETED_MAYBE));
                }
            }
            return;
        }
        // Only controls created here can be resumed; extract their
        // binary representation and resume it.
        if(!(which instanceof RemoteControlImpl)) {
            throw(new InvalidControl());
        }
        byte[] inputcntl = ((RemoteControlImpl) which).get_cntl().value;
        // TPETRAN becomes INTERNAL with its own minor code; TPEPROTO and TPEMATCH both become
        // BAD_INV_ORDER.
        error = dcur.resume(inputcntl);
        if(error.value() != ATMIerrors._TPNOERROR) {
            if(error.value() == ATMIerrors._TPETRAN) {
                throw(new INTERNAL("", VMCID.gen(1119),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
            else if(error.value() == ATMIerrors._TPEPROTO) {
                throw(new BAD_INV_ORDER());
            }
            else if(error.value() == ATMIerrors._TPEMATCH) {
                throw(new BAD_INV_ORDER());
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1120),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
    }

    public void rollback() throws NoTransaction, SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        // TPEINVAL means there is no transaction to roll back; TPEPROTO becomes BAD_INV_ORDER.
        error = dcur.rollback();
        if(error.value() != ATMIerrors._TPNOERROR) {
            if(error.value() == ATMIerrors._TPEINVAL) {
                throw(new NoTransaction());
            }
            else if((error.value() == ATMIerrors._TPEHEURISTIC) ||
                    (error.value() == ATMIerrors._TPEHAZARD)) {
                // Ignored: the transaction ends rolled back
                // either way.
                ;
            }
            else if(error.value() == ATMIerrors._TPEPROTO) {
                throw(new BAD_INV_ORDER());
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1111),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
    }

    public void rollback_only() throws NoTransaction, SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        // Only TPEINVAL has its own meaning, NoTransaction; every other failure code becomes
        // INTERNAL.
        error = dcur.rollback_only();
        if(error.value() != ATMIerrors._TPNOERROR) {
            if(error.value() == ATMIerrors._TPEINVAL) {
                throw(new NoTransaction());
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1112),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
    }

    public int get_timeout()
    {
        // No validity check; still returns the last stored value after invalidate.
        return timeout;
    }

    public void set_timeout(int seconds) throws SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        // Example: set_timeout(60) stores 60, while set_timeout(0) or set_timeout(-5) restores
        // 300. Only later begin calls use the value.
        if(seconds > 0) {
            timeout = seconds;
        }
        else {
            timeout = default_begin_timeout;
        }
    }

    public Control suspend()  throws SystemException
    {
        if(!is_valid) {
            throw(new BAD_INV_ORDER());
        }
        cntlHolder cntlh = new cntlHolder();
        if(cntlh == null) {
            throw(new org.omg.CORBA.NO_MEMORY());
        }
        error = dcur.suspend(cntlh);
        if(error.value() != ATMIerrors._TPNOERROR) {

            // TPEINVAL is taken as nothing to suspend and returns null; TPEABORT means the
            // transaction was already rolled back.
            if(error.value() == ATMIerrors._TPEINVAL) {
                return(null);
            }
            else if(error.value() == ATMIerrors._TPEABORT) {
                throw(new org.omg.CORBA.TRANSACTION_ROLLEDBACK());
            }
            else if(error.value() == ATMIerrors._TPEPROTO) {
                throw(new BAD_INV_ORDER());
            }
            else {
                throw(new INTERNAL("", VMCID.gen(1117),
                                   CompletionStatus.COMPLETED_MAYBE));
            }
        }
        // A control built here is of the type that resume accepts.
        RemoteControlImpl ctrl = new RemoteControlImpl(cntlh);
        if(ctrl == null) {
            throw(new org.omg.CORBA.NO_MEMORY());
        }
        return(ctrl);
    }
    public String toString()
    {
        return(this.getClass().getName());
    }
}
