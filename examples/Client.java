/*
 * Shows one client's whole path through the domain, step by step: bootstrap, optional logon, a
 * transactional dynamic call to one factory, then a factory listing and callback registration. It
 * ends by tearing everything down in reverse. Each step uses objects the earlier steps produced:
 * the bootstrap yields the finder, the transaction and the security current, and the ORB serves
 * the callback port. Any CORBA or transaction failure leaves main as an exception, except a
 * refused logon, which exits with status 1.
 */
import com.soldarex.Tobj.FactoryComponent;
import com.soldarex.Tobj.FactoryFinder;
import com.soldarex.Tobj.FactoryFinderHelper;
import com.soldarex.Tobj_Bootstrap;

import java.util.Properties;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/** Example client: java Client //HOST:PORT|POOL [FACTORY_ID [USER CLIENT SYSTEM_PASSWORD USER_PASSWORD]]
Bootstraps to the domain (logging on when a user is given), calls a factory found by id, lists the factories
and registers a callback port. */
public class Client {
    public static void main(String[] args) throws Exception {
        // With only the domain argument the client looks up the "Greeter" factory.
        String factoryId = args.length > 1 ? args[1] : "Greeter";
        Properties props = new Properties();
        // Gives the ORB the host it uses for objects it serves itself, such as the callback port
        // connected below.
        props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        ORB orb = ORB.init(new String[0], props);
        Tobj_Bootstrap bootstrap = args[0].startsWith("//") ? new Tobj_Bootstrap(orb, args[0])
            : com.soldarex.BootstrapFactory.getClientContext(args[0]);   // a pool started before, e.g. by PoolStartup
        com.soldarex.Tobj.PrincipalAuthenticator auth = null;
        // Logon needs all four of arguments 2 to 5, so with fewer than six arguments the extra
        // ones are ignored and no logon happens.
        if (args.length > 5) {
            auth = (com.soldarex.Tobj.PrincipalAuthenticator)((org.omg.SecurityLevel2.Current)bootstrap.resolve_initial_references("SecurityCurrent")).principal_authenticator();
            if (auth.logon(args[2], args[3], args[4], args[5], null) != org.omg.Security.AuthenticationStatus.SecAuthSuccess) {
                System.out.println("logon of " + args[2] + " failed");
                System.exit(1);
            }
            System.out.println("logged on as " + args[2]);
        }

        FactoryFinder finder = FactoryFinderHelper.narrow(bootstrap.resolve_initial_references("FactoryFinder"));
        org.omg.CORBA.Object factory = finder.find_one_factory_by_id(factoryId);
        javax.transaction.UserTransaction tx = bootstrap.getUserTransaction();
        // Indexed by the javax.transaction.Status codes 0 to 6, so getStatus() of 0 prints
        // "active" and 6 prints "no transaction".
        String[] status = { "active", "marked rollback", "prepared", "committed", "rolled back", "unknown", "no transaction" };
        tx.begin();
        System.out.println("transaction status: " + status[tx.getStatus()]);
        // A dynamic request needs no compiled stub: "create" is sent with one string argument and
        // a declared string result.
        Request request = factory._request("create");
        request.add_in_arg().insert_string("client");
        // Without this declared return type, return_value() could not be extracted as a string.
        request.set_return_type(orb.get_primitive_tc(TCKind.tk_string));
        request.invoke();
        System.out.println(factoryId + " answers: " + request.return_value().extract_string());
        tx.commit();
        System.out.println("transaction committed, status: " + status[tx.getStatus()]);

        FactoryComponent[] factories = finder.list_factories();
        for (int i = 0; i < factories.length; i++)
            System.out.println("factory: " + factories[i].factory_key[0].id + " (" + factories[i].factory_key[0].kind + ")");

        // A dynamic servant that only reports its repository id; any operation invoked on it fails
        // with BAD_OPERATION carrying the operation name.
        DynamicImplementation port = new DynamicImplementation() {
            public String[] _ids() { return new String[] { "IDL:soldarex.com/examples/CallbackPort:1.0" }; }
            public void invoke(ServerRequest r) { throw new BAD_OPERATION(r.operation()); }
        };
        // Connecting first gives the servant an object reference on this ORB, which registration
        // needs.
        orb.connect(port);
        bootstrap.register_callback_port(port);
        System.out.println("callback port registered");

        if (auth != null) {
            auth.logoff();
            System.out.println("logged off");
        }
        // Teardown runs in reverse order of setup: the bootstrap's current first, then the ORB is
        // shut down, waiting for calls in progress, and only then destroyed.
        bootstrap.destroy_current();
        orb.shutdown(true);
        orb.destroy();
    }
}
