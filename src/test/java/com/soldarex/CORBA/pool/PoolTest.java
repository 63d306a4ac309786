/*
 * Tests pooled client contexts against one domain started for the whole class. Two pools, testPool
 * and otherPool, are brought up through Startup.main with PoolStartup and are removed and shut
 * down afterwards. Each test reaches the domain through BootstrapFactory.getClientContext by pool
 * name. The tests cover reference resolution, callback registration, transactions through
 * CosTransactions Current and UserTransaction, connection use under concurrency and suspension,
 * and isolation between pools.
 */
package com.soldarex.CORBA.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soldarex.BootstrapFactory;
import com.soldarex.Tobj_Bootstrap;
import com.soldarex.Tobj.FactoryFinderHelper;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.PoolTransactionCurrentImpl;
import com.soldarex.Tobj.PoolUnavailable;
import com.soldarex.rmi.Startup;

import java.net.ServerSocket;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.transaction.UserTransaction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DefinitionKind;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.RepositoryHelper;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.Status;

import domain.Domain;

public class PoolTest {
	static Domain domain;

	@BeforeClass
	public static void start() throws Exception {
		// Binding port 0 and closing the socket yields a port number, which the domain is started
		// on and both pool arguments point at.
		ServerSocket s = new ServerSocket(0);
		s.close();
		domain = Domain.start(s.getLocalPort(), "stubs/java/domain/domain.properties");
		Properties props = new Properties();
		props.put("weblogic.system.startupClass.pool", PoolStartup.class.getName());
		// testPool is given 2 and otherPool 1 as the last argument; the concurrency test relies on
		// testPool admitting two transactions at once and refusing a third.
		props.put("weblogic.system.startupArgs.pool", "testPool //127.0.0.1:" + s.getLocalPort() + " 2");
		props.put("weblogic.system.startupClass.other", PoolStartup.class.getName());
		props.put("weblogic.system.startupArgs.other", "otherPool //127.0.0.1:" + s.getLocalPort() + " 1");
		Startup.main(props);
	}

	@AfterClass
	public static void stop() {
		// The pools are shut down before the domain they point at.
		for (String name : new String[] { "testPool", "otherPool" })
			((ConnectionPoolImpl)ConnectionPoolManager.mgr.remove(name)).shutdown();
		domain.shutdown();
	}

	static Current current(String pool) throws Exception {
		return (Current)BootstrapFactory.getClientContext(pool).resolve_initial_references("TransactionCurrent");
	}

	@Test
	public void clientContextResolvesThroughThePool() throws Exception {
		Tobj_Bootstrap bs = BootstrapFactory.getClientContext("testPool");
		// getClientContext hands back the pool's own bootstrap object, not a new one, and an
		// unknown pool name throws PoolUnavailable.
		assertSame(((ConnectionPoolImpl)ConnectionPoolManager.mgr.get("testPool")).getBootstrap(), bs);
		try {
			BootstrapFactory.getClientContext("nope");
			fail();
		} catch (PoolUnavailable e) {
		}
		org.omg.CORBA.Object f = FactoryFinderHelper.narrow(bs.resolve_initial_references("FactoryFinder")).find_one_factory_by_id("Greeter");
		Request r = f._request("create");
		r.add_in_arg().insert_string("pool");
		r.set_return_type(ORB.init().get_primitive_tc(TCKind.tk_string));
		r.invoke();
		assertEquals("Hello, pool!", r.return_value().extract_string());
		assertEquals(DefinitionKind.dk_Repository,
			RepositoryHelper.narrow(bs.resolve_initial_references("InterfaceRepository")).def_kind());
		// Through a pool, SecurityCurrent is not offered and throws InvalidName.
		try {
			bs.resolve_initial_references("SecurityCurrent");
			fail();
		} catch (InvalidName e) {
		}
		// The callback servant lives on a separate ORB, which finally shuts down and destroys even
		// if registration or the check fails.
		ORB orb = ORB.init(new String[0], new Properties());
		DynamicImplementation port = new DynamicImplementation() {
			public String[] _ids() { return new String[] { "IDL:soldarex.com/test/PoolPort:1.0" }; }
			public void invoke(ServerRequest r) { throw new BAD_OPERATION(); }
		};
		orb.connect(port);
		try {
			bs.register_callback_port(port);
			assertTrue(domain.ports().get(domain.ports().size() - 1)._is_a("IDL:soldarex.com/test/PoolPort:1.0"));
		} finally {
			orb.shutdown(true);
			orb.destroy();
		}
	}

