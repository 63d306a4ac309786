package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

/**
 * User exception with no fields; only the no-argument constructor exists.
 */
final public class NotImplemented extends org.omg.CORBA.UserException implements IDLEntity
{
	// constructors
	public NotImplemented() { super(); };
}
