/*
 * Holds one NVP for out and inout arguments; stream reading, writing and the TypeCode all come
 * from NVPHelper, and value stays null until set or read.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class NVPHolder implements Streamable
{
	public NVP value;

	public NVPHolder() { this(null); }

	public NVPHolder(NVP initial) { value = initial; }

	public void _read(InputStream i) { value = NVPHelper.read(i); }

	public void _write(OutputStream o) { NVPHelper.write(o, value); }

	public TypeCode _type() { return NVPHelper.type(); }
}
