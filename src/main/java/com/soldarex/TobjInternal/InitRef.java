/*
 * Pairs a name with a reference string in two public fields, which InitRefHelper marshals in
 * name-then-ref order.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.portable.IDLEntity;

public final class InitRef implements IDLEntity {
    public InitRef() {
    }

    public InitRef(String name, String ref) {
        this.name = name;
        this.ref = ref;
    }

    public String name;
    public String ref;
}
