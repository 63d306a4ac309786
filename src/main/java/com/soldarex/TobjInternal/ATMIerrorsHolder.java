/*
 * Holds an ATMIerrors for out and inout parameters, handing marshalling and the TypeCode to
 * ATMIerrorsHelper.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ATMIerrorsHolder implements Streamable {
    public ATMIerrors value;

    /**
     * Starts with value null; _write calls value() on it, so a value must be set before writing.
     */
    public ATMIerrorsHolder() {
        this(null);
    }

    public ATMIerrorsHolder(ATMIerrors initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return ATMIerrorsHelper.type();
    }

    public void _read(InputStream i) {
        this.value = ATMIerrorsHelper.read(i);
    }

    public void _write(OutputStream o) {
        ATMIerrorsHelper.write(o, this.value);
    }
}
