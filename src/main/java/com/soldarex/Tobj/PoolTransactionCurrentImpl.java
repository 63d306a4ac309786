/*
 * Implements a CORBA transaction current whose transactions run over connections borrowed from a
 * ConnectionPool, one PoolControlImpl per transaction. Per-thread state lives in a static table
 * mapping each Thread to a TransactionalContext that holds its active control and begin timeout,
 * so all instances share it and each thread sees only its own entry. begin gets a control from the
 * pool and starts work through its DelegatedCurrent; commit, rollback and suspend detach the
 * control and return its connection; resume attaches a suspended or fresh control again. Calls
 * acting on the thread's existing control refuse one from another pool with NO_PERMISSION, and
 * ATMI error codes from the delegate become CORBA and CosTransactions exceptions.
 */
package com.soldarex.Tobj;

import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent;
import com.soldarex.TobjInternal.OTSImpl.TxStatus;
import com.soldarex.TobjInternal.OTSImpl.TxStatusHolder;
import com.soldarex.TobjInternal.OTSImpl.cntlHolder;
import com.soldarex.util.VMCID;

import java.util.Hashtable;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

/**
 * This is a pool version of the TransactionCurrentImpl class.
 * The purpose of this class is to delegate transactions to connection pools.
 */

public class PoolTransactionCurrentImpl
extends ObjectImpl
implements TransactionCurrent
{
	
	//Link to the connection pool
	private ConnectionPool pool;

	/* This hashtable stores the TransactionalContext per thread */
	private static Hashtable threadTranCntxTable = new Hashtable();
	
	/**
	 * Repository ids this object reports; _ids hands out a copy so callers cannot change the
	 * shared array.
	 */
	private static final String _type_ids[] = {
		"IDL:soldarex.com/Tobj/TransactionCurrent:1.0", 
		"IDL:omg.org/CosTransactions/Current:1.0"
	};
	
	/**
	 * The pool is fixed per instance: begin and resume borrow connections from it, and the pool
	 * checks compare a control's pool against it by identity.
	 */
	public PoolTransactionCurrentImpl(ConnectionPool pool){
		this.pool = pool;
	}
	 
	public String[] _ids() { return _type_ids.clone(); }

	public boolean _is_a(String x) { return false; }
		

	/**
	 * Starts a top-level transaction for the calling thread. Nesting is not supported, so a thread
	 * that already holds a control gets SubtransactionsUnavailable before any connection is taken.
	 */
	public void begin()
		throws SubtransactionsUnavailable, SystemException
	{
		TransactionalContext tcontext = getTranContext();
		if (tcontext.control != null)
			throw new SubtransactionsUnavailable();
		PoolControlImpl control = PoolControlImpl.createControl(this.pool);
		Thread thread =Thread.currentThread();
		
		// createControl yields null when the pool has no connection to give, and this is reported
		// as NO_RESOURCES naming the pool.
		if(control == null)
		    throw new NO_RESOURCES("No available connections in the connection pool "+pool.getName());
		    
		// Uses the thread's timeout from set_timeout, or the default when none was set.
		ATMIerrors errList = control.getDelegatedCurrent().begin(tcontext.timeout);
		// Any failure returns the connection to the pool before the error is mapped, so a failed
		// begin leaves the thread with no control.
		if (errList.value() != ATMIerrors._TPNOERROR)
			control.releaseConnection();
		
		switch(errList.value()) {
		case ATMIerrors._TPNOERROR:  //SUCCESS
			// Only success binds the control to the thread and records the thread as its owner.
			tcontext.control = control;
			control.setOwner(thread);
			return;
		case ATMIerrors._TPETRAN:
			throw new INVALID_TRANSACTION();
		case ATMIerrors._TPEPROTO:  //BAD_INV_ORDER
			throw new BAD_INV_ORDER();
		case ATMIerrors._TPEINVAL:
			throw new SubtransactionsUnavailable();
		}
		//Should never reach here
		throw new INTERNAL("",VMCID.gen(1149),CompletionStatus.COMPLETED_MAYBE);
	}

	public void close_xa_rm()
		throws RMfailed
	{
	}

	/**
	 * Ends the thread's transaction; getInternalControl throws NoTransaction or NO_PERMISSION
	 * before the delegate is called.
	 */
	public void commit(boolean flag)
		throws NoTransaction, HeuristicMixed, HeuristicHazard,
			SystemException
	{
		// Starting true means success, rollback, heuristic outcomes, timeout and unrecognised
		// codes all detach and release the control in the finally block, which runs on return as
		// well as on throw.
		boolean commitOK=true;
		PoolControlImpl control=getInternalControl();
		 
		ATMIerrors ret = control.getDelegatedCurrent().commit(flag);
		
		try {
		  switch (ret.value()) {
		   case ATMIerrors._TPNOERROR:
			return;
		   case ATMIerrors._TPEABORT:
		  	throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();
		   case ATMIerrors._TPEHAZARD:
			throw new HeuristicHazard();
		   // A timeout leaves the outcome uncertain and is reported the same as a hazard.
		   case ATMIerrors._TPETIME:
			throw new HeuristicHazard();
		   case ATMIerrors._TPEHEURISTIC: 
			throw new HeuristicMixed();
		   case ATMIerrors._TPEINVAL:  //no transaction
		    commitOK=false;
			throw new NoTransaction();
		   case ATMIerrors._TPEPROTO:  //BAD_INV_ORDER;
		    commitOK=false;	
			throw new BAD_INV_ORDER();
		   default:
			throw new INTERNAL("",VMCID.gen(1150),CompletionStatus.COMPLETED_MAYBE);
		  }	
		}
		finally {
		  //The connection is kept only when there was no transaction or the call was out of order
		  if(commitOK){ 
			getTranContext().control = null;
			control.releaseConnection();
			control.setOwner(null);
		  }	
		}   
	}

	/**
	 * Returns the calling thread's control with no pool check, or null when the thread has none.
	 */
	public static PoolControlImpl getActiveControl() {
	  return getTranContext().control;
	}

	/**
	 * Shared precondition for commit, rollback and rollback_only: the thread must hold a control,
	 * and that control must come from this instance's pool.
	 */
	private PoolControlImpl getInternalControl()
		throws NoTransaction
	{
		PoolControlImpl control = getTranContext().control;
		
		if (control == null)
			throw new NoTransaction();
			
		if(control.getPool() != pool)
			throw new NO_PERMISSION();
			
		return control;
	}


	/**
	 * Finds or lazily creates the calling thread's context. Only the owning thread writes its own
	 * key, so the separate get and put cannot race with another thread for that entry.
	 */
	private static TransactionalContext getTranContext() {
	  Thread thread = Thread.currentThread();
	  TransactionalContext tcontext = (TransactionalContext)
		threadTranCntxTable.get(thread);
	  if (tcontext == null) {
		tcontext = new TransactionalContext();
		threadTranCntxTable.put(thread, tcontext);
	  }
	  return tcontext;
	}
	
	/**
	 * Returns null when the thread has no transaction or the delegate answers _TPEINVAL. On
	 * success the delegate's control is stored into the PoolControlImpl, which is itself returned
	 * as the Control.
	 */
	public Control get_control() throws SystemException {
		PoolControlImpl control = getTranContext().control;
		if (control == null) return null;
		if(control.getPool() != pool) throw new NO_PERMISSION();
		DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
		cntlHolder ch = new cntlHolder();
		if(ch == null) throw new NO_MEMORY();
		ATMIerrors errList =delegatedTM.get_control(ch);
		if( errList.value() != ATMIerrors._TPNOERROR){
			if(errList.value() == ATMIerrors._TPEINVAL) return null;
			throw new INTERNAL("",VMCID.gen(1156),CompletionStatus.COMPLETED_MAYBE);
		}
		control.setDelegatedControl(ch);
		return control;
		
	}

	/**
	 * Returns StatusNoTransaction when there is no control; otherwise maps the delegate's status,
	 * folding both the timeout and the plain rollback-only states into StatusMarkedRollback. Any
	 * other status, or a failed query, raises INTERNAL.
	 */
	public Status get_status()
		throws SystemException
	{
		TxStatusHolder sh = new TxStatusHolder();
		if(sh == null) throw new NO_MEMORY();
		PoolControlImpl control = getTranContext().control;
		if (control == null) return Status.StatusNoTransaction;
		 
		if(control.getPool() != this.pool) throw new NO_PERMISSION();
		
		DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
		ATMIerrors errList = delegatedTM.get_status(sh);
		if(errList.value() != ATMIerrors._TPNOERROR)
			throw new INTERNAL("",VMCID.gen(1153),CompletionStatus.COMPLETED_MAYBE);
		if(sh.value.value()==TxStatus._TX_NO_TRANSACTION) return Status.StatusNoTransaction;
		else if(sh.value.value()==TxStatus._TX_ACTIVE) return Status.StatusActive;
		else if(sh.value.value()==TxStatus._TX_TIMEOUT_ROLLBACK_ONLY) return Status.StatusMarkedRollback;
		else if(sh.value.value()==TxStatus._TX_ROLLBACK_ONLY) return Status.StatusMarkedRollback;
		throw new INTERNAL("",VMCID.gen(1154),CompletionStatus.COMPLETED_MAYBE);
	}

	/**
	 * Null means no transaction, either because the thread has no control or because the delegate
	 * answers _TPEINVAL.
	 */
	public String get_transaction_name()
		throws SystemException
	{
		StringHolder nameHolder = new StringHolder();
		if(nameHolder == null) throw new NO_MEMORY();
		PoolControlImpl control = getTranContext().control;
		if (control == null) return null;
		
		if(control.getPool() != this.pool) throw new NO_PERMISSION();
		DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
		ATMIerrors errList = delegatedTM.get_transaction_name(nameHolder);
		if( errList.value() != ATMIerrors._TPNOERROR){
			if(errList.value() == ATMIerrors._TPEINVAL) return null;
			throw new INTERNAL("",VMCID.gen(1155),CompletionStatus.COMPLETED_MAYBE);
		}
		return nameHolder.value;
	}

	public void open_xa_rm()
		throws RMfailed
	{
	}

	/**
	 * Two paths. A null argument borrows a fresh control, has its delegate suspend whatever is
	 * associated with that connection, and binds the result to the thread. A PoolControlImpl is
	 * claimed for this thread and its saved delegated control is resumed. Any other Control type
	 * gives InvalidControl.
	 */
	public void resume(Control acontrol)
		throws InvalidControl, SystemException
	{
		if(acontrol == null){
			PoolControlImpl control = PoolControlImpl.createControl(this.pool); 
			if( control == null)
			  throw new NO_RESOURCES("No available connections in the connection pool "+pool.getName());
			DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
			cntlHolder ch = new cntlHolder();
			if(ch == null) throw new NO_MEMORY();
			ATMIerrors errList = delegatedTM.suspend(ch);
			
			// Every failure here returns the borrowed connection first; _TPEINVAL means there is
			// nothing to adopt, so the thread is left without a control and no error is raised.
			if(errList.value() != ATMIerrors._TPNOERROR){
			  control.releaseConnection();
			  if(errList.value() == ATMIerrors._TPEINVAL) 
			    return;
			  if(errList.value() == ATMIerrors._TPEABORT) 
			    throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();
			  if(errList.value() == ATMIerrors._TPEPROTO)    
			    throw new org.omg.CORBA.BAD_INV_ORDER();
			  throw new INTERNAL("",VMCID.gen(1158),CompletionStatus.COMPLETED_MAYBE);
			}
			getTranContext().control = control;
			control.setDelegatedControl(ch);
			control.setOwner(Thread.currentThread());				
			return;
		}
		        
		if(acontrol instanceof PoolControlImpl){
			PoolControlImpl control= (PoolControlImpl)acontrol;
			// A false result from setOwner rejects the control before anything about it is
			// changed.
			if(!control.setOwner(Thread.currentThread())){
				throw new InvalidControl();
			}
			// Notes whether the control held no connection before getDelegatedCurrent, so a failed
			// resume releases a connection only in that case and keeps one the control already
			// had.
			boolean fresh = control.getConnection() == null;
			DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
			if(delegatedTM == null) throw new NO_RESOURCES("No available connections in the connection pool "+pool.getName());
			ATMIerrors ret = delegatedTM.resume(control.get_cntl().value);
			if(ret.value() != ATMIerrors._TPNOERROR){
			  if(fresh) control.releaseConnection();
			  // Clearing the owner lets the control be resumed again later.
			  control.setOwner(null);
			  if(ret.value() == ATMIerrors._TPETRAN)
			    throw new INTERNAL("",VMCID.gen(1159),CompletionStatus.COMPLETED_MAYBE);
			  if(ret.value() == ATMIerrors._TPEPROTO) //BAD_INV_ORDER
			    throw new org.omg.CORBA.BAD_INV_ORDER();
			  if(ret.value() == ATMIerrors._TPEMATCH)
			    throw new org.omg.CORBA.BAD_INV_ORDER();
			  else
			    throw new INTERNAL("",VMCID.gen(1160),CompletionStatus.COMPLETED_MAYBE);
			}
			// Ownership was already set by the setOwner call above, so only the thread binding
			// remains.
			getTranContext().control = control;
			return;
		}
		throw new InvalidControl();
	}

	public void rollback()
		throws NoTransaction, SystemException
	{
		// Starts false, the reverse of commit: only a dead connection, success, or a hazard or
		// heuristic outcome detach and release the control; NoTransaction, BAD_INV_ORDER and
		// INTERNAL leave it bound to the thread.
		boolean rollbackOK=false;			
		PoolControlImpl control=getInternalControl();
		DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
		
		try {
		  //rollback not needed if the connection is already dead
		  if(!control.getConnection().isAlive()){
            // Counts as done so the finally block still frees the connection and clears the
            // thread's control.
            rollbackOK=true;
            return;
          }  
		  ATMIerrors errList = delegatedTM.rollback();
		  switch(errList.value()) {
		   case ATMIerrors._TPNOERROR:
		   case ATMIerrors._TPEHAZARD: 
		   case ATMIerrors._TPEHEURISTIC:   
				rollbackOK=true;
				return;
		   case ATMIerrors._TPEINVAL:
		  		throw new NoTransaction();
		   case ATMIerrors._TPEPROTO:  //BAD_INV_ORDER
				throw new BAD_INV_ORDER();
		   default: 
		   		throw new INTERNAL("",VMCID.gen(1151),CompletionStatus.COMPLETED_MAYBE);
		  }	
		}
		finally{
		  if(rollbackOK){  
			getTranContext().control = null;
			control.releaseConnection();
			control.setOwner(null);
		  }	
		}  
	}

	/**
	 * Marks the transaction for rollback only; the control stays bound to the thread and keeps its
	 * connection.
	 */
	public void rollback_only()
		throws NoTransaction, SystemException
	{
		
		PoolControlImpl control=getInternalControl();
		DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
		ATMIerrors errList = delegatedTM.rollback_only();
		
		switch(errList.value())
		{
		  case ATMIerrors._TPNOERROR:
			return;
		  case ATMIerrors._TPEINVAL:
			throw new NoTransaction();
		  default:
			throw new INTERNAL("",VMCID.gen(1152),CompletionStatus.COMPLETED_MAYBE);
		}
	}

	/**
	 * Returns the calling thread's begin timeout.
	 */
	public int get_timeout()
	{
		return getTranContext().timeout;
	}

	/**
	 * Affects only the calling thread and its later begin calls. A positive value is kept as
	 * given, e.g. 30 stays 30; zero or a negative value restores
	 * TransactionalContext.default_begin_timeout.
	 */
	public void set_timeout(int seconds)
		throws SystemException
	{
		TransactionalContext tcontext = getTranContext();
		
		if (seconds > 0)
			tcontext.timeout = seconds;
		else
			tcontext.timeout = TransactionalContext.default_begin_timeout;
			
	}

	/**
	 * Detaches the thread's transaction and returns its control for a later resume, or null when
	 * there is nothing to suspend.
	 */
	public Control suspend()
		throws SystemException
	{
		// Starts true, so success and _TPEABORT both save the delegate's handle into the control,
		// clear the thread's entry and give the connection back; _TPEINVAL, BAD_INV_ORDER and
		// other codes leave the control bound.
		boolean suspendOK=true;
		cntlHolder ch = new cntlHolder();
		if(ch == null) throw new NO_MEMORY();
		
		PoolControlImpl control = getTranContext().control;
		if ( control == null) return null;
		if(control.getPool() != this.pool ) throw new NO_PERMISSION();
		DelegatedCurrent delegatedTM = control.getDelegatedCurrent();
		ATMIerrors errList =delegatedTM.suspend(ch);
		
		try {
		  // The returned control can be passed to resume, which claims it again through setOwner.
		  if( errList.value() == ATMIerrors._TPNOERROR) return control;
		  if( errList.value() == ATMIerrors._TPEINVAL) {suspendOK=false;return null;}
		  if( errList.value() == ATMIerrors._TPEABORT) {throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();}
		  if( errList.value() == ATMIerrors._TPEPROTO) {suspendOK=false; throw new org.omg.CORBA.BAD_INV_ORDER();}
		  suspendOK=false;
		  throw new INTERNAL("",VMCID.gen(1157),CompletionStatus.COMPLETED_MAYBE);
		}
		finally {
		  if(suspendOK){  
			control.setDelegatedControl(ch);
			getTranContext().control = null;
			control.releaseConnection();
			control.setOwner(null);
		  }
		}
	}
	
	/**
	 * Reports only the class name.
	 */
	public String toString() {
		return getClass().getName();
	}
	
}
