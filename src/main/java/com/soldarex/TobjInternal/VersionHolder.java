/*
 * Holds a Version for inout parameters such as initialReferencesVersion in get_references, handing
 * marshalling and the TypeCode to VersionHelper. The stub reads value before the call and replaces
 * it afterwards.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VersionHolder implements Streamable {
    public Version value;

    public VersionHolder() {
        this(null);
    }

    public VersionHolder(Version initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return VersionHelper.type();
    }

    public void _read(InputStream i) {
        this.value = VersionHelper.read(i);
    }

    public void _write(OutputStream o) {
        VersionHelper.write(o, this.value);
    }
}
