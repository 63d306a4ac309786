/*
 * Marshals Criteria, a sequence of NVP name-value pairs, as a long count followed by each pair
 * through NameValuePairHelper. The cached TypeCode is an alias over an unbounded sequence.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;

public class CriteriaHelper
{
	// Static helper, not meant to be instantiated:
	private CriteriaHelper() {};
	private static TypeCode _tc;

	public static NVP[] extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }

	public static String id() { return "IDL:omg.org/CosLifeCycle/Criteria:1.0"; }

	public static void insert(org.omg.CORBA.Any a, NVP[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		CriteriaHelper.write(out, that);
		a.read_value(out.create_input_stream(), CriteriaHelper.type());
	}

	public static NVP[] read(org.omg.CORBA.portable.InputStream is)
	{
		int length = is.read_long();
		// A negative count is rejected; any other count is allocated in full before the first
		// element is read.
		if (length < 0)
			throw new org.omg.CORBA.MARSHAL(0, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
		NVP value[] = new NVP[length];
		for (int i = 0; i < value.length; i++)
			value[i] = NameValuePairHelper.read(is);
		return value;
	}

	public synchronized static TypeCode type()
	{
		if (_tc == null)
			_tc = org.omg.CORBA.ORB.init().create_alias_tc(CriteriaHelper.id(), "Criteria", org.omg.CORBA.ORB.init()
					.create_sequence_tc(0, NameValuePairHelper.type()));
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, NVP[] value)
	{
		// value must not be null; an empty array writes only the count 0, which read turns back
		// into an empty array.
		os.write_long(value.length);
		for (int i = 0; i < value.length; i++)
			NameValuePairHelper.write(os, value[i]);
	}
}