	@Test
	public void pooledTransactionsBeginCommitAndRollBack() throws Exception {
		Current tc = current("testPool");
		tc.begin();
		assertEquals(Status.StatusActive, tc.get_status());
		tc.commit(false);
		assertEquals(Status.StatusNoTransaction, tc.get_status());
		// The same pool's UserTransaction view must also begin, commit and roll back, ending with
		// no transaction.
		UserTransaction ut = BootstrapFactory.getClientContext("testPool").getUserTransaction();
		ut.begin();
		assertEquals(javax.transaction.Status.STATUS_ACTIVE, ut.getStatus());
		ut.commit();
		ut.begin();
		ut.rollback();
		assertEquals(javax.transaction.Status.STATUS_NO_TRANSACTION, ut.getStatus());
	}

	@Test
	public void concurrentTransactionsTakeTheirOwnConnections() throws Exception {
		final Current tc = current("testPool");
		final CountDownLatch begun = new CountDownLatch(2), done = new CountDownLatch(1);
		// Each worker begins a transaction, records the connection of its active control, signals
		// begun, and keeps the transaction open until done is released.
		Callable<PooledConnection> inTransaction = () -> {
			tc.begin();
			PooledConnection c = PoolTransactionCurrentImpl.getActiveControl().getConnection();
			begun.countDown();
			done.await();
			tc.commit(false);
			return c;
		};
		ExecutorService threads = Executors.newFixedThreadPool(2);
		Future<PooledConnection> a = threads.submit(inTransaction), b = threads.submit(inTransaction);
		// With both workers inside transactions, a third begin on this thread must get
		// NO_RESOURCES. finally releases the workers whether or not that holds, so they can commit
		// and finish.
		begun.await();
		try {
			tc.begin();
			fail();
		} catch (NO_RESOURCES e) {
		} finally {
			done.countDown();
			threads.shutdown();
		}
		assertNotNull(a.get());
		// The two workers must have held different connections.
		assertNotSame(a.get(), b.get());
	}

	@Test
	public void suspendFreesTheConnectionAndResumeTakesItBack() throws Exception {
		Current tc = current("testPool");
		tc.begin();
		String name = tc.get_transaction_name();
		// Suspending must take the connection out of its transaction and leave this thread with
		// none; resuming the control must restore the same transaction name.
		PooledConnectionImpl c = (PooledConnectionImpl)PoolTransactionCurrentImpl.getActiveControl().getConnection();
		Control control = tc.suspend();
		assertFalse(c.inTransaction());
		assertEquals(Status.StatusNoTransaction, tc.get_status());
		tc.resume(control);
		assertEquals(name, tc.get_transaction_name());
		tc.commit(false);
		// Repeated resume(null) with nothing suspended must not disturb the pool: a fresh begin
		// and commit still work afterwards.
		for (int i = 0; i < 3; i++)
			tc.resume(null);   // no transaction to take: the connection goes back
		tc.begin();
		tc.commit(false);
	}

	@Test
	public void aPoolRefusesTheTransactionOfAnother() throws Exception {
		Current tc = current("testPool"), other = current("otherPool");
		// While testPool has a transaction on this thread, otherPool's current must reject both
		// status and commit with NO_PERMISSION. finally rolls testPool's transaction back so it is
		// not left open.
		tc.begin();
		try {
			other.get_status();
			fail();
		} catch (NO_PERMISSION e) {
		}
		try {
			other.commit(false);
			fail();
		} catch (NO_PERMISSION e) {
		} finally {
			tc.rollback();
		}
	}
}
