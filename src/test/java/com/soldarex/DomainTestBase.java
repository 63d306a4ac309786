/*
 * Once per test class, starts a Domain on a free loopback port and a client ORB set up to reach
 * it, and keeps both, plus the //host:port address, in static fields for subclasses. After the
 * class they are shut down.
 */
package com.soldarex;

import java.net.ServerSocket;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.omg.CORBA.ORB;

import domain.Domain;

/** Starts the domain stand-in on a free loopback port and a client ORB for a test class. */
public abstract class DomainTestBase {
	protected static Domain domain;
	protected static ORB orb;
	protected static String address;

	protected static int freePort() throws Exception {
		ServerSocket s = new ServerSocket(0);
		s.close();
		return s.getLocalPort();
	}

	@BeforeClass
	public static void start() throws Exception {
		int port = freePort();
		domain = Domain.start(port, "stubs/java/domain/domain.properties");
		address = "//127.0.0.1:" + port;
		Properties props = new Properties();
		props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		// Bounds the ORB's TCP connection attempts to the loopback domain.
		props.put("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:1000:100");
		orb = ORB.init(new String[0], props);
	}

	@AfterClass
	public static void stop() {
		// The client ORB goes first, waiting for its outstanding requests, while the domain can
		// still answer.
		orb.shutdown(true);
		orb.destroy();
		domain.shutdown();
	}
}
