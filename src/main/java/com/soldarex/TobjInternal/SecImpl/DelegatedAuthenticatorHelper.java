/*
 * Marshals DelegatedAuthenticator references for CORBA. write and read pass them as object
 * references, and insert and extract route them through an Any's stream. narrow turns a generic
 * reference into the typed interface, and the interface TypeCode is built lazily and cached in a
 * shared static field.
 */
package com.soldarex.TobjInternal.SecImpl;

import org.omg.CORBA.ORB;

public class DelegatedAuthenticatorHelper {
  private static org.omg.CORBA.TypeCode _tc;

  private DelegatedAuthenticatorHelper() {
  }
  public static void write(
    org.omg.CORBA.portable.OutputStream os,
    DelegatedAuthenticator value) {
    os.write_Object(value);
  }
  public static DelegatedAuthenticator read(
    org.omg.CORBA.portable.InputStream is) {
    return narrow(is.read_Object());
  }
  public static void insert(
    org.omg.CORBA.Any any,
    DelegatedAuthenticator value) {
    org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
    write(os, value);
    any.read_value(os.create_input_stream(), type());
  }
  public static DelegatedAuthenticator extract(
    org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }
  /**
   * Synchronized so that concurrent first callers build and store a single cached TypeCode.
   */
  public static synchronized org.omg.CORBA.TypeCode type() {
    if (_tc == null)
      _tc = ORB.init().create_interface_tc(id(), "DelegatedAuthenticator");
    return _tc;
  }
  public static String id() {
    return "IDL:soldarex.com/TobjInternal/SecImpl/DelegatedAuthenticator:1.0";
  }

  public static DelegatedAuthenticator narrow(
    org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM {
    // A reference that already implements the interface is returned unchanged. Otherwise the
    // object is asked through _is_a, and a matching reference is wrapped in a new stub that shares
    // its delegate; a non-matching one raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof DelegatedAuthenticator)
      return (DelegatedAuthenticator) obj;


    if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    return new com.soldarex.TobjInternal.SecImpl._DelegatedAuthenticatorStub(delegate);
  }
}
