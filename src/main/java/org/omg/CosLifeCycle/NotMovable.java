/*
 * User exception carrying a reason string; the no-argument constructor leaves reason null.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

final public class NotMovable extends org.omg.CORBA.UserException implements IDLEntity
{
	/**
	 * Reason why object not movable.
	 */
	public String reason;

	// constructors
	public NotMovable() { super(); };
	public NotMovable(String reason) { this.reason = reason; };
}
