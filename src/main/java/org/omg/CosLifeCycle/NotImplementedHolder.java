/*
 * Wraps one NotImplemented for out and inout arguments; _read, _write and _type delegate to
 * NotImplementedHelper, and the no-argument constructor leaves value null until set or read.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class NotImplementedHolder implements Streamable
{
	public NotImplemented value;

	public NotImplementedHolder() { this(null); }

	public NotImplementedHolder(NotImplemented initial) { value = initial; }
	
	public void _read(InputStream i) { value = NotImplementedHelper.read(i); }
	
	public void _write(OutputStream o) { NotImplementedHelper.write(o, value); }
	
	public TypeCode _type() { return NotImplementedHelper.type(); }
}
