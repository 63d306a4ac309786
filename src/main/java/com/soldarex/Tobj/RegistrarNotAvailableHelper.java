/*
 * Converts the memberless RegistrarNotAvailable exception to and from CORBA streams and Any
 * values. Its wire form is only the repository id string: write sends it, and read consumes it and
 * returns a fresh instance. insert writes into a stream created by the Any, then reads that stream
 * back into the Any with the TypeCode from type().
 */
package com.soldarex.Tobj;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class RegistrarNotAvailableHelper
{

    /**
     * Created lazily by the synchronized type() method and cached for all later calls.
     */
    private static org.omg.CORBA.TypeCode _tc = null;

    private RegistrarNotAvailableHelper()
    {
    }

    public static com.soldarex.Tobj.RegistrarNotAvailable extract(org.omg.CORBA.Any any)
    {
        InputStream in = any.create_input_stream();
        return read(in);
    }

    public static java.lang.String id()
    {
        return "IDL:soldarex.com/Tobj/RegistrarNotAvailable:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, com.soldarex.Tobj.RegistrarNotAvailable that)
    {
        OutputStream _out = any.create_output_stream();
        write(_out, that);
        InputStream _in = _out.create_input_stream();
        org.omg.CORBA.TypeCode _tc = type();
        any.read_value(_in, _tc);
    }

    public static com.soldarex.Tobj.RegistrarNotAvailable read(org.omg.CORBA.portable.InputStream _in)
    {
        com.soldarex.Tobj.RegistrarNotAvailable _result = new com.soldarex.Tobj.RegistrarNotAvailable();
        // skip the repository id
        _in.read_string();
        return _result;
    }

    public synchronized static org.omg.CORBA.TypeCode type()
    {
        if(_tc == null)
        {
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
            _tc = ORB.init().create_exception_tc(id(), "RegistrarNotAvailable", _members);
        }
        return _tc;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.soldarex.Tobj.RegistrarNotAvailable that)
    {
        // The exception has no fields, so the id string is the whole encoding and the passed
        // instance is never read.
        _out.write_string(id());
    }

}
