/*
 * Marshals CannotProceed, which has no fields, so its wire form is just the repository id string.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CannotProceedHelper
{

    private static org.omg.CORBA.TypeCode _tc = null;

    private CannotProceedHelper()
    {
    }

    public static com.soldarex.Tobj.CannotProceed extract(org.omg.CORBA.Any any)
    {
        InputStream in = any.create_input_stream();
        return read(in);
    }

    public static java.lang.String id()
    {
        return "IDL:soldarex.com/Tobj/CannotProceed:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, com.soldarex.Tobj.CannotProceed that)
    {
        OutputStream _out = any.create_output_stream();
        write(_out, that);
        InputStream _in = _out.create_input_stream();
        org.omg.CORBA.TypeCode _tc = type();
        // The exception is written to a scratch stream and then read back into the Any with its
        // TypeCode.
        any.read_value(_in, _tc);
    }

    public static com.soldarex.Tobj.CannotProceed read(org.omg.CORBA.portable.InputStream _in)
    {
        com.soldarex.Tobj.CannotProceed _result = new com.soldarex.Tobj.CannotProceed();
        // skip the repository id
        _in.read_string();
        return _result;
    }

    public synchronized static org.omg.CORBA.TypeCode type()
    {
        if(_tc == null)
        {
            // An empty member list matches the exception having no fields.
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
            _tc = ORB.init().create_exception_tc(id(), "CannotProceed", _members);
        }
        return _tc;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.soldarex.Tobj.CannotProceed that)
    {
        // The id is the whole encoding, as read expects.
        _out.write_string(id());
    }

}
