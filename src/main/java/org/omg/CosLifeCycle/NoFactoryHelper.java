/*
 * Marshals NoFactory exceptions as the repository id string followed by a counted sequence of name
 * components written by NameComponentHelper. read expects that same layout, consumes and drops the
 * id, and rebuilds search_key element by element. insert and extract pass through a temporary
 * stream, and type caches an exception TypeCode whose single member is an unbounded sequence of
 * name components.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CosNaming.NameComponent;

public class NoFactoryHelper
{
	// Static helper, not meant to be instantiated:
	private NoFactoryHelper() {};
	private static TypeCode _tc;

	public static NoFactory extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosLifeCycle/NoFactory:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, NoFactory that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		NoFactoryHelper.write(out, that);
		a.read_value(out.create_input_stream(), NoFactoryHelper.type());
	}

	public static NoFactory read(org.omg.CORBA.portable.InputStream is)
	{
		NoFactory value = new NoFactory();
		// Discards the leading id, so the caller must not have consumed it already.
		is.read_string();
		value.search_key = new NameComponent[is.read_long()];
		for (int i = 0; i < value.search_key.length; i++)
			value.search_key[i] = org.omg.CosNaming.NameComponentHelper.read(is);
		return value;
	}

	public synchronized static TypeCode type()
	{
		if (_tc == null)
		{
			StructMember[] size0 = new StructMember[1];
			size0[0] = new StructMember("search_key", org.omg.CORBA.ORB.init()
					.create_sequence_tc(0, org.omg.CosNaming.NameComponentHelper.type()), null);
			_tc = org.omg.CORBA.ORB.init().create_exception_tc(NoFactoryHelper.id(), "NoFactory", size0);
		}
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, NoFactory value)
	{
		os.write_string(NoFactoryHelper.id());
		// A null search_key throws NullPointerException here, after the id has already been
		// written.
		os.write_long(value.search_key.length);
		for (int i = 0; i < value.search_key.length; i++)
			org.omg.CosNaming.NameComponentHelper.write(os, value.search_key[i]);
	}
}
