/*
 * Marshals a FactoryListing, an alias for an unbounded sequence of FactoryComponent, as a long
 * count followed by each element.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FactoryListingHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, FactoryComponent[] that) {
        OutputStream out = a.create_output_stream();

        // The Any is typed before the value is written into it.
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static FactoryComponent[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static synchronized TypeCode type() {
        if (_type == null) {
            // A bound of 0 makes the sequence unbounded.
            _type = ORB.init().create_alias_tc(id(), "FactoryListing", ORB.init().create_sequence_tc(0, FactoryComponentHelper.type()));
        }


        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/Tobj/FactoryListing:1.0";
    }

    public static FactoryComponent[] read(InputStream istream) {
        FactoryComponent[] value = null;
        // The count comes first: two components travel as the long 2 followed by two encoded
        // structs.
        int _len0 = istream.read_long();
        value = new FactoryComponent[_len0];
        for (int _o1 = 0; _o1 < value.length; _o1++) {
            value[_o1] = FactoryComponentHelper.read(istream);
        }

        return value;
    }

    public static void write(OutputStream ostream, FactoryComponent[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; _i0++) {
            FactoryComponentHelper.write(ostream, value[_i0]);
        }
    }

    private FactoryListingHelper() {
    }
}
