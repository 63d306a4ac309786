/*
 * Holds a TxStatus for out and inout parameters, such as the status filled by get_status. It is
 * null until read, and marshaling goes through TxStatusHelper.
 */
package com.soldarex.TobjInternal.OTSImpl;

public final class TxStatusHolder implements org.omg.CORBA.portable.Streamable
{
    public TxStatus value = null;

    public TxStatusHolder ()
    {
    }

    public TxStatusHolder (TxStatus initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = TxStatusHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        TxStatusHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return TxStatusHelper.type ();
    }
}
