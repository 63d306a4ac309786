package com.soldarex.TobjInternal.OTSImpl;

import com.soldarex.TobjInternal.ATMIerrors;

/**
* Delegated transaction current; each operation returns the ATMI error
* code of the call.
*/
public interface DelegatedCurrent extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
    /**
     * timeout travels as an IDL unsigned long.
     */
    ATMIerrors begin (int timeout);
    ATMIerrors commit (boolean report_heuristics);
    ATMIerrors rollback ();
    ATMIerrors rollback_only ();
    /**
     * Holder arguments are out parameters filled in after the call, so the holders passed must be
     * non-null.
     */
    ATMIerrors get_transaction_name (org.omg.CORBA.StringHolder name);
    ATMIerrors get_control (cntlHolder control);
    ATMIerrors get_status (TxStatusHolder status);
    ATMIerrors suspend (cntlHolder control);
    /**
     * Takes the raw cntl octet sequence, the same type that suspend and get_control deliver
     * through cntlHolder.
     */
    ATMIerrors resume (byte[] control);
}
