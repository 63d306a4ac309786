/*
 * Marshals a Key, an alias for a sequence of CosNaming name components, as a length count followed
 * by each component written through NameComponentHelper. read mirrors write element by element,
 * and insert and extract round-trip through a temporary stream. type builds the alias TypeCode
 * over an unbounded sequence once and caches it.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CosNaming.NameComponent;

public class KeyHelper
{
	// Static helper, not meant to be instantiated:
	private KeyHelper() {};
	private static TypeCode _tc;

	public static NameComponent[] extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }
	
	public static String id() { return "IDL:omg.org/CosLifeCycle/Key:1.0"; }
	
	public static void insert(org.omg.CORBA.Any a, NameComponent[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(KeyHelper.type());
		KeyHelper.write(out, that);
		a.read_value(out.create_input_stream(), KeyHelper.type());
	}
	
	public static NameComponent[] read(org.omg.CORBA.portable.InputStream is)
	{
		// The leading count sizes the array; for example, a count of 2 yields a two-element array
		// filled by the next two component reads. A negative count makes the allocation throw.
		NameComponent value[] = new NameComponent[is.read_long()];
		for (int i = 0; i < value.length; i++)
			value[i] = org.omg.CosNaming.NameComponentHelper.read(is);
		return value;
	}
	
	public synchronized static TypeCode type()
	{
		if (_tc == null)
			_tc = org.omg.CORBA.ORB.init().create_alias_tc(KeyHelper.id(), "Key", org.omg.CORBA.ORB.init()
					.create_sequence_tc(0, org.omg.CosNaming.NameComponentHelper.type()));
		return _tc;
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream os, NameComponent[] value)
	{
		os.write_long(value.length);
		for (int i = 0; i < value.length; i++)
			org.omg.CosNaming.NameComponentHelper.write(os, value[i]);
	}
}
