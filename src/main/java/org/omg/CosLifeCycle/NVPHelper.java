/*
 * Marshals an NVP as its name string followed by its Any value, and read consumes the fields in
 * that same order. InvalidCriteriaHelper and NameValuePairHelper reuse read, write and the struct
 * TypeCode built here. Changing the field order therefore changes their encodings too.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class NVPHelper
{
	// Static helper, not meant to be instantiated:
	private NVPHelper() {};
	private static TypeCode _tc;

	public static NVP extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }
	
	public static String id() { return "IDL:omg.org/CosLifeCycle/NVP:1.0"; }
	
	public static void insert(org.omg.CORBA.Any a, NVP that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		NVPHelper.write(out, that);
		a.read_value(out.create_input_stream(), NVPHelper.type());
	}
	
	public static NVP read(org.omg.CORBA.portable.InputStream is)
	{
		NVP value = new NVP();
		value.name = is.read_string();
		value.value = is.read_any();
		return value;
	}
	
	public synchronized static TypeCode type()
	{
		if (_tc == null)
		{
			// Two members in declaration order, name as a string and value as an any, mirroring
			// the stream layout used by read and write.
			StructMember[] size0 = new StructMember[2];
			size0[0] = new StructMember("name", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			size0[1] = new StructMember("value", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_any), null);
			_tc = org.omg.CORBA.ORB.init().create_struct_tc(NVPHelper.id(), "NVP", size0);
		}
		return _tc;
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream os, NVP value)
	{
		os.write_string(value.name);
		os.write_any(value.value);
	}
}
