/*
 * Presents credentials built from a RemoteSecurityLevel2CurrentImpl and a
 * RemotePrincipalAuthenticatorImpl. The attributes are read from the current once at construction
 * and filtered through the current on each get_attributes call. get_attributes and is_valid throw
 * BAD_INV_ORDER once the current reports itself invalid. Invocation options go through an optional
 * CredentialAccessor set by setCredAccess; until one is set, the getters return 0 and the setters
 * do nothing.
 */
package com.soldarex.Tobj;

import com.soldarex.util.VMCID;
import com.soldarex.weblogic.CredentialAccessor;

import org.omg.CORBA.CompletionStatus;
import org.omg.Security.SecAttribute;
import org.omg.SecurityLevel2._CredentialsStub;

public class RemoteCredentialsImpl extends _CredentialsStub {
    private RemoteSecurityLevel2CurrentImpl current;
    private RemotePrincipalAuthenticatorImpl auth;
    private SecAttribute[] attr;
    private CredentialAccessor credAccess;

    RemoteCredentialsImpl(RemoteSecurityLevel2CurrentImpl c, RemotePrincipalAuthenticatorImpl a) {
        super(null);
        current = c;
        auth = a;
        // The attributes are fetched once, with a null type list, and reused by every later
        // get_attributes call.
        attr = c.get_attributes(null);
    }

    public SecAttribute[] get_attributes(org.omg.Security.AttributeType[] attr_list) {

	if (!current.valid()) {
	    // The minor codes 1081 and 1082 tell apart an invalid-current failure in get_attributes
	    // from one in is_valid.
	    throw new org.omg.CORBA.BAD_INV_ORDER("", VMCID.gen(1081), CompletionStatus.COMPLETED_MAYBE);
	}
        return current.get_attributes(attr_list, attr);
    }

    public short invocation_options_required() {
        /* method defined in org.omg.SecurityLevel2 */
        return (credAccess != null) ? credAccess.getRequires() : (short)0;
    }

    public void invocation_options_required(short options) {
        /* method defined in org.omg.SecurityLevel2 */
        if (credAccess != null)
            credAccess.setRequires(options);
    }

    public short invocation_options_supported() {
        return (credAccess != null) ? credAccess.getSupports() : (short)0;
    }

    public void invocation_options_supported(short options) {
        if (credAccess != null)
            credAccess.setSupports(options);
    }

    public boolean is_valid(org.omg.TimeBase.UtcTHolder expiry_time) {
        /* method defined in org.omg.SecurityLevel2 */

	if (!current.valid()) {
	    throw new org.omg.CORBA.BAD_INV_ORDER("", VMCID.gen(1082), CompletionStatus.COMPLETED_MAYBE);
	}

        // When the authenticator is not logged on, false is returned and expiry_time is left
        // untouched.
        if (auth.logged_on == false)
            return false;

        expiry_time.value = new org.omg.TimeBase.UtcT();
        // A valid credential reports the largest representable time as its expiry.
        expiry_time.value.time = Long.MAX_VALUE;

        return true;
    }

    void setCredAccess(CredentialAccessor access) {
        credAccess = access;
    }
	public String toString() {
		return this.getClass().getName();
	}
}
