/*
 * Each test opens a new Tobj_Bootstrap session on the shared domain and drives its
 * TransactionCurrent, or a UserTransaction over one. The steps are begin, commit, rollback-only
 * marking, suspend and resume, and timeout. The status is checked after each step, and each misuse
 * must throw its own exception.
 */
package com.soldarex.Tobj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.soldarex.Tobj_Bootstrap;


import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.UserTransaction;

import org.junit.Test;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions._ControlStub;

import com.soldarex.DomainTestBase;

public class TransactionTest extends DomainTestBase {
	/** A new client session: its own TransactionCurrent on its own DelegatedCurrent. */
	static Tobj_Bootstrap session() throws Exception {
		return new Tobj_Bootstrap(orb, address);
	}

	static Current current() throws Exception {
		return (Current)session().resolve_initial_references("TransactionCurrent");
	}

	@Test
	public void currentBeginsAndCommits() throws Exception {
		Current tc = current();
		tc.begin();
		assertEquals(Status.StatusActive, tc.get_status());
		assertNotNull(tc.get_transaction_name());
		try {
			// Transactions are flat: a begin inside an active transaction throws
			// SubtransactionsUnavailable.
			tc.begin();
			fail();
		} catch (SubtransactionsUnavailable e) {
		}
		tc.commit(false);
		// Commit ends the association, so a second commit finds no transaction.
		assertEquals(Status.StatusNoTransaction, tc.get_status());
		try {
			tc.commit(false);
			fail();
		} catch (NoTransaction e) {
		}
	}

	@Test
	public void rollbackOnlyMakesCommitRollBack() throws Exception {
		Current tc = current();
		tc.begin();
		tc.rollback_only();
		assertEquals(Status.StatusMarkedRollback, tc.get_status());
		try {
			tc.commit(false);
			fail();
		} catch (TRANSACTION_ROLLEDBACK e) {
		}
		// The refused commit still clears the thread's transaction.
		assertEquals(Status.StatusNoTransaction, tc.get_status());
	}

	@Test
	public void suspendDetachesAndResumeRestores() throws Exception {
		Current tc = current();
		tc.begin();
		String name = tc.get_transaction_name();
		Control c = tc.suspend();
		assertEquals(Status.StatusNoTransaction, tc.get_status());
		tc.resume(c);
		assertEquals(name, tc.get_transaction_name());
		assertEquals(Status.StatusActive, tc.get_status());
		try {
			// A control stub not obtained from this current is rejected with InvalidControl.
			tc.resume(new _ControlStub());
			fail();
		} catch (InvalidControl e) {
		}
	}

	@Test
	public void shortTimeoutRollsTheTransactionBack() throws Exception {
		Current tc = current();
		// A 1-second timeout and a 1.2-second sleep leave the transaction marked for rollback, not
		// yet rolled back, and commit then throws.
		tc.set_timeout(1);
		tc.begin();
		Thread.sleep(1200);
		assertEquals(Status.StatusMarkedRollback, tc.get_status());
		try {
			tc.commit(false);
			fail();
		} catch (TRANSACTION_ROLLEDBACK e) {
		}
	}

	@Test
	public void userTransactionMapsTheOutcomes() throws Exception {
		// UserTransaction maps the CosTransactions outcomes to JTA: a nested begin gives
		// NotSupportedException, commit with no transaction gives IllegalStateException, and
		// commit after setRollbackOnly gives RollbackException; statuses follow
		// javax.transaction.Status.
		UserTransaction ut = session().getUserTransaction();
		assertEquals(javax.transaction.Status.STATUS_NO_TRANSACTION, ut.getStatus());
		ut.begin();
		assertEquals(javax.transaction.Status.STATUS_ACTIVE, ut.getStatus());
		try {
			ut.begin();
			fail();
		} catch (NotSupportedException e) {
		}
		ut.commit();
		try {
			ut.commit();
			fail();
		} catch (IllegalStateException e) {
		}
		ut.begin();
		ut.setRollbackOnly();
		assertEquals(javax.transaction.Status.STATUS_MARKED_ROLLBACK, ut.getStatus());
		try {
			ut.commit();
			fail();
		} catch (RollbackException e) {
		}
		assertEquals(javax.transaction.Status.STATUS_NO_TRANSACTION, ut.getStatus());
		// UserTransactionImpl built directly over a TransactionCurrent gives the same begin and
		// commit cycle.
		UserTransaction plain = new UserTransactionImpl(current());
		plain.begin();
		plain.commit();
		assertEquals(javax.transaction.Status.STATUS_NO_TRANSACTION, plain.getStatus());
	}
}
