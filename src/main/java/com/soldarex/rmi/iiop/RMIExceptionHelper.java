/*
 * Marshals RMIException as a CORBA user exception: the repository id string, then the data member
 * through DataHelper, with read skipping the id that write puts first. insert and extract go
 * through an Any's streams, and type builds the exception TypeCode once and caches it.
 */
package com.soldarex.rmi.iiop;

import org.omg.CORBA.ORB;

public class RMIExceptionHelper {
  private static org.omg.CORBA.TypeCode _tc;

  private RMIExceptionHelper() {
  }
  public static void write(
    org.omg.CORBA.portable.OutputStream os,
    RMIException value) {
    os.write_string(id());
    DataHelper.write(os, value.data);
  }
  public static RMIException read(
    org.omg.CORBA.portable.InputStream is) {
    // skip the repository id
    is.read_string();
    return new RMIException(DataHelper.read(is));
  }
  public static void insert(
    org.omg.CORBA.Any any,
    RMIException value) {
    org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
    write(os, value);
    // read_value copies the written bytes back into the Any together with the exception TypeCode,
    // so the Any holds both the value and its type.
    any.read_value(os.create_input_stream(), type());
  }
  public static RMIException extract(
    org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }
  public static synchronized org.omg.CORBA.TypeCode type() {
    if (_tc == null) {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember("data", DataHelper.type(), null)
      };
      _tc = ORB.init().create_exception_tc(id(), "RMIException", members);
    }
    return _tc;
  }
  public static String id() {
    return "IDL:soldarex.com.rmi/iiop/RMIException:1.0";
  }
}
