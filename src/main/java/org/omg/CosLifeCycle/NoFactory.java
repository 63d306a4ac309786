/*
 * User exception that carries a search key of name components; the no-argument constructor leaves
 * search_key null.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

final public class NoFactory extends org.omg.CORBA.UserException implements IDLEntity
{
	/**
	 * Search key.
	 */
	public NameComponent[] search_key;

	// constructors
	public NoFactory() { super(); };
	public NoFactory(NameComponent[] search_key) { this.search_key = search_key; };
}
