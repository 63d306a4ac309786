/*
 * Marshals Factories, a sequence of object references, as a long count followed by each reference
 * through FactoryHelper's write_Object and read_Object. The cached TypeCode aliases an unbounded
 * sequence of the Factory alias.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;

public class FactoriesHelper
{
	// Static helper, not meant to be instantiated:
	private FactoriesHelper() {};
	private static TypeCode _tc;

	public static org.omg.CORBA.Object[] extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }

	public static String id() { return "IDL:omg.org/CosLifeCycle/Factories:1.0"; }

	public static void insert(org.omg.CORBA.Any a, org.omg.CORBA.Object[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		FactoriesHelper.write(out, that);
		a.read_value(out.create_input_stream(), FactoriesHelper.type());
	}

	public static org.omg.CORBA.Object[] read(org.omg.CORBA.portable.InputStream is)
	{
		int length = is.read_long();
		// A negative count fails with MARSHAL and COMPLETED_NO before allocation; a count of 0
		// yields an empty array.
		if (length < 0)
			throw new org.omg.CORBA.MARSHAL(0, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
		org.omg.CORBA.Object value[] = new org.omg.CORBA.Object[length];
		for (int i = 0; i < value.length; i++)
			value[i] = FactoryHelper.read(is);
		return value;
	}

	public synchronized static TypeCode type()
	{
		if (_tc == null)
			_tc = org.omg.CORBA.ORB.init().create_alias_tc(FactoriesHelper.id(), "Factories", org.omg.CORBA.ORB.init()
					.create_sequence_tc(0, FactoryHelper.type()));
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, org.omg.CORBA.Object[] value)
	{
		// The count written is value.length, which is what read takes back as the array size.
		os.write_long(value.length);
		for (int i = 0; i < value.length; i++)
			FactoryHelper.write(os, value[i]);
	}
}
