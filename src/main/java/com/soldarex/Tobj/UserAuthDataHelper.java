/*
 * Marshals UserAuthData, an alias of an unbounded octet sequence, as a long length followed by
 * that many raw octets. insert and extract carry it through an Any using the same read and write.
 * The alias TypeCode is built once from id() and then reused.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class UserAuthDataHelper {
    private UserAuthDataHelper() {
    }
    public static void insert(Any a, byte[] that) {
        OutputStream out = a.create_output_stream();
        // The Any's type is set before the bytes are written, and read_value then gives it the
        // data with that same TypeCode.
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    
    public static byte[] extract(Any a) {
        return read(a.create_input_stream());
    }
    
    private static TypeCode _tc = null;
    public synchronized static TypeCode type() {
        if (_tc == null) {
            _tc = ORB.init().create_alias_tc(id(), "UserAuthData", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.tk_octet)));
        }
        return _tc;
    }
    
    public static String id() {
        return "IDL:soldarex.com/Tobj/UserAuthData:1.0";
    }

    public static byte[] read(InputStream istream) {
        byte temp[] = null;

        // The length comes from the stream; for example, a length of 3 allocates three bytes and
        // reads exactly three octets into them.
        int _len0 = istream.read_long();
        temp = new byte[_len0];
        istream.read_octet_array(temp, 0, _len0);
        return temp;
    }
    
    public static void write(OutputStream ostream, byte[] value) {
        // value must not be null, because its length is read first.
        ostream.write_long(value.length);
        ostream.write_octet_array(value, 0, value.length);
    }
            
}
