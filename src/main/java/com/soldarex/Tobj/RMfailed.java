/*
 * A CORBA user exception with no data members.
 */
package com.soldarex.Tobj;

public final class RMfailed
    extends org.omg.CORBA.UserException
    implements org.omg.CORBA.portable.IDLEntity
{

}
