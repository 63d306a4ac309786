/*
 * Tests bootstrapping against the running domain from DomainTestBase: resolving initial
 * references, refusing bad addresses, finding factories and creating objects through them, and
 * registering a callback port. The create helper makes the string-in, string-out dynamic request
 * that the factory test relies on.
 */
package com.soldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soldarex.Tobj.FactoryComponent;
import com.soldarex.Tobj.FactoryFinder;
import com.soldarex.Tobj.FactoryFinderHelper;
import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.PrincipalAuthenticator;

import org.junit.Test;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DefinitionKind;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.Request;
import org.omg.CORBA.RepositoryHelper;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosNaming.NameComponent;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.Status;

import domain.Domain;

public class BootstrapTest extends DomainTestBase {
	@Test
	public void bootstrapResolvesTheDomainsObjects() throws Exception {
		Tobj_Bootstrap bs = new Tobj_Bootstrap(orb, address);
		assertEquals(DefinitionKind.dk_Repository,
			RepositoryHelper.narrow(bs.resolve_initial_references("InterfaceRepository")).def_kind());
		// The security level reported by the authenticator must equal the auth.level setting of
		// the running domain.
		org.omg.SecurityLevel2.Current sc = (org.omg.SecurityLevel2.Current)bs.resolve_initial_references("SecurityCurrent");
		assertEquals(Integer.parseInt(domain.settings().getProperty("auth.level")),
			((PrincipalAuthenticator)sc.principal_authenticator()).get_auth_type().value());
		Current tc = (Current)bs.resolve_initial_references("TransactionCurrent");
		assertEquals(Status.StatusNoTransaction, tc.get_status());
		try {
			bs.resolve_initial_references("NameService");
			fail();
		} catch (InvalidName e) {
		}
		// After destroy_current, the transaction current obtained earlier must refuse calls with
		// BAD_INV_ORDER.
		bs.destroy_current();
		try {
			tc.get_status();
			fail();
		} catch (BAD_INV_ORDER e) {
		}
		// Each address must be refused with InvalidDomain: the valid address with its first two
		// characters cut, one with a non-numeric port, and one at a port from freePort().
		for (String bad : new String[] { address.substring(2), "//127.0.0.1:x", "//127.0.0.1:" + freePort() })
			try {
				new Tobj_Bootstrap(orb, bad);
				fail(bad);
			} catch (InvalidDomain e) {
			}
		// a domain without an interface repository still gives a bootstrap
		java.io.File settings = java.io.File.createTempFile("domain", ".properties");
		settings.deleteOnExit();
		java.nio.file.Files.write(settings.toPath(), "repository=none\n".getBytes());
		int port = freePort();
		Domain bare = Domain.start(port, settings.getPath());
		// Only InvalidName is caught, so a failed FactoryFinder assertion still fails the test.
		// Reaching the InterfaceRepository lookup requires that assertion to pass, and finally
		// shuts the extra domain down either way.
		try {
			Tobj_Bootstrap other = new Tobj_Bootstrap(orb, "//127.0.0.1:" + port);
			assertTrue(other.resolve_initial_references("FactoryFinder")._is_a("IDL:soldarex.com/Tobj/FactoryFinder:1.0"));
			other.resolve_initial_references("InterfaceRepository");
			fail();
		} catch (InvalidName e) {
		} finally {
			bare.shutdown();
		}
	}

	/**
	 * The return type is set before invoke so the reply string can be decoded; for example create
	 * on the Greeter factory with "test" yields "Hello, test!".
	 */
	static String create(org.omg.CORBA.Object factory, String arg) {
		Request r = factory._request("create");
		r.add_in_arg().insert_string(arg);
		r.set_return_type(orb.get_primitive_tc(TCKind.tk_string));
		r.invoke();
		return r.return_value().extract_string();
	}

	@Test
	public void factoryFinderFindsAndListsFactories() throws Exception {
		FactoryFinder ff = FactoryFinderHelper.narrow(new Tobj_Bootstrap(orb, address).resolve_initial_references("FactoryFinder"));
		assertEquals("Hello, test!", create(ff.find_one_factory_by_id("Greeter"), "test"));
		NameComponent[] key = { new NameComponent("Teller", "FactoryInterface") };
		assertEquals("Teller open for x", create(ff.find_factories(key)[0], "x"));
		FactoryComponent[] list = ff.list_factories();
		// Exactly two factories are expected, with Greeter listed first.
		assertEquals(2, list.length);
		assertEquals("Greeter", list[0].factory_key[0].id);
		assertEquals("Hello, y!", create(list[0].factory_ior, "y"));
		try {
			ff.find_one_factory_by_id("Nope");
			fail();
		} catch (NoFactory e) {
			// NoFactory carries back the key that was searched for.
			assertEquals("Nope", e.search_key[0].id);
		}
	}

	@Test
	public void callbackPortReachesTheDomain() throws Exception {
		Tobj_Bootstrap bs = new Tobj_Bootstrap(orb, address);
		DynamicImplementation port = new DynamicImplementation() {
			public String[] _ids() { return new String[] { "IDL:soldarex.com/test/Port:1.0" }; }
			public void invoke(ServerRequest r) { throw new BAD_OPERATION(); }
		};
		// A servant not yet connected to an ORB is refused with BAD_INV_ORDER. Once it is
		// connected, registration succeeds and the domain's most recently recorded port answers to
		// the servant's id.
		try {
			bs.register_callback_port(port);
			fail();
		} catch (BAD_INV_ORDER e) {
		}
		orb.connect(port);
		bs.register_callback_port(port);
		org.omg.CORBA.Object kept = domain.ports().get(domain.ports().size() - 1);
		assertTrue(kept._is_a("IDL:soldarex.com/test/Port:1.0"));
	}
}
