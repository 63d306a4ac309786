package com.soldarex;

import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.OrbSecurityCurrentImpl;

import java.applet.Applet;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/** Bootstrap inside a server (the native ORB): "SecurityCurrent" is the
security current of the client whose request the server is serving; the other
names resolve from the domain address as in Tobj_BootstrapRemote (the native
transport into the host is not rebuilt).
*/
public class Tobj_BootstrapNative extends Tobj_BootstrapRemote {
    private OrbSecurityCurrentImpl scur;

    public Tobj_BootstrapNative(ORB orb, String domain) throws InvalidDomain {
        super(orb, domain);
        // Made after super, which resolves the domain first.
        scur = new OrbSecurityCurrentImpl(orb, true);
    }

    /**
     * The applet is ignored.
     */
    public Tobj_BootstrapNative(ORB orb, String domain, Applet applet) throws InvalidDomain {
        this(orb, domain);
    }

    public void destroy_current() throws SystemException {
        // The inherited current is destroyed first, then the security current is invalidated.
        super.destroy_current();
        scur.invalidate();
    }

    public org.omg.CORBA.Object resolve_initial_references(String name)
    throws InvalidName, SystemException {
        // "SecurityCurrent" is answered here; every other name goes to the remote bootstrap.
        if ("SecurityCurrent".equals(name))
            return scur;
        return super.resolve_initial_references(name);
    }
}
