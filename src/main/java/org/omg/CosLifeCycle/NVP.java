/*
 * Name and Any value pair, the element type of the criteria arrays taken by move and copy.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

final public class NVP implements IDLEntity
{
	// instance variables
	public String name;
	public org.omg.CORBA.Any value;
	
	// constructors
	public NVP() {};
	public NVP(String name, org.omg.CORBA.Any value) { this.name = name; this.value = value; };
}
