/*
 * Carries a TransactionCurrent reference for CORBA out and inout parameters; type lookup and
 * marshalling go through TransactionCurrentHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransactionCurrentHolder implements Streamable {
    /**
     * Null after the no-argument constructor; _read replaces it with the reference read from the
     * stream.
     */
    public TransactionCurrent value;

    public TransactionCurrentHolder() {
        this(null);
    }
    public TransactionCurrentHolder(TransactionCurrent that) {
        value = that;
    }

    public void _read(InputStream i) {
        value = TransactionCurrentHelper.read(i);
    }
    public TypeCode _type()
    {
        return TransactionCurrentHelper.type();
    }
    public void _write(OutputStream out) {
        TransactionCurrentHelper.write(out, value);
    }
    

        
}
