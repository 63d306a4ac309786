/*
 * Treats ObjectId as an alias of CORBA string: it reads and writes plain strings and wraps them in
 * an Any typed with the alias.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ObjectIdHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, String that) {
        OutputStream out = a.create_output_stream();

        // Sets the Any's type before writing, as well as passing it again when the value is read
        // back.
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static String extract(Any a) {
        return read(a.create_input_stream());
    }


    public static synchronized TypeCode type() {
        if (_type == null) {
            // The alias TypeCode puts this file's repository id over the primitive string type, so
            // an Any built here reports ObjectId rather than a plain string.
            _type = ORB.init().create_alias_tc(id(), "ObjectId", ORB.init().get_primitive_tc(TCKind.tk_string));
        }


        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/TobjInternal/ObjectId:1.0";
    }

    public static String read(InputStream istream) {
        String value = null;
        value = istream.read_string();

        return value;
    }

    public static void write(OutputStream ostream, String value) {
        ostream.write_string(value);
    }

    private ObjectIdHelper() {
    }
}
