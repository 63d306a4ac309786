/*
 * Marshals InitialReferences object references and narrows generic CORBA objects to this
 * interface, wrapping remote ones in _InitialReferencesStub proxies.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class InitialReferencesHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, InitialReferences that) {
        OutputStream out = a.create_output_stream();

        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static InitialReferences extract(Any a) {
        return read(a.create_input_stream());
    }


    public static synchronized TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_interface_tc(id(), "InitialReferences");
        }


        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/TobjInternal/InitialReferences:1.0";
    }


    /**
     * Reads an object reference and narrows it, so a reference to another interface fails with
     * BAD_PARAM.
     */
    public static InitialReferences read(InputStream istream) {
        return narrow(istream.read_Object());
    }


    public static void write(OutputStream ostream, InitialReferences value) {
        ostream.write_Object(value);
    }

    /**
     * Returns null for null, and returns the object itself when it already implements the
     * interface. Otherwise it asks the object through _is_a whether it supports this repository
     * id, throwing BAD_PARAM if not. It then wraps the object's delegate in a new stub, so calls
     * use the same underlying reference.
     */
    public static InitialReferences narrow(org.omg.CORBA.Object that)
            throws BAD_PARAM {
        if (that == null) {
            return null;
        }
        if ((that instanceof InitialReferences)) {
            return (InitialReferences) that;
        }


        if (!that._is_a(id())) {
            throw new BAD_PARAM();
        }


        // The cast to ObjectImpl gives access to the delegate; an object of any other class would
        // throw ClassCastException here.
        Delegate delegate = ((ObjectImpl) that)._get_delegate();


        return new _InitialReferencesStub(delegate);
    }

    private InitialReferencesHelper() {
    }
}
