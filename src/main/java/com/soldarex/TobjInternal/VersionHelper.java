/*
 * Marshals Version as a CORBA struct of two octets, major and minor, and wraps it in an Any,
 * building the struct TypeCode once.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class VersionHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, Version that) {
        OutputStream out = a.create_output_stream();

        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static Version extract(Any a) {
        return read(a.create_input_stream());
    }


    public static synchronized TypeCode type() {
        if (_type == null) {
            // The member order, major then minor, must match read and write, which handle the
            // octets in that order.
            _type = ORB.init().create_struct_tc(id(), "Version", new StructMember[]{new StructMember("major", ORB.init().get_primitive_tc(TCKind.tk_octet), null), new StructMember("minor", ORB.init().get_primitive_tc(TCKind.tk_octet), null)});
        }


        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/TobjInternal/Version:1.0";
    }


    /**
     * Reads exactly two octets; for example, the bytes 1 then 2 give major 1 and minor 2.
     */
    public static Version read(InputStream istream) {
        Version value = new Version();

        value.major = istream.read_octet();
        value.minor = istream.read_octet();

        return value;
    }


    /**
     * Writes major before minor, two octets in total.
     */
    public static void write(OutputStream ostream, Version value) {
        ostream.write_octet(value.major);
        ostream.write_octet(value.minor);
    }

    private VersionHelper() {
    }
}
