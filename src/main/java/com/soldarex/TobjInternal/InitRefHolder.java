/*
 * Holds an InitRef for out and inout parameters, handing reading, writing and the TypeCode to
 * InitRefHelper. The no-argument constructor leaves value null.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InitRefHolder implements Streamable {
    public InitRef value;

    public InitRefHolder() {
        this(null);
    }

    public InitRefHolder(InitRef initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return InitRefHelper.type();
    }

    public void _read(InputStream i) {
        this.value = InitRefHelper.read(i);
    }

    public void _write(OutputStream o) {
        InitRefHelper.write(o, this.value);
    }
}
