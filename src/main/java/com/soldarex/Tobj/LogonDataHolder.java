/*
 * Wraps a LogonData byte array as a Streamable for out and inout arguments, delegating marshalling
 * and the type code to LogonDataHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogonDataHolder
    implements Streamable{

    public byte value[];

    public LogonDataHolder() {
        this(null);
    }
    public LogonDataHolder(byte[] initial) {
        value = initial;
    }

    public void _read(InputStream i) {
        value = LogonDataHelper.read(i);
    }
    public TypeCode _type() {
        return LogonDataHelper.type();
    }
    public void _write(OutputStream o) {
        LogonDataHelper.write(o,value);
    }
}
