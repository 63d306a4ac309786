package com.soldarex;

import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.UserTransactionImpl;
import com.soldarex.util.Messages;
import com.soldarex.util.VMCID;

import java.applet.Applet;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

import javax.transaction.UserTransaction;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;

/** Bootstrap object that forwards its operations to a delegate,
either Tobj_BootstrapNative or Tobj_BootstrapRemote depending on the ORB class.
*/
public class Tobj_Bootstrap {
    /**
     * Every public operation forwards to dlg, and only getDlg sets it. Subclasses built through
     * the protected constructor have a null dlg, so they must override these operations.
     */
    private Tobj_Bootstrap dlg;
    protected UserTransactionImpl    ucur = null;

    /** This constructor is protected so it is only used by subclasses */
    protected Tobj_Bootstrap() {
    }

	/** Initializes the bootstrap for the given domain, using the delegate
	    that matches the ORB.
	*/
	public Tobj_Bootstrap(ORB orb, String domain)
    throws SystemException, InvalidDomain {
        getDlg(orb, domain, null, false);
    }

	/** Initializes the bootstrap for the given domain and applet, using the delegate
	    that matches the ORB.
	*/
	public Tobj_Bootstrap(ORB orb, String domain, Applet applet)
    throws SystemException, InvalidDomain {
        getDlg(orb, domain, applet, true);
    }

	/** Destroys the current transaction object of the delegate */
    public void destroy_current() throws SystemException {
    	dlg.destroy_current();
        // The cached UserTransaction is cleared only after the delegate has destroyed its current
        // without throwing.
        ucur = null;
    }

    private void getDlg(ORB orb, String domain, Applet applet, boolean isApplet)
    throws InvalidDomain {
        if (orb == null) {
            // A null ORB is rejected before any reflection, with minor code VMCID.gen(1001).
            String msg = Messages.format(Messages.IJTPFW_CAT, 1, "ERROR: Missing ORB argument to Tobj_Bootstrap");
            throw new BAD_PARAM(msg, VMCID.gen(1001), CompletionStatus.COMPLETED_MAYBE);
        }
        String dlgName;
        // This compares exact class names, so a subclass of the native ORB gets the remote
        // delegate.
        if (orb.getClass().getName().equals("com.soldarex.CORBA.tgiop.ORB"))
            dlgName = "com.soldarex.Tobj_BootstrapNative";
        else
            dlgName = "com.soldarex.Tobj_BootstrapRemote";
        Constructor c;
        try {
            Class cl = Class.forName(dlgName);
            // The isApplet flag, not the applet value, selects the (ORB, String, Applet)
            // constructor. The applet constructor therefore passes a null applet through
            // unchanged.
            Class [] pt = new Class[isApplet ? 3 : 2];
            pt[0] = Class.forName("org.omg.CORBA.ORB");
            pt[1] = Class.forName("java.lang.String");
            if (isApplet)
                pt[2] = Class.forName("java.applet.Applet");
            c = cl.getConstructor(pt);
        } catch (Throwable t) {
            // Any failure to load the delegate class or find a matching public constructor becomes
            // INTERNAL.
            String msg = Messages.format(Messages.IJTPFW_CAT, 2, "ERROR: Cannot find class {0}", dlgName);
            throw new INTERNAL(msg, VMCID.gen(1002), CompletionStatus.COMPLETED_MAYBE);
        }
        Object o[] = new Object[isApplet ? 3 : 2];
        o[0] = orb;
        o[1] = domain;
        if (isApplet)
            o[2] = applet;
        try {
            // The delegate must extend Tobj_Bootstrap, or this cast fails.
            dlg = (Tobj_Bootstrap)c.newInstance(o);
        } catch (InstantiationException e) {
            String msg = Messages.format(Messages.IJTPFW_CAT, 3, "ERROR: Cannot instantiate delegate bootstrap");
            throw new INTERNAL(msg, VMCID.gen(1003), CompletionStatus.COMPLETED_MAYBE);
        } catch (InvocationTargetException e) {
            // Constructor failures are unwrapped. RuntimeExceptions, including CORBA
            // SystemExceptions, and InvalidDomain propagate unchanged. Anything else becomes
            // INTERNAL.
            Throwable t = e.getTargetException();
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof InvalidDomain)
                throw (InvalidDomain)t;
            String msg = Messages.format(Messages.IJTPFW_CAT, 4,"ERROR: Cannot execute delegate bootstrap constructor");
            throw new INTERNAL(msg, VMCID.gen(1004), CompletionStatus.COMPLETED_MAYBE);
        } catch (IllegalAccessException e) {
            String msg = Messages.format(Messages.IJTPFW_CAT, 5,"ERROR: Cannot access delegate bootstrap constructor");
            throw new INTERNAL(msg, VMCID.gen(1005), CompletionStatus.COMPLETED_MAYBE);
        }
    }

    /** Returns ORB properties selecting the native ORB classes; the singleton
	class is also set as a system property. */
	public static Properties getNativeProperties() {
		Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.soldarex.CORBA.tgiop.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass", "com.soldarex.CORBA.tgiop.ORBSingleton");
        // The singleton class is also set globally because the no-argument ORB.init() reads system
        // properties, not the returned Properties.
        System.setProperty("org.omg.CORBA.ORBSingletonClass", "com.soldarex.CORBA.tgiop.ORBSingleton");
        return props;
    }

    /** Returns ORB properties with the local host address as server host, or null if it is unknown */
    public static Properties getRemoteProperties() {
        Properties props = new Properties();
        try {
            // The same address is stored under both ORB property keys. Callers must handle the
            // null returned when the local host cannot be resolved.
            String hostaddr = InetAddress.getLocalHost().getHostAddress();
            props.put("com.sun.CORBA.ORBServerHost", hostaddr);
            props.put("com.soldarex.CORBA.ORBServerHost", hostaddr);
            return(props);
        } catch (UnknownHostException e) {
            return(null);
        }
    }

    /** This operation returns the delegate's UserTransaction object */
    public UserTransaction getUserTransaction() throws SystemException {
        return(dlg.getUserTransaction());
    }

    public void register_callback_port(org.omg.CORBA.Object ref)
    throws SystemException {
        try {
            // Only ObjectImpl references are checked. ObjectImpl._get_delegate itself throws
            // BAD_OPERATION when no delegate is set. Either way, the BAD_OPERATION is reported as
            // BAD_INV_ORDER with minor code 2.
            if (ref instanceof ObjectImpl)                  // An object without a
                if (((ObjectImpl)ref)._get_delegate() == null)  //   delegate has not
                    throw new BAD_OPERATION();          //   been started
        } catch (BAD_OPERATION e) {
            throw new BAD_INV_ORDER("start_XXX() not called...", 2, CompletionStatus.COMPLETED_NO);
        }
        dlg.register_callback_port(ref);
    }

    /** Returns the object reference for the named initial reference, as resolved by the delegate.
	*/
    public org.omg.CORBA.Object resolve_initial_references(String name)
    throws InvalidName, SystemException {
        return(dlg.resolve_initial_references(name));
    }

}
