/*
 * Holds an RMfailed for CORBA out and inout parameters and passes all stream and TypeCode work to
 * RMfailedHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class RMfailedHolder
    implements org.omg.CORBA.portable.Streamable
{

    public com.soldarex.Tobj.RMfailed value;

    /**
     * The no-argument constructor leaves value null. _write still works in that case, because the
     * helper writes only the id and never reads the instance.
     */
    public RMfailedHolder()
    {
        this(null);
    }

    public RMfailedHolder(com.soldarex.Tobj.RMfailed value)
    {
        this.value = value;
    }

    //////////////////////////////////////////////////
    // Methods defined in the interface Streamable //
    //////////////////////////////////////////////////
    public void _read(InputStream input)
    {
        value = com.soldarex.Tobj.RMfailedHelper.read(input);
    }

    public TypeCode _type()
    {
        return com.soldarex.Tobj.RMfailedHelper.type();
    }

    public void _write(OutputStream output)
    {
        com.soldarex.Tobj.RMfailedHelper.write(output, value);
    }

}
