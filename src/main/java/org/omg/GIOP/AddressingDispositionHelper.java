/*
 * Marshals AddressingDisposition, an alias for a short, by writing and reading that single short.
 * The alias TypeCode over tk_short is built once and cached, and Any insert and extract go through
 * the same write and read.
 */
package org.omg.GIOP;

public class AddressingDispositionHelper
{
  private static org.omg.CORBA.TypeCode _tc; // built on the first call to type()
  private AddressingDispositionHelper ()
  {
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, short that)
  {
    out.write_short(that);
  }
  public static short read (org.omg.CORBA.portable.InputStream in)
  {
    return in.read_short();
  }
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_tc == null) {
      _tc = org.omg.CORBA.ORB.init().create_alias_tc(id(), "AddressingDisposition",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short));
    }
    return _tc;
  }
  public static String id ()
  {
    return "IDL:omg.org/GIOP/AddressingDisposition:1.0";
  }
  public static short extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }
  public static void insert (org.omg.CORBA.Any a, short that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    // read_value stores the written short in the Any under the alias TypeCode, so the Any reports
    // AddressingDisposition rather than short.
    a.read_value(out.create_input_stream(),type());
  }
}
