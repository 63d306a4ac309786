/*
 * Wraps one InvalidCriteria so it can be passed as an out or inout argument; _read, _write and
 * _type each delegate to InvalidCriteriaHelper, and the no-argument constructor leaves value null.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class InvalidCriteriaHolder implements Streamable
{
	public InvalidCriteria value;

	public InvalidCriteriaHolder()
	{
		this(null);
	}

	public InvalidCriteriaHolder(InvalidCriteria initial)
	{
		value = initial;
	}

	public void _read(InputStream i)
	{
		value = InvalidCriteriaHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		InvalidCriteriaHelper.write(o, value);
	}

	public TypeCode _type()
	{
		return InvalidCriteriaHelper.type();
	}
}
