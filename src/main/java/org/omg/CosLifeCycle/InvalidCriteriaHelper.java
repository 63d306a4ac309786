/*
 * Converts InvalidCriteria exceptions to and from CORBA streams and Any values. write puts the
 * repository id string first, then a length-prefixed sequence of NVP entries, each written by
 * NVPHelper. read consumes the same layout in the same order and discards the id string. insert
 * and extract both go through a temporary stream, so Any contents use exactly this encoding, and
 * type builds the exception TypeCode once and caches it in a shared static field.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class InvalidCriteriaHelper
{
	// Static helper, not meant to be instantiated:
	private InvalidCriteriaHelper() {};
	/**
	 * Cached exception TypeCode, built lazily by type() while holding the class lock.
	 */
	private static TypeCode _tc;

	public static InvalidCriteria extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosLifeCycle/InvalidCriteria:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, InvalidCriteria that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		InvalidCriteriaHelper.write(out, that);
		a.read_value(out.create_input_stream(), InvalidCriteriaHelper.type());
	}

	public static InvalidCriteria read(org.omg.CORBA.portable.InputStream is)
	{
		InvalidCriteria value = new InvalidCriteria();
		// Skips the repository id that write puts first; the stream must be positioned at that id,
		// or the count read next will be wrong.
		is.read_string();
		value.invalid_criteria = new org.omg.CosLifeCycle.NVP[is.read_long()];
		for (int i = 0; i < value.invalid_criteria.length; i++)
			value.invalid_criteria[i] = org.omg.CosLifeCycle.NVPHelper.read(is);
		return value;
	}

	public synchronized static TypeCode type()
	{
		if (_tc == null)
		{
			StructMember[] size0 = new StructMember[1];
			size0[0] = new StructMember("invalid_criteria", org.omg.CORBA.ORB.init()
					.create_sequence_tc(0, org.omg.CosLifeCycle.NVPHelper.type()), null);
			_tc = org.omg.CORBA.ORB.init().create_exception_tc(InvalidCriteriaHelper.id(), "InvalidCriteria", size0);
		}
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, InvalidCriteria value)
	{
		os.write_string(InvalidCriteriaHelper.id());
		// The count goes before the elements; a null invalid_criteria array throws
		// NullPointerException here, after the id is already written.
		os.write_long(value.invalid_criteria.length);
		for (int i = 0; i < value.invalid_criteria.length; i++)
			org.omg.CosLifeCycle.NVPHelper.write(os, value.invalid_criteria[i]);
	}
}
