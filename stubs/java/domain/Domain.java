// Stands in for the domain a client bootstraps to: its IIOP listener and the
// services behind it (InitialReferences, FactoryFinder, callback ports,
// interface repository, delegated authenticator and transaction current).
package domain;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TypeCode;

public class Domain {
	final ORB orb;
	private final Properties settings = new Properties();
	final Map<String, org.omg.CORBA.Object> factories = new TreeMap<String, org.omg.CORBA.Object>();
	final List<org.omg.CORBA.Object> ports = new Vector<org.omg.CORBA.Object>();
	final org.omg.CORBA.Object factoryFinder, biDir, repository;
	private int sessions;

	private Domain(int port, String settingsFile) throws IOException {
		InputStream in = new FileInputStream(settingsFile);
		try { settings.load(in); } finally { in.close(); }
		Properties props = new Properties();
		props.put("com.sun.corba.ee.POA.ORBPersistentServerPort", String.valueOf(port));
		props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		orb = ORB.init(new String[0], props);
		for (String name : settings.stringPropertyNames())
			if (name.startsWith("factory."))
				factories.put(name.substring(8), connect(new FactoryServant(this, settings.getProperty(name))));
		factoryFinder = connect(new FactoryFinderServant(this));
		biDir = connect(new BiDirServant(this));
		repository = "none".equals(settings.getProperty("repository")) ? null : connect(new RepositoryServant(this));
		try {
			((com.sun.corba.ee.impl.orb.ORBImpl) orb).register_initial_reference("InitialReferences",
				connect(new InitialReferencesServant(this)));
		} catch (org.omg.CORBA.ORBPackage.InvalidName e) {
			throw new IllegalStateException(e);
		}
	}

	public static Domain start(int port, String settingsFile) throws IOException {
		return new Domain(port, settingsFile);
	}

	public static void main(String[] args) throws Exception {
		Domain d = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("domain listening on //127.0.0.1:" + args[0]);
		d.orb.run();
	}

	public void shutdown() {
		orb.shutdown(true);
		orb.destroy();
	}

	public Properties settings() {
		return settings;
	}

	/** The callback ports registered so far. */
	public List<org.omg.CORBA.Object> ports() {
		return ports;
	}

	org.omg.CORBA.Object connect(org.omg.CORBA.Object servant) {
		orb.connect(servant);
		return servant;
	}

	synchronized int newSession() {
		return ++sessions;
	}

	/** Adds to a request's argument list one argument of the given mode (ARG_IN, ARG_OUT, ARG_INOUT) and type. */
	Any arg(NVList list, int mode, TypeCode type) {
		Any a = orb.create_any();
		a.type(type);
		list.add_value("", a, mode);
		return a;
	}

	/** Reads a request's in arguments, one Any for each TypeCode. */
	Any[] args(ServerRequest r, TypeCode... types) {
		NVList list = orb.create_list(types.length);
		Any[] a = new Any[types.length];
		for (int i = 0; i < a.length; i++)
			a[i] = arg(list, ARG_IN.value, types[i]);
		r.arguments(list);
		return a;
	}
}
