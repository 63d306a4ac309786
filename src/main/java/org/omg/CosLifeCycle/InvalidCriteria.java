/*
 * The user exception raised with the criteria entries that were rejected, carried in
 * invalid_criteria.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

final public class InvalidCriteria extends org.omg.CORBA.UserException implements IDLEntity
{
	/**
	 * Criteria that were invalid.
	 */
	public NVP[] invalid_criteria;

	// constructors
	public InvalidCriteria() { super(); };
}
