/*
 * Marshals NotImplemented, which has no fields, as the repository id string alone. read creates an
 * empty exception and consumes that id, and write emits it. insert and extract round-trip through
 * a temporary stream, and type caches an exception TypeCode built from an empty member array.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class NotImplementedHelper
{
	// Static helper, not meant to be instantiated:
	private NotImplementedHelper() {};
	private static TypeCode _tc;
	
	public static NotImplemented extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }
	
	public static String id() { return "IDL:omg.org/CosLifeCycle/NotImplemented:1.0"; }
	
	public static void insert(org.omg.CORBA.Any a, NotImplemented that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		NotImplementedHelper.write(out, that);
		a.read_value(out.create_input_stream(), NotImplementedHelper.type());
	}
	
	public static NotImplemented read(org.omg.CORBA.portable.InputStream is)
	{
		NotImplemented value = new NotImplemented();
		// The id is read only to advance the stream; its content is not checked.
		is.read_string();
		return value;
	}
	
	public synchronized static TypeCode type()
	{
		if (_tc == null)
		{
			StructMember[] size0 = new StructMember[0];
			_tc = org.omg.CORBA.ORB.init().create_exception_tc(NotImplementedHelper.id(), "NotImplemented", size0);
		}
		return _tc;
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream os, NotImplemented value)
	{
		os.write_string(NotImplementedHelper.id());
	}
}
