/*
 * Carries a DelegatedBiDir reference as an out or inout parameter. Its value starts null, and
 * stream reads, writes and the TypeCode are all delegated to DelegatedBiDirHelper.
 */
package com.soldarex.TobjInternal.CallbackImpl;

public final class DelegatedBiDirHolder implements org.omg.CORBA.portable.Streamable
{
    public DelegatedBiDir value = null;

    public DelegatedBiDirHolder ()
    {
    }

    public DelegatedBiDirHolder (DelegatedBiDir initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = DelegatedBiDirHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        DelegatedBiDirHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return DelegatedBiDirHelper.type ();
    }
}
