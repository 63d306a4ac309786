/*
 * Each test resolves a fresh SecurityCurrent through a new Tobj_Bootstrap on the shared ORB and
 * address, drives its PrincipalAuthenticator and reads identities back by attribute type. All
 * tests share one domain and one ORB. For that reason the auth.level change is undone in a finally
 * block, while the CredentialAccessor registered on the ORB stays for any test that runs later.
 */
package com.soldarex.Tobj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soldarex.Tobj_Bootstrap;
import com.soldarex.weblogic.CredentialAccessor;


import org.junit.Test;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.Security.AttributeListHolder;
import org.omg.Security.CredentialType;
import org.omg.Security.OpaqueHolder;
import org.omg.Security.SecAttribute;
import org.omg.SecurityLevel2.Credentials;
import org.omg.SecurityLevel2.CredentialsHolder;
import org.omg.SecurityLevel2.Current;
import org.omg.TimeBase.UtcTHolder;

import static org.omg.Security.AuthenticationStatus.SecAuthFailure;
import static org.omg.Security.AuthenticationStatus.SecAuthSuccess;

import com.soldarex.DomainTestBase;

public class SecurityTest extends DomainTestBase {
	static final int CERT = 1128616532;
	static final CredentialType INVOCATION = CredentialType.SecInvocationCredentials;
	static Current current() throws Exception {
		return (Current)new Tobj_Bootstrap(orb, address).resolve_initial_references("SecurityCurrent");
	}

	static PrincipalAuthenticator auth(Current sc) {
		return (PrincipalAuthenticator)sc.principal_authenticator();
	}

	/** The value of the attribute of the given type (2 principal, 3 client). */
	static String value(SecAttribute[] attrs, int type) {
		for (SecAttribute a : attrs)
			if (a.attribute_type.attribute_type == type)
				return new String(a.value);
		return null;
	}

	@Test
	public void logonAndLogoffAtLevel2() throws Exception {
		Current sc = current();
		PrincipalAuthenticator pa = auth(sc);
		// The third argument, syspass for every user, and the fourth, each user's own password,
		// must both match for success, as wrongPasswordsFail shows.
		assertEquals(SecAuthSuccess, pa.logon("alice", "desk1", "syspass", "alicepw", null));
		assertEquals("alice", value(sc.get_attributes(null), 2));
		assertEquals("desk1", value(sc.get_attributes(null), 3));
		Credentials creds = sc.get_credentials(INVOCATION);
		sc.set_credentials(INVOCATION, creds);
		UtcTHolder expiry = new UtcTHolder();
		assertTrue(creds.is_valid(expiry));
		assertEquals("alice", value(creds.get_attributes(null), 2));
		// Credentials fetched before logoff become invalid once it runs.
		pa.logoff();
		assertFalse(creds.is_valid(expiry));
	}

	@Test
	public void wrongPasswordsFail() throws Exception {
		assertEquals(SecAuthFailure, auth(current()).logon("alice", "desk1", "wrong", "alicepw", null));
		assertEquals(SecAuthFailure, auth(current()).logon("alice", "desk1", "syspass", "bobpw", null));
	}

	@Test
	public void level0LogsOnWithoutPasswords() throws Exception {
		String level = domain.settings().getProperty("auth.level");
		// Level 0 lets logon succeed with null passwords; the old level goes back in finally
		// because the domain is shared.
		domain.settings().setProperty("auth.level", "0");
		try {
			Current sc = current();
			assertEquals(SecAuthSuccess, auth(sc).logon("carol", "desk2", null, null, null));
			assertEquals("carol", value(sc.get_attributes(null), 2));
		} finally {
			domain.settings().setProperty("auth.level", level);
		}
	}

	@Test
	public void authenticateWithBuiltAuthData() throws Exception {
		Current sc = current();
		PrincipalAuthenticator pa = auth(sc);
		OpaqueHolder token = new OpaqueHolder(), o = new OpaqueHolder();
		AttributeListHolder attrs = new AttributeListHolder();
		pa.build_auth_data("bob", "desk3", "syspass", "bobpw", null, token, attrs);
		CredentialsHolder creds = new CredentialsHolder();
		// authenticate with the token and attributes that build_auth_data produced succeeds, and
		// it fills the holder with the very credentials the current then hands out.
		assertEquals(SecAuthSuccess, pa.authenticate(TuxedoSecurity.value, "bob", token.value, attrs.value, creds, o, o));
		assertSame(sc.get_credentials(INVOCATION), creds.value);
		// A corrupted token is rejected by throwing BAD_PARAM rather than by returning
		// SecAuthFailure.
		token.value[0] = 'X';
		try {
			pa.authenticate(TuxedoSecurity.value, "bob", token.value, attrs.value, creds, o, o);
			fail();
		} catch (BAD_PARAM e) {
		}
	}

	@Test(expected = BAD_INV_ORDER.class)
	public void logoffWithoutLogon() throws Exception {
		auth(current()).logoff();
	}

	/**
	 * Host-side CredentialAccessor that records the identity it is given and stores the invocation
	 * options; extending LocalObject lets it be registered as an ORB initial reference.
	 */
	static class Host extends LocalObject implements CredentialAccessor {
		String identity;
		short requires, supports;
		public short getRequires() { return requires; }
		public void setRequires(short r) { requires = r; }
		public short getSupports() { return supports; }
		public void setSupports(short s) { supports = s; }
		public int setLocalIdentity(String principal, byte[] token) { identity = principal; return 0; }
	}

	@Test
	public void certNeedsTheHostsCredentialAccessor() throws Exception {
		CredentialsHolder creds = new CredentialsHolder();
		OpaqueHolder o = new OpaqueHolder();
		try {
			// Without a CredentialAccessor registered on the ORB, authentication with CERT is
			// refused with NO_PERMISSION.
			auth(current()).authenticate(CERT, "carl", new byte[0], null, creds, o, o);
			fail();
		} catch (NO_PERMISSION e) {
		}
		Host host = new Host();
		((com.sun.corba.ee.impl.orb.ORBImpl)orb).register_initial_reference("CredentialAccessor", host);
		// Once the accessor is registered, the same call succeeds and hands the principal to
		// setLocalIdentity; invocation_options_required on the resulting credentials then reaches
		// setRequires.
		assertEquals(SecAuthSuccess, auth(current()).authenticate(CERT, "carl", new byte[0], null, creds, o, o));
		assertEquals("carl", host.identity);
		creds.value.invocation_options_required((short)3);
		assertEquals(3, host.requires);
	}

	@Test
	public void callsAfterInvalidateFail() throws Exception {
		Current sc = current();
		PrincipalAuthenticator pa = auth(sc);
		assertEquals(SecAuthSuccess, pa.logon("bob", "desk4", "syspass", "bobpw", null));
		Credentials creds = sc.get_credentials(INVOCATION);
		((RemoteSecurityLevel2CurrentImpl)sc).invalidate();
		// After invalidate, the authenticator, the current and credentials fetched earlier all
		// throw BAD_INV_ORDER.
		try {
			pa.logon("bob", "desk4", "syspass", "bobpw", null);
			fail();
		} catch (BAD_INV_ORDER e) {
		}
		try {
			creds.get_attributes(null);
			fail();
		} catch (BAD_INV_ORDER e) {
		}
		try {
			sc.get_credentials(INVOCATION);
			fail();
		} catch (BAD_INV_ORDER e) {
		}
	}
}
