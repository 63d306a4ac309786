/*
 * Extends the CosLifeCycle FactoryFinder with lookups by id or key, which return every match or
 * just one, and with a listing of all registered factories. Any of these can fail with
 * CannotProceed or RegistrarNotAvailable.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosNaming.NameComponent;

public interface FactoryFinder
	extends org.omg.CORBA.Object, IDLEntity, org.omg.CosLifeCycle.FactoryFinder
{
	public org.omg.CORBA.Object[] find_factories_by_id(String factory_id)
		throws NoFactory, CannotProceed, RegistrarNotAvailable;


	public org.omg.CORBA.Object find_one_factory(NameComponent[] factory_key)
		throws NoFactory, CannotProceed, RegistrarNotAvailable;


	/**
	 * The client example calls this lookup by id and then sends "create" to the factory it
	 * returns.
	 */
	public org.omg.CORBA.Object find_one_factory_by_id(String factory_id)
		throws NoFactory, CannotProceed, RegistrarNotAvailable;


	public FactoryComponent[] list_factories()
		throws CannotProceed, RegistrarNotAvailable;
}
