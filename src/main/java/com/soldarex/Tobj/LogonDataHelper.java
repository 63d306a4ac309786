/*
 * Marshals LogonData, an alias of an unbounded octet sequence, as a 32-bit length followed by raw
 * bytes. It moves the value in and out of Any values using one cached TypeCode.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogonDataHelper {
    private LogonDataHelper() {}

    public static byte[] extract(Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:soldarex.com/Tobj/LogonData:1.0";
    }

    public static void insert(Any a, byte[] that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // Reads the written bytes back into the Any, so it holds the value under the LogonData
        // type.
        a.read_value(out.create_input_stream(), type());
    }

    public static byte[] read(InputStream istream) {
        byte value[] = null;
        int _len0 = istream.read_long();
        if (_len0 < 0)
            throw new MARSHAL();
        // The buffer starts at no more than 8192 bytes and doubles as bytes arrive, capped at the
        // stated length: for 20000 it reads 8192, grows to 16384, then to 20000.
        value = new byte[Math.min(_len0, 8192)];
        int _off = 0;
        while (_off < _len0) {
            if (_off == value.length) {
                byte[] _grown = new byte[(int)Math.min((long)_len0, 2L * value.length)];
                System.arraycopy(value, 0, _grown, 0, _off);
                value = _grown;
            }
            istream.read_octet_array(value, _off, value.length - _off);
            _off = value.length;
        }
        return value;
    }

    private static TypeCode _tc;

    /**
     * Built once, on first use, under the class lock from the singleton ORB.
     */
    synchronized public static TypeCode type() {
        if (_tc == null) {
            ORB orb = ORB.init();
            _tc = orb.create_alias_tc(LogonDataHelper.id(),"LogonData", orb.create_sequence_tc(0, 
                orb.get_primitive_tc(TCKind.tk_octet)));
        }
        return _tc;
    }

    public static void write(OutputStream _out, byte[] value) {
        _out.write_long(value.length);
        _out.write_octet_array(value, 0, value.length);
    }
}
