package com.soldarex.TobjInternal;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.IDLEntity;

public abstract interface InitialReferences
        extends org.omg.CORBA.Object, IDLEntity {
    public abstract org.omg.CORBA.Object get(String objectId);


    public abstract void get_references(VersionHolder initialReferencesVersion, InitRefListHolder initialReferences, StringHolder environmentInfo);


    public abstract String[] list();
}
