package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

/**
 * It has only a no-argument constructor, so unmet_criteria stays null until set.
 */
final public class CannotMeetCriteria extends org.omg.CORBA.UserException implements IDLEntity
{
	/**
	 * Criteria that could not be met.
	 */
	public NVP[] unmet_criteria;

	// constructors
	public CannotMeetCriteria() { super(); };
}
