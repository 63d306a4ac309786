/*
 * Wraps one NotCopyable for out and inout arguments; _read, _write and _type delegate to
 * NotCopyableHelper, and value starts null with the no-argument constructor.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class NotCopyableHolder implements Streamable
{
	public NotCopyable value;

	public NotCopyableHolder() { this(null); }

	public NotCopyableHolder(NotCopyable initial) { value = initial; }

	public void _read(InputStream i) { value = NotCopyableHelper.read(i); }

	public void _write(OutputStream o) { NotCopyableHelper.write(o, value); }

	public TypeCode _type() { return NotCopyableHelper.type(); }
}
