/*
 * Marshals the NotRemovable exception as its repository id string followed by the reason string.
 * read skips the id without checking it, and the cached exception TypeCode has one string member
 * named reason.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class NotRemovableHelper
{
	// Static helper, not meant to be instantiated:
	private NotRemovableHelper() {};
	private static TypeCode _tc;

	public static NotRemovable extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosLifeCycle/NotRemovable:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, NotRemovable that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		NotRemovableHelper.write(out, that);
		a.read_value(out.create_input_stream(), NotRemovableHelper.type());
	}

	public static NotRemovable read(org.omg.CORBA.portable.InputStream is)
	{
		NotRemovable value = new NotRemovable();
		// The id is consumed only to move past it, so the reason comes from the string that
		// follows.
		is.read_string();
		value.reason = is.read_string();
		return value;
	}

	public synchronized static TypeCode type()
	{
		if (_tc == null)
		{
			StructMember[] size0 = new StructMember[1];
			size0[0] = new StructMember("reason", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			// Built on the first call and reused afterwards; synchronized keeps concurrent first
			// calls from building it twice.
			_tc = org.omg.CORBA.ORB.init().create_exception_tc(NotRemovableHelper.id(), "NotRemovable", size0);
		}
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, NotRemovable value)
	{
		// Writing the id first gives the layout that read expects: id, then reason.
		os.write_string(NotRemovableHelper.id());
		os.write_string(value.reason);
	}
}
