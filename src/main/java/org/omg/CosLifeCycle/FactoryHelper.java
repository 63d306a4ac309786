/*
 * Marshals Factory, an alias of the plain CORBA Object type, by handing it straight to the
 * stream's write_Object and read_Object. The cached TypeCode aliases the Object TypeCode under the
 * Factory repository id.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;

public class FactoryHelper
{
	// Static helper, not meant to be instantiated:
	private FactoryHelper() {};
	private static TypeCode _tc;

	public static org.omg.CORBA.Object extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }

	public static String id() { return "IDL:omg.org/CosLifeCycle/Factory:1.0"; }

	public static void insert(org.omg.CORBA.Any a, org.omg.CORBA.Object that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		FactoryHelper.write(out, that);
		// Ties the written reference to the Factory alias TypeCode, so the Any reports that type
		// rather than plain Object.
		a.read_value(out.create_input_stream(), FactoryHelper.type());
	}

	public static org.omg.CORBA.Object read(org.omg.CORBA.portable.InputStream is) { return is.read_Object(); }

	public synchronized static TypeCode type()
	{
		if (_tc == null)
			_tc = org.omg.CORBA.ORB.init().create_alias_tc(FactoryHelper.id(), "Factory", org.omg.CORBA.ObjectHelper.type());
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, org.omg.CORBA.Object value) { os.write_Object(value); }
}
