/*
 * Carries cntl bytes for out and inout parameters such as those of get_control and suspend. value
 * is null until read, and marshaling and the TypeCode come from cntlHelper.
 */
package com.soldarex.TobjInternal.OTSImpl;

/**
* Holder for the transaction control, an octet sequence.
*/
public final class cntlHolder implements org.omg.CORBA.portable.Streamable
{
    public byte[] value = null;

    public cntlHolder ()
    {
    }

    public cntlHolder (byte[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = cntlHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        cntlHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return cntlHelper.type ();
    }
}
