/*
 * Checked exception, created with or without a message, carrying no other state.
 */
package com.soldarex.Tobj;

public class PoolUnavailable extends Exception {
	
	public PoolUnavailable(){
		super();
	}
	
	public PoolUnavailable(String msg){
		super(msg);
	}
}
