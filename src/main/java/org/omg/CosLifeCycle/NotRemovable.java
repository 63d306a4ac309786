/*
 * User exception carrying a reason string; the no-argument constructor leaves reason null.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

final public class NotRemovable extends org.omg.CORBA.UserException implements IDLEntity
{
	/**
	 * Reason why object not removable.
	 */
	public String reason;
	
	// constructors
	public NotRemovable() { super(); };
	public NotRemovable(String reason) { this.reason = reason; };
}
