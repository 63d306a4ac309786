/*
 * Converts general references into FactoryFinder stubs, marshals them, and builds the interface
 * TypeCode once.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class FactoryFinderHelper
{
	private FactoryFinderHelper()
	{
	}


	public static FactoryFinder extract(Any any)
	{
		return read(any.create_input_stream());
	}


	public static java.lang.String id()
	{
		return "IDL:soldarex.com/Tobj/FactoryFinder:1.0";
	}


	public static void insert(Any any, FactoryFinder value)
	{
		OutputStream out =any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}


	public static FactoryFinder narrow(org.omg.CORBA.Object obj)
		throws BAD_PARAM
	{
		// Null stays null and an existing FactoryFinder is just cast; any other reference has to
		// pass an _is_a check.
		if (obj == null)
			return null;
		else if (obj instanceof FactoryFinder)
			return (FactoryFinder) obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM();
		// The stub shares the original delegate, so calls on it still go where the source
		// reference's calls went, for instance through a pooled GenericCORBAClientSC.
		Delegate dup = ((ObjectImpl)obj)._get_delegate();
		return  new _FactoryFinderStub(dup);
	}


	public static FactoryFinder read(InputStream in)
	{
		return narrow(in.read_Object());
	}


	public static synchronized TypeCode type()
	{
		if (_tc == null) {
			_tc = ORB.init().create_interface_tc(id(),"FactoryFinder");
		}
		return  _tc;
	}


	public static void write(OutputStream out, FactoryFinder value)
	{
		out.write_Object(value);
	}


	private static TypeCode _tc =null;
}
