package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote interface; the only user exception find_factories declares is NoFactory.
 */
public interface FactoryFinder extends org.omg.CORBA.Object, IDLEntity
{
    /**
     * Find the factories registered under a key.
     * @return the factories
     * @param factory_key the key
     */
    public org.omg.CORBA.Object[] find_factories(org.omg.CosNaming.NameComponent[] factory_key) throws org.omg.CosLifeCycle.NoFactory;
}
