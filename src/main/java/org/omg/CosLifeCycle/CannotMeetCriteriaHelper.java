/*
 * Marshals the CannotMeetCriteria exception as its repository id string followed by the
 * unmet_criteria sequence through CriteriaHelper. read discards the leading id without comparing
 * it, and the exception TypeCode is built once and cached.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class CannotMeetCriteriaHelper
{
	// Static helper, not meant to be instantiated:
	private CannotMeetCriteriaHelper() {};
	private static TypeCode _tc;

	public static CannotMeetCriteria extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosLifeCycle/CannotMeetCriteria:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, CannotMeetCriteria that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		CannotMeetCriteriaHelper.write(out, that);
		a.read_value(out.create_input_stream(), CannotMeetCriteriaHelper.type());
	}

	public static CannotMeetCriteria read(org.omg.CORBA.portable.InputStream is)
	{
		CannotMeetCriteria value = new CannotMeetCriteria();
		// The id is read only to move the stream past it, so the criteria are decoded from the
		// bytes that follow it.
		is.read_string();
		value.unmet_criteria = CriteriaHelper.read(is);
		return value;
	}

	public synchronized static TypeCode type()
	{
		if (_tc == null)
		{
			StructMember[] size0 = new StructMember[1];
			size0[0] = new StructMember("unmet_criteria", CriteriaHelper.type(), null);
			// The single member reuses the Criteria alias TypeCode, so the exception's type nests
			// the sequence of name-value pairs.
			_tc = org.omg.CORBA.ORB.init().create_exception_tc(CannotMeetCriteriaHelper.id(), "CannotMeetCriteria", size0);
		}
		return _tc;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, CannotMeetCriteria value)
	{
		os.write_string(CannotMeetCriteriaHelper.id());
		CriteriaHelper.write(os, value.unmet_criteria);
	}
}
