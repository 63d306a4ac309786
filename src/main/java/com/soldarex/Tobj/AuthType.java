/*
 * An IDL enum of three authentication kinds, as the usual Java mapping: one shared instance per
 * value plus its int code 0 to 2.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class AuthType implements IDLEntity {
    public static final int _TOBJ_NOAUTH = 0;
    public static final int _TOBJ_SYSAUTH = 1;
    public static final int _TOBJ_APPAUTH = 2;
    public static final AuthType TOBJ_NOAUTH = new AuthType(_TOBJ_NOAUTH);
    public static final AuthType TOBJ_SYSAUTH = new AuthType(_TOBJ_SYSAUTH);
    public static final AuthType TOBJ_APPAUTH = new AuthType(_TOBJ_APPAUTH);

    public int value() {
        return this._value;
    }

    /**
     * Hands back the shared instances, so values compare with ==; any code outside 0 to 2, such as
     * one read off the wire, raises BAD_PARAM.
     */
    public static final AuthType from_int(int value) throws BAD_PARAM {
        switch (value) {
            case _TOBJ_NOAUTH:
                return TOBJ_NOAUTH;
            case _TOBJ_SYSAUTH:
                return TOBJ_SYSAUTH;
            case _TOBJ_APPAUTH:
                return TOBJ_APPAUTH;
            default:
                throw new BAD_PARAM();
        }
    }

    private int _value;

    /**
     * Being private, the constructor limits AuthType to the three constants above.
     */
    private AuthType(int i) {
        this._value = i;
    }
}
