/*
 * Moves TransactionCurrent references through CORBA streams and Any values. write and read marshal
 * the reference as a plain object, and read passes what it gets through narrow. insert and extract
 * route through the same write and read. type builds the interface TypeCode from id() once and
 * then reuses it.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class TransactionCurrentHelper {
    private TransactionCurrentHelper() {
    }
    public static void insert(Any a, TransactionCurrent that) {
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    public static TransactionCurrent extract(Any a) {
        return read(a.create_input_stream());
    }
    
    private static TypeCode _tc = null;
    public static synchronized TypeCode type() {
        // Built on first use from the ORB singleton; the synchronized method keeps two threads
        // from both building it.
        if (_tc == null) {
            _tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "TransactionCurrent");
        }
        return _tc;
    }
    
    public static String id() {
        return "IDL:soldarex.com/Tobj/TransactionCurrent:1.0";
    }

    public static TransactionCurrent read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object());
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, TransactionCurrent value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }
            
    /**
     * Example paths: null gives null, an object already implementing TransactionCurrent is cast,
     * and an object that denies the id raises BAD_PARAM. Any other object gets a new stub that
     * shares its delegate.
     */
    public static TransactionCurrent narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if (obj == null) {
            return null;
        } else if (obj instanceof TransactionCurrent) {
            return (TransactionCurrent)obj;
        } else if (!obj._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM();
        } else {
            Delegate _d = ((ObjectImpl)obj)._get_delegate();
            _TransactionCurrentStub result = new _TransactionCurrentStub(_d);
            return result;
        }
    }

}
