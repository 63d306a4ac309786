/*
 * Converts DelegatedBiDir references to and from CORBA streams and Any values, and narrows generic
 * object references to that type. write sends the reference through write_Object. read takes a
 * reference back off the stream and passes it through narrow, which returns it, rejects it, or
 * wraps its delegate in a stub. insert and extract reuse write and read over the Any's own
 * streams.
 */
package com.soldarex.TobjInternal.CallbackImpl;

public class DelegatedBiDirHelper
{
    private static String  _id = "IDL:soldarex.com/TobjInternal/CallbackImpl/DelegatedBiDir:1.0";

    private DelegatedBiDirHelper ()
    {
    }

    public static void insert (org.omg.CORBA.Any a, DelegatedBiDir that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static DelegatedBiDir extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Builds the interface TypeCode once from the repository id using the singleton ORB, then
     * returns the cached instance. It is synchronized so concurrent first callers create only one.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (DelegatedBiDirHelper.id (), "DelegatedBiDir");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static DelegatedBiDir read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, DelegatedBiDir value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static DelegatedBiDir narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        else if (obj instanceof DelegatedBiDir)
            return (DelegatedBiDir)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _DelegatedBiDirStub stub = new _DelegatedBiDirStub (delegate);
            return stub;
        }
    }
}
