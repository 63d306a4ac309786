/*
 * Remote CORBA interface with a single operation taking one object reference.
 */
package com.soldarex.TobjInternal.CallbackImpl;

public interface DelegatedBiDir extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
    void register_callback_port (org.omg.CORBA.Object port);
}
