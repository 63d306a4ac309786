/*
 * Marshals ATMIerrors as a CORBA long and wraps it in an Any, building the enum TypeCode lazily on
 * first use.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ATMIerrorsHelper {
    /**
     * Member names in the order of their integer codes. A CORBA enum value is its index in this
     * list, so reordering or inserting a name would put the TypeCode out of step with
     * ATMIerrors.from_int.
     */
    private static final String[] _members = new String[]{"TPNOERROR", "TPEABORT", "TPEBADDESC", "TPEBLOCK", "TPEINVAL", "TPELIMIT", "TPENOENT", "TPEOS", "TPEPERM", "TPEPROTO", "TPESVCERR", "TPESVCFAIL", "TPESYSTEM", "TPETIME", "TPETRAN", "TPGOTSIG", "TPERMERR", "TPEITYPE", "TPEOTYPE", "TPERELEASE", "TPEHAZARD", "TPEHEURISTIC", "TPEEVENT", "TPEMATCH", "TPEDIAGNOSTIC", "TPEMIB"};
    private static TypeCode _type = null;

    /**
     * Writes the value to a fresh stream obtained from the Any, then has the Any read that stream
     * back under the enum TypeCode, which sets both its contents and its type.
     */
    public static void insert(Any a, ATMIerrors that) {
        OutputStream out = a.create_output_stream();

        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ATMIerrors extract(Any a) {
        return read(a.create_input_stream());
    }


    /**
     * Built once and cached; synchronized so that concurrent first calls create only one TypeCode.
     */
    public static synchronized TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_enum_tc(id(), "ATMIerrors", _members);
        }

        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/TobjInternal/ATMIerrors:1.0";
    }


    /**
     * Throws BAD_PARAM through from_int if the long read is not a known code.
     */
    public static ATMIerrors read(InputStream istream) {
        return ATMIerrors.from_int(istream.read_long());
    }


    public static void write(OutputStream ostream, ATMIerrors value) {
        ostream.write_long(value.value());
    }

    private ATMIerrorsHelper() {
    }
}
