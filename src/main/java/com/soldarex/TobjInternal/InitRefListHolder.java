/*
 * Holds an InitRef array for out and inout parameters, such as the initialReferences argument of
 * get_references, handing marshalling to InitRefListHelper.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InitRefListHolder implements Streamable {
    public InitRef[] value;

    public InitRefListHolder() {
        this(null);
    }

    public InitRefListHolder(InitRef[] initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return InitRefListHelper.type();
    }

    public void _read(InputStream i) {
        this.value = InitRefListHelper.read(i);
    }

    public void _write(OutputStream o) {
        InitRefListHelper.write(o, this.value);
    }
}
