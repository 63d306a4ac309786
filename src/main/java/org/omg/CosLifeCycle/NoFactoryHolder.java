/*
 * Wraps one NoFactory for out and inout arguments; _read, _write and _type delegate to
 * NoFactoryHelper, and the no-argument constructor leaves value null.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class NoFactoryHolder implements Streamable
{
	public NoFactory value;

	public NoFactoryHolder() { this(null); }

	public NoFactoryHolder(NoFactory initial) { value = initial; }
	
	public void _read(InputStream i) { value = NoFactoryHelper.read(i); }
	
	public void _write(OutputStream o) { NoFactoryHelper.write(o, value); }
	
	public TypeCode _type() { return NoFactoryHelper.type(); }
}
