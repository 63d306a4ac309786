package com.soldarex.Tobj;

/**
 *   UserTransaction backed by a pool transaction current
 */

public class PoolUserTransactionImpl extends UserTransactionImpl {

	private PoolTransactionCurrentImpl ncur = null;
	   
	public PoolUserTransactionImpl(PoolTransactionCurrentImpl cur) {
		super(cur);
		ncur = cur;
	}
       
	/**
	 * Always valid, whatever state the pool current is in.
	 */
	boolean get_is_valid() {
		return true;
	}
}
