/*
 * A local-only CORBA object with no operations of its own.
 */
package com.soldarex.Tobj;

public class GeneralCurrentImpl extends org.omg.CORBA.LocalObject {
}
