/*
 * Acts as a local CosTransactions Control that only carries a cntlHolder: its coordinator and
 * terminator are never available, and toString reports just the class name.
 */
package com.soldarex.Tobj;

import com.soldarex.TobjInternal.OTSImpl.cntlHolder;

import org.omg.CosTransactions._ControlStub;

public class RemoteControlImpl extends _ControlStub {
    private cntlHolder cntl;

    /**
     * The constructor is package-private, so only classes in this package can create instances.
     */
    RemoteControlImpl(cntlHolder c) {
        super();
        cntl = c;
    }

    public cntlHolder get_cntl() {
        return cntl;
    }

    /**
     * Both accessors throw Unavailable on every call, which leaves the cntlHolder from get_cntl as
     * the only state this object exposes.
     */
    public org.omg.CosTransactions.Coordinator get_coordinator() throws org.omg.CosTransactions.Unavailable, org.omg.CORBA.SystemException {
        throw new org.omg.CosTransactions.Unavailable();
    }

    public org.omg.CosTransactions.Terminator get_terminator() throws org.omg.CosTransactions.Unavailable, org.omg.CORBA.SystemException {
        throw new org.omg.CosTransactions.Unavailable();
    }

	public String toString() {
		return this.getClass().getName();
	}
}
