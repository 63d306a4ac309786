/*
 * User exception carrying a reason string; the no-argument constructor leaves reason null.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

final public class NotCopyable extends org.omg.CORBA.UserException implements IDLEntity
{
	/**
	 * Reason why object not copyable.
	 */
	public String reason;
	
	// constructors
	public NotCopyable() { super(); };
	public NotCopyable(String reason) { this.reason = reason; };
}
