/*
 * A CORBA user exception that carries no data besides its repository id.
 */
package com.soldarex.Tobj;

public final class CannotProceed
    extends org.omg.CORBA.UserException
    implements org.omg.CORBA.portable.IDLEntity
{

}
