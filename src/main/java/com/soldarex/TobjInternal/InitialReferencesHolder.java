/*
 * Holds an InitialReferences reference for out and inout parameters. _read narrows the incoming
 * reference through InitialReferencesHelper, so a reference of another type fails with BAD_PARAM.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InitialReferencesHolder implements Streamable {
    public InitialReferences value;

    public InitialReferencesHolder() {
        this(null);
    }

    public InitialReferencesHolder(InitialReferences initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return InitialReferencesHelper.type();
    }

    public void _read(InputStream i) {
        this.value = InitialReferencesHelper.read(i);
    }

    public void _write(OutputStream o) {
        InitialReferencesHelper.write(o, this.value);
    }
}
