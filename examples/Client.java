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

/** Example client: java Client //HOST:PORT [FACTORY_ID]
Bootstraps to the domain, calls a factory found by id, lists the factories
and registers a callback port. */
public class Client {
    public static void main(String[] args) throws Exception {
        String factoryId = args.length > 1 ? args[1] : "Greeter";
        Properties props = new Properties();
        props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        ORB orb = ORB.init(new String[0], props);
        Tobj_Bootstrap bootstrap = new Tobj_Bootstrap(orb, args[0]);

        FactoryFinder finder = FactoryFinderHelper.narrow(bootstrap.resolve_initial_references("FactoryFinder"));
        org.omg.CORBA.Object factory = finder.find_one_factory_by_id(factoryId);
        Request request = factory._request("create");
        request.add_in_arg().insert_string("client");
        request.set_return_type(orb.get_primitive_tc(TCKind.tk_string));
        request.invoke();
        System.out.println(factoryId + " answers: " + request.return_value().extract_string());

        FactoryComponent[] factories = finder.list_factories();
        for (int i = 0; i < factories.length; i++)
            System.out.println("factory: " + factories[i].factory_key[0].id + " (" + factories[i].factory_key[0].kind + ")");

        DynamicImplementation port = new DynamicImplementation() {
            public String[] _ids() { return new String[] { "IDL:soldarex.com/examples/CallbackPort:1.0" }; }
            public void invoke(ServerRequest r) { throw new BAD_OPERATION(r.operation()); }
        };
        orb.connect(port);
        bootstrap.register_callback_port(port);
        System.out.println("callback port registered");

        bootstrap.destroy_current();
        orb.shutdown(true);
        orb.destroy();
    }
}
