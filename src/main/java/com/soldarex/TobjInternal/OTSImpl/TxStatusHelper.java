/*
 * Marshals TxStatus as a 32-bit integer code and rebuilds it through TxStatus.from_int, so an
 * unknown code on the wire raises BAD_PARAM. It also supplies an enum TypeCode, plus Any insertion
 * and extraction built on the same read and write.
 */
package com.soldarex.TobjInternal.OTSImpl;

public class TxStatusHelper
{
    private static String  _id = "IDL:soldarex.com/TobjInternal/OTSImpl/TxStatus:1.0";

    private TxStatusHelper ()
    {
    }

    public static void insert (org.omg.CORBA.Any a, TxStatus that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static TxStatus extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (TxStatusHelper.id (), "TxStatus", _members);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static TxStatus read (org.omg.CORBA.portable.InputStream istream)
    {
        return TxStatus.from_int (istream.read_long ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, TxStatus value)
    {
        ostream.write_long (value.value ());
    }

    /**
     * Names must stay in the order of the integer codes, since an enum TypeCode identifies each
     * member by its position; index 2 is TX_ACTIVE, code 2.
     */
    private static String[]  _members = {
        "TX_ERROR","TX_NO_TRANSACTION","TX_ACTIVE","TX_TIMEOUT_ROLLBACK_ONLY","TX_ROLLBACK_ONLY"};
}
