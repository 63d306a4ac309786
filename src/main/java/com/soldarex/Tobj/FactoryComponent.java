/*
 * An IDL struct that pairs a factory's CosLifeCycle key with its object reference. The fields are
 * public, as in the usual mapping.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

public final class FactoryComponent implements IDLEntity {
    /**
     * Fields stay null until the helper's read fills them.
     */
    public FactoryComponent() {
    }

    public FactoryComponent(NameComponent[] factory_key, org.omg.CORBA.Object factory_ior) {
        this.factory_key = factory_key;
        this.factory_ior = factory_ior;
    }

    public NameComponent[] factory_key;
    public org.omg.CORBA.Object factory_ior;
}
