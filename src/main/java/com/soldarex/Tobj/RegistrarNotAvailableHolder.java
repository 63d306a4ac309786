/*
 * Holds a RegistrarNotAvailable for CORBA out and inout parameters and delegates reading, writing
 * and TypeCode lookup to RegistrarNotAvailableHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class RegistrarNotAvailableHolder
    implements org.omg.CORBA.portable.Streamable
{

    public com.soldarex.Tobj.RegistrarNotAvailable value;

    /**
     * value starts as null. _write still succeeds because the helper writes only the repository
     * id, and _read replaces value with a new instance.
     */
    public RegistrarNotAvailableHolder()
    {
        this(null);
    }

    public RegistrarNotAvailableHolder(com.soldarex.Tobj.RegistrarNotAvailable value)
    {
        this.value = value;
    }

    //////////////////////////////////////////////////
    // Methods defined in the interface Streamable //
    //////////////////////////////////////////////////
    public void _read(InputStream input)
    {
        value = com.soldarex.Tobj.RegistrarNotAvailableHelper.read(input);
    }

    public TypeCode _type()
    {
        return com.soldarex.Tobj.RegistrarNotAvailableHelper.type();
    }

    public void _write(OutputStream output)
    {
        com.soldarex.Tobj.RegistrarNotAvailableHelper.write(output, value);
    }

}
