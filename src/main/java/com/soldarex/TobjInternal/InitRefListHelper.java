/*
 * Marshals an array of InitRef as an unbounded CORBA sequence aliased as InitRefList: a length,
 * followed by each struct in turn.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class InitRefListHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, InitRef[] that) {
        OutputStream out = a.create_output_stream();

        // Sets the Any's type before writing, as well as passing it again when the value is read
        // back.
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static InitRef[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static synchronized TypeCode type() {
        if (_type == null) {
            // A sequence bound of 0 means unbounded. The alias wraps the sequence under this
            // file's repository id.
            _type = ORB.init().create_alias_tc(id(), "InitRefList", ORB.init().create_sequence_tc(0, InitRefHelper.type()));
        }


        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/TobjInternal/InitRefList:1.0";
    }

    /**
     * Reads a long count and then that many InitRef structs; for example, a count of 2 reads name,
     * ref, name, ref. A count of 0 gives an empty array, and a negative count makes the array
     * allocation throw NegativeArraySizeException.
     */
    public static InitRef[] read(InputStream istream) {
        InitRef[] value = null;
        int _len0 = istream.read_long();
        value = new InitRef[_len0];
        for (int _o1 = 0; _o1 < value.length; _o1++) {
            value[_o1] = InitRefHelper.read(istream);
        }

        return value;
    }

    /**
     * Writes value.length first so that read knows how many structs follow.
     */
    public static void write(OutputStream ostream, InitRef[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; _i0++) {
            InitRefHelper.write(ostream, value[_i0]);
        }
    }

    private InitRefListHelper() {
    }
}
