/*
 * Holds an AuthType for use as an out or inout parameter, reading and writing it through
 * AuthTypeHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AuthTypeHolder implements Streamable {
    public AuthType value;

    /**
     * Starts with no value; the value is set directly or by _read.
     */
    public AuthTypeHolder() {
        this(null);
    }

    public AuthTypeHolder(AuthType initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return AuthTypeHelper.type();
    }

    public void _read(InputStream i) {
        this.value = AuthTypeHelper.read(i);
    }

    public void _write(OutputStream o) {
        AuthTypeHelper.write(o, this.value);
    }
}
