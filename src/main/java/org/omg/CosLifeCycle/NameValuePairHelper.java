/*
 * Gives NVP a second repository id, NameValuePair, through an alias TypeCode over the NVP struct
 * TypeCode. read and write delegate entirely to NVPHelper, so both ids share one wire encoding and
 * differ only in id and type.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;

public class NameValuePairHelper
{
	// Static helper, not meant to be instantiated:
	private NameValuePairHelper() {};
	private static TypeCode _tc;

	public static NVP extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosLifeCycle/NameValuePair:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, NVP that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		// Sets the Any's type to the alias before writing; read_value afterwards sets it again
		// with the same TypeCode.
		a.type(NameValuePairHelper.type());
		NameValuePairHelper.write(out, that);
		a.read_value(out.create_input_stream(), NameValuePairHelper.type());
	}

	public static NVP read(org.omg.CORBA.portable.InputStream is)
	{
		return NVPHelper.read(is);
	}

	public synchronized static TypeCode type()
	{
		if (_tc == null)
			_tc = org.omg.CORBA.ORB.init()
					.create_alias_tc(NameValuePairHelper.id(), "NameValuePair", NVPHelper.type());
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, NVP value)
	{
		NVPHelper.write(os, value);
	}
}
