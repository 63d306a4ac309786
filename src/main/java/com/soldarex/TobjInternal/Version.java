/*
 * A major and minor version number, each held as a signed byte in public fields.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.portable.IDLEntity;

public final class Version implements IDLEntity {
    /**
     * Both numbers stay 0 until set.
     */
    public Version() {
    }

    public Version(byte major, byte minor) {
        this.major = major;
        this.minor = minor;
    }

    public byte major;
    public byte minor;
}
