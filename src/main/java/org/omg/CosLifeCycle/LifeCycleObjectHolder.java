/*
 * Carries one LifeCycleObject reference for out and inout parameters, delegating stream reading,
 * writing and TypeCode lookup to LifeCycleObjectHelper, so _read yields a narrowed reference or
 * null.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class LifeCycleObjectHolder implements Streamable
{
	public LifeCycleObject value;

	public LifeCycleObjectHolder() { this(null); }

	public LifeCycleObjectHolder(LifeCycleObject initial) { value = initial; }

	public void _read(InputStream i) { value = LifeCycleObjectHelper.read(i); }

	public void _write(OutputStream o) { LifeCycleObjectHelper.write(o, value); }

	public TypeCode _type() { return LifeCycleObjectHelper.type(); }
}
