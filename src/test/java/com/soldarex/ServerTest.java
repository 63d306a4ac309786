/*
 * Drives two server-side paths: Main.main running the startup classes listed in a properties file,
 * and the native bootstrap's SecurityCurrent answering for the client named by the thread's
 * RequestContext. Record adds its arguments to the static calls list and Fail throws. The context
 * made by serve counts its resolveClientID calls in the static resolved field, so both tallies
 * last as long as the JVM.
 */
package com.soldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soldarex.Tobj.FactoryFinderHelper;
import com.soldarex.Tobj.OrbSecurityCurrentImpl;
import com.soldarex.weblogic.CommonThreadStorage;
import com.soldarex.weblogic.Main;
import com.soldarex.weblogic.RequestContext;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.ORB;
import org.omg.Security.SecAttribute;
import org.omg.SecurityLevel2.Current;

import domain.Domain;

public class ServerTest {
	static final List<String> calls = new ArrayList<String>();
	static int resolved;

	public static class Record {
		public static void main(String[] args) { calls.add(String.join(",", args)); }
	}

	public static class Fail {
		public static void main(String[] args) { throw new IllegalStateException(args[0]); }
	}

	@Test
	public void mainRunsStartupClassesInFileOrderUntilOneThrows() throws Exception {
		String c = "weblogic.system.startupClass.", a = "weblogic.system.startupArgs.";
		File f = File.createTempFile("server", ".properties");
		f.deleteOnExit();
		// The keys are out of alphabetical order, so the expected result proves file order: zeta
		// runs with its argument string split on runs of spaces, alpha runs with none, mid throws
		// boom and beta is never reached.
		Files.write(f.toPath(), Arrays.asList(
			c + "zeta=" + Record.class.getName(), a + "zeta=1 two  3",
			c + "alpha=" + Record.class.getName(),
			c + "mid=" + Fail.class.getName(), a + "mid=boom",
			c + "beta=" + Record.class.getName()));
		try {
			Main.main(new String[] { f.getPath() });
			fail();
		} catch (IllegalStateException e) {
			assertEquals("boom", e.getMessage());
		}
		// String.join of alpha's empty argument array gives the empty string.
		assertEquals(Arrays.asList("1,two,3", ""), calls);
	}

	/**
	 * For each requested type in turn, appends every matching attribute value followed by a
	 * semicolon, then appends the attribute count; types 2 and 3 over four attributes naming alice
	 * and teller give alice;teller;4.
	 */
	static String values(SecAttribute[] attrs, int... types) {
		String s = "";
		for (int t : types)
			for (SecAttribute attr : attrs)
				if (attr.attribute_type.attribute_type == t)
					s += new String(attr.value) + ";";
		return s + attrs.length;
	}

	static void serve(int client, String principal, String name) {
		CommonThreadStorage.setContext(new RequestContext(null, new int[] { client, 2, 3, 4 }, principal, name) {
			public void resolveClientID(int[] id, String[] names) {
				resolved++;
				super.resolveClientID(id, names);
			}
		});
	}

	@Test
	public void nativeBootstrapAnswersForTheInvokingClient() throws Exception {
		int port = BootstrapTest.freePort();
		Domain domain = Domain.start(port, "stubs/java/domain/domain.properties");
		Properties props = Tobj_Bootstrap.getNativeProperties();
		props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		props.put("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:1000:100");
		ORB orb = ORB.init(new String[0], props);
		try {
			Tobj_Bootstrap bs = new Tobj_Bootstrap(orb, "//127.0.0.1:" + port);
			FactoryFinderHelper.narrow(bs.resolve_initial_references("FactoryFinder")).find_one_factory_by_id("Greeter");
			Current sc = (Current)bs.resolve_initial_references("SecurityCurrent");
			assertTrue(sc instanceof OrbSecurityCurrentImpl);

			Map<String, byte[]> token = new HashMap<String, byte[]>();
			for (String n : new String[] { "PRINCIPAL_NAME", "CLIENT_NAME", "GROUP_ID", "GROUP_NAME" })
				token.put(n, n.toLowerCase().getBytes());
			CommonThreadStorage.setContext(new RequestContext(token, null, null, null));
			// With a token set, types 2 to 5 read back the PRINCIPAL_NAME, CLIENT_NAME, GROUP_ID
			// and GROUP_NAME entries in that order.
			assertEquals("principal_name;client_name;group_id;group_name;4", values(sc.get_attributes(null), 2, 3, 4, 5));

			serve(1, "alice", "teller");
			assertEquals("alice;teller;4", values(sc.get_attributes(null), 2, 3));
			// A second context for client 1 still reads alice and teller, because the attributes
			// resolved for that client are reused; only the switch to client 7 resolves again,
			// which is why resolved ends at 2.
			serve(1, "other", "other");
			assertEquals("alice;teller;4", values(sc.get_attributes(null), 2, 3));
			serve(7, "bob", "clerk");
			assertEquals("bob;clerk;4", values(sc.get_attributes(null), 2, 3));
			assertEquals(2, resolved);

			// After destroy_current, the SecurityCurrent obtained earlier refuses calls with
			// BAD_INV_ORDER.
			bs.destroy_current();
			try {
				sc.get_attributes(null);
				fail();
			} catch (BAD_INV_ORDER e) {
			}
		} finally {
			// Clearing the thread's context and the singleton ORB class property keeps this test's
			// state from reaching later tests in the JVM.
			CommonThreadStorage.setContext(null);
			System.clearProperty("org.omg.CORBA.ORBSingletonClass");
			orb.shutdown(true);
			orb.destroy();
			domain.shutdown();
		}
	}
}
