/*
 * Extends the CosTransactions Current with open_xa_rm and close_xa_rm, each declared to throw
 * RMfailed.
 */
package com.soldarex.Tobj;

public interface TransactionCurrent extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, org.omg.CosTransactions.Current {
    void close_xa_rm() throws RMfailed;

    void open_xa_rm() throws RMfailed;
}
