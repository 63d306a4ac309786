/*
 * Converts DelegatedCurrent references to and from CORBA streams and Any values. read takes an
 * object reference from the stream and hands it to narrow, while write sends the reference
 * unchanged. insert and extract route through write and read on the Any's own streams.
 */
package com.soldarex.TobjInternal.OTSImpl;

public class DelegatedCurrentHelper
{
    private static String  _id = "IDL:soldarex.com/TobjInternal/OTSImpl/DelegatedCurrent:1.0";

    private DelegatedCurrentHelper ()
    {
    }

    public static void insert (org.omg.CORBA.Any a, DelegatedCurrent that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static DelegatedCurrent extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Created lazily on first call and cached; synchronized so the first callers share one
     * instance.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (DelegatedCurrentHelper.id (), "DelegatedCurrent");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static DelegatedCurrent read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, DelegatedCurrent value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    /**
     * Null yields null, and an existing DelegatedCurrent is returned as is. An object whose _is_a
     * check fails raises BAD_PARAM, and any other object has its delegate wrapped in a new
     * _DelegatedCurrentStub.
     */
    public static DelegatedCurrent narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        else if (obj instanceof DelegatedCurrent)
            return (DelegatedCurrent)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _DelegatedCurrentStub stub = new _DelegatedCurrentStub (delegate);
            return stub;
        }
    }
}
