/*
 * Converts InitRef to and from a CORBA struct of two strings and wraps it in an Any, with a struct
 * TypeCode that is built once and cached.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class InitRefHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, InitRef that) {
        OutputStream out = a.create_output_stream();

        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static InitRef extract(Any a) {
        return read(a.create_input_stream());
    }


    public static synchronized TypeCode type() {
        if (_type == null) {
            // Declares the members as name then ref. read and write use this same order, so all
            // three must change together.
            _type = ORB.init().create_struct_tc(id(), "InitRef", new StructMember[]{new StructMember("name", ORB.init().get_primitive_tc(TCKind.tk_string), null), new StructMember("ref", ORB.init().get_primitive_tc(TCKind.tk_string), null)});
        }


        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/TobjInternal/InitRef:1.0";
    }


    /**
     * Builds a new InitRef and fills name before ref, matching the order in which write emitted
     * them.
     */
    public static InitRef read(InputStream istream) {
        InitRef value = new InitRef();

        value.name = istream.read_string();
        value.ref = istream.read_string();

        return value;
    }


    /**
     * Writes name then ref as two consecutive CORBA strings, the order read expects.
     */
    public static void write(OutputStream ostream, InitRef value) {
        ostream.write_string(value.name);
        ostream.write_string(value.ref);
    }

    private InitRefHelper() {
    }
}
