/*
 * Carries a UserAuthData byte array for CORBA out and inout parameters; encoding and TypeCode come
 * from UserAuthDataHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UserAuthDataHolder implements Streamable {
    /**
     * Null after the no-argument constructor; _read replaces it with a new array sized by the
     * length read from the stream.
     */
    public byte[] value;

    public UserAuthDataHolder() {
        this(null);
    }

    public UserAuthDataHolder(byte[] that) {
        value = that;
    }

    public void _read(InputStream i)
    {
        value = UserAuthDataHelper.read(i);
    }

    public TypeCode _type()
    {
        return UserAuthDataHelper.type();
    }

    public void _write(OutputStream out)
    {
        UserAuthDataHelper.write(out, value);
    }

}
