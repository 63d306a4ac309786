/*
 * Converts generic CORBA object references to LifeCycleObject references and marshals them as
 * object references. narrow is the central step: read decodes a reference from the stream and
 * passes it through narrow, and extract reaches read through a stream taken from the Any. type
 * caches the interface TypeCode in a shared static field.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;

public class LifeCycleObjectHelper
{
	// Static helper, not meant to be instantiated:
	private LifeCycleObjectHelper() {};
	private static TypeCode _tc;

	public static LifeCycleObject extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }

	public static String id() { return "IDL:omg.org/CosLifeCycle/LifeCycleObject:1.0"; }

	public static void insert(org.omg.CORBA.Any a, LifeCycleObject that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		LifeCycleObjectHelper.write(out, that);
		a.read_value(out.create_input_stream(), LifeCycleObjectHelper.type());
	}

	public static LifeCycleObject narrow(org.omg.CORBA.Object obj) throws BAD_PARAM
	{
		// A null reference comes back as null, and an object that already implements the interface
		// is cast directly. A reference whose _is_a check rejects this repository id raises
		// BAD_PARAM; any other reference gets a new stub built on its existing delegate.
		if (obj == null)
			return null;
		else if (obj instanceof LifeCycleObject)
			return (LifeCycleObject) obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			return new _LifeCycleObjectStub(delegate);
		}
	}

	public static LifeCycleObject read(org.omg.CORBA.portable.InputStream is) { return narrow(is.read_Object()); }

	public synchronized static TypeCode type()
	{
		if (_tc == null) _tc = org.omg.CORBA.ORB.init().create_interface_tc(LifeCycleObjectHelper.id(), "LifeCycleObject");
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, LifeCycleObject value) { os.write_Object((org.omg.CORBA.Object)value); }
}
