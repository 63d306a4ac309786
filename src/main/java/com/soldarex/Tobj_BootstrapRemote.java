/*
 * Connects to a remote domain given as "//host:port" by asking the domain's InitialReferences
 * object for its list of named references once, in the constructor. It narrows the references it
 * needs and stores them in refs under the names that resolve_initial_references answers. The
 * transaction and security currents are built over the delegated references in the same pass.
 * getUserTransaction lazily wraps the transaction current, destroy_current invalidates both
 * currents and drops that wrapper so the next call builds a new one, and register_callback_port
 * forwards to the domain's DelegatedBiDir reference.
 */
package com.soldarex;

import com.soldarex.Tobj.FactoryFinderHelper;
import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.RemoteSecurityLevel2CurrentImpl;
import com.soldarex.Tobj.RemoteTransactionCurrentImpl;
import com.soldarex.Tobj.RemoteUserTransactionImpl;
import com.soldarex.TobjInternal.InitRefListHolder;
import com.soldarex.TobjInternal.InitialReferences;
import com.soldarex.TobjInternal.InitialReferencesHelper;
import com.soldarex.TobjInternal.Version;
import com.soldarex.TobjInternal.VersionHolder;
import com.soldarex.TobjInternal.CallbackImpl.DelegatedBiDir;
import com.soldarex.TobjInternal.CallbackImpl.DelegatedBiDirHelper;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrentHelper;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticatorHelper;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Hashtable;

import javax.transaction.UserTransaction;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/** Bootstrap to a remote domain given as "//host:port": it asks the domain's
InitialReferences object (corbaloc key "InitialReferences") for its references once,
and hands out the FactoryFinder, SecurityCurrent, Authenticator, TransactionCurrent
and InterfaceRepository of that session.
*/
public class Tobj_BootstrapRemote extends Tobj_Bootstrap {
    private final HashMap refs = new HashMap(); // a name the domain lacks maps to null
    /**
     * Set only by the constructor; register_callback_port, destroy_current and getUserTransaction
     * use these fields without checking them.
     */
    private DelegatedBiDir bidir;
    private RemoteSecurityLevel2CurrentImpl scur;
    private RemoteTransactionCurrentImpl tcur;

    public Tobj_BootstrapRemote(ORB orb, String domain) throws InvalidDomain {
        // A null domain gives -1, so the test below rejects it before startsWith is reached;
        // lastIndexOf leaves any earlier colons in the host part.
        int colon = domain == null ? -1 : domain.lastIndexOf(':');
        // The colon must be at index 3 or later, so at least one host character follows the "//":
        // "//h:7001" has its colon at 3 and host "h".
        if (colon < 3 || !domain.startsWith("//"))
            throw new InvalidDomain();
        try {
            // The text after the last colon must parse as an int, so "//h:" or "//h:x" throws
            // NumberFormatException, which is turned into InvalidDomain below.
            int port = Integer.parseInt(domain.substring(colon + 1));
            // The host is the text between "//" and the colon, and the port is the parsed number,
            // so "//h:07001" becomes "corbaloc:iiop:1.2@h:7001/InitialReferences".
            InitialReferences ir = InitialReferencesHelper.narrow(orb.string_to_object(
                "corbaloc:iiop:1.2@" + domain.substring(2, colon) + ":" + port + "/InitialReferences"));
            VersionHolder version = new VersionHolder(new Version((byte)1, (byte)0));
            InitRefListHolder list = new InitRefListHolder();
            StringHolder env = new StringHolder();
            // A single remote call fills list with the domain's named references and env with a
            // string that is later handed to the security current.
            ir.get_references(version, list, env);
            // Maps each reported name to its resolved object; a name repeated in the list keeps
            // its last object.
            Hashtable dom = new Hashtable();
            for (int i = 0; i < list.value.length; i++)
                dom.put(list.value[i].name, orb.string_to_object(list.value[i].ref));
            // The domain's names differ from the keys handed out: DelegatedAuthenticator is stored
            // as Authenticator. Only FactoryFinder and Authenticator are narrowed, and
            // InterfaceRepository is stored as a plain object.
            refs.put("FactoryFinder", FactoryFinderHelper.narrow((org.omg.CORBA.Object)dom.get("FactoryFinder")));
            refs.put("InterfaceRepository", dom.get("InterfaceRepository"));
            refs.put("Authenticator", DelegatedAuthenticatorHelper.narrow((org.omg.CORBA.Object)dom.get("DelegatedAuthenticator")));
            bidir = DelegatedBiDirHelper.narrow((org.omg.CORBA.Object)dom.get("DelegatedBiDir"));
            tcur = new RemoteTransactionCurrentImpl(DelegatedCurrentHelper.narrow((org.omg.CORBA.Object)dom.get("DelegatedCurrent")));
            // The security current receives this bootstrap while construction is still running,
            // before the TransactionCurrent and SecurityCurrent entries are in refs.
            scur = new RemoteSecurityLevel2CurrentImpl(orb, this);
            scur.setSecUid(env.value);
        } catch (NumberFormatException e) {
            throw new InvalidDomain();
        } catch (SystemException e) {
            throw new InvalidDomain();
        }
        // Reached only when the try block finished, so tcur and scur are set by this point.
        refs.put("TransactionCurrent", tcur);
        refs.put("SecurityCurrent", scur);
    }

    public Tobj_BootstrapRemote(ORB orb, String domain, Applet applet) throws InvalidDomain {
        this(orb, domain);
    }

    /** Invalidates the transaction and security currents handed out */
    public void destroy_current() throws SystemException {
        tcur.invalidate();
        scur.invalidate();
        ucur = null;
    }

    /**
     * Synchronized so that concurrent first calls share one wrapper over tcur; after
     * destroy_current clears ucur, the next call builds a new wrapper over the same tcur that
     * destroy_current invalidated.
     */
    public synchronized UserTransaction getUserTransaction() throws SystemException {
        if (ucur == null)
            ucur = new RemoteUserTransactionImpl(tcur);
        return ucur;
    }

    public void register_callback_port(org.omg.CORBA.Object ref) throws SystemException {
        bidir.register_callback_port(ref);
    }

    public org.omg.CORBA.Object resolve_initial_references(String name)
    throws InvalidName, SystemException {
        // Any name outside the five keys the constructor puts, or one whose stored value is null,
        // raises InvalidName.
        if (refs.get(name) == null)
            throw new InvalidName();
        return (org.omg.CORBA.Object)refs.get(name);
    }
}
