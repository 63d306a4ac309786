package com.soldarex.weblogic;

/* Stand-in: the server's resource managers are opened by the Tuxedo
   transaction manager of the host, which is not rebuilt here; txOpen()
   answers TX_OK. */
public class Transactions
{
	/**
	 * Zero, the success code that txOpen always returns.
	 */
	public static final int TX_OK = 0;

	/** Opens the server's resource managers. */
	public int txOpen()
	{
		return TX_OK;
	}
}
