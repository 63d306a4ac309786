/*
 * Marshals AuthType for CORBA: each value travels as its int code, and its TypeCode is built once.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class AuthTypeHelper {
    /**
     * Names in code order, since position 0, 1 or 2 in this list gives the matching enum code.
     */
    private static final String[] _members = new String[]{"TOBJ_NOAUTH", "TOBJ_SYSAUTH", "TOBJ_APPAUTH"};
    private static TypeCode _type = null;

    public static void insert(Any a, AuthType that) {
        OutputStream out = a.create_output_stream();

        write(out, that);
        // The value is encoded into a scratch stream and read back into the Any together with its
        // TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static AuthType extract(Any a) {
        return read(a.create_input_stream());
    }


    /**
     * Built lazily under the class lock, so every caller shares one TypeCode from the singleton
     * ORB.
     */
    public static synchronized TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_enum_tc(id(), "AuthType", _members);
        }

        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/Tobj/AuthType:1.0";
    }


    public static AuthType read(InputStream istream) {
        // The enum is a CDR long, so an unknown code fails in from_int.
        return AuthType.from_int(istream.read_long());
    }


    public static void write(OutputStream ostream, AuthType value) {
        ostream.write_long(value.value());
    }

    private AuthTypeHelper() {
    }
}
