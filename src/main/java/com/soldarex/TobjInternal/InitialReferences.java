/*
 * Declares three remote operations: get one object by id, fetch the versioned reference list
 * together with an environment string, and list object ids.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.IDLEntity;

public interface InitialReferences
        extends org.omg.CORBA.Object, IDLEntity {
    public org.omg.CORBA.Object get(String objectId);


    public void get_references(VersionHolder initialReferencesVersion, InitRefListHolder initialReferences, StringHolder environmentInfo);


    public String[] list();
}
