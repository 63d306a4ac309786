/*
 * Holds a String array of object ids for out and inout parameters, handing marshalling and the
 * TypeCode to ObjectIdListHelper. The default constructor leaves value null.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ObjectIdListHolder implements Streamable {
    public String[] value;

    public ObjectIdListHolder() {
        this(null);
    }

    public ObjectIdListHolder(String[] initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return ObjectIdListHelper.type();
    }

    public void _read(InputStream i) {
        this.value = ObjectIdListHelper.read(i);
    }

    public void _write(OutputStream o) {
        ObjectIdListHelper.write(o, this.value);
    }
}
