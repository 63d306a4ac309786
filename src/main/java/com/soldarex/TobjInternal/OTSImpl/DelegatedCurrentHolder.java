/*
 * Holds a DelegatedCurrent reference for out and inout parameters and is null until set. Reads,
 * writes and the TypeCode come from DelegatedCurrentHelper, so a value read from a stream is
 * already narrowed.
 */
package com.soldarex.TobjInternal.OTSImpl;

public final class DelegatedCurrentHolder implements org.omg.CORBA.portable.Streamable
{
    public DelegatedCurrent value = null;

    public DelegatedCurrentHolder ()
    {
    }

    public DelegatedCurrentHolder (DelegatedCurrent initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = DelegatedCurrentHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        DelegatedCurrentHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return DelegatedCurrentHelper.type ();
    }
}
