/*
 * Wraps one NotMovable for out and inout arguments; _read, _write and _type delegate to
 * NotMovableHelper, and value starts null with the no-argument constructor.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class NotMovableHolder implements Streamable
{
	public NotMovable value;

	public NotMovableHolder() { this(null); }

	public NotMovableHolder(NotMovable initial) { value = initial; }

	public void _read(InputStream i) { value = NotMovableHelper.read(i); }

	public void _write(OutputStream o) { NotMovableHelper.write(o, value); }

	public TypeCode _type() { return NotMovableHelper.type(); }
}
