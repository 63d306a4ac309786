package com.soldarex.weblogic;

import com.soldarex.rmi.Startup;

import java.io.FileInputStream;
import java.io.InputStream;

/** The server's start: loads the server's properties file named by its
argument and runs the startup classes it lists through Startup.
*/
public class Main
{
	private static final Main it = new Main();

	private final Transactions transactions = new Transactions();

	/** Returns the running Main. */
	public static Main getIt()
	{
		return it;
	}

	/** Returns the server's resource managers. */
	public Transactions getTransactions()
	{
		return transactions;
	}

	public static void main(String[] args) throws Exception
	{
		// Any argument count but one prints usage and exits with status 2.
		if (args.length != 1) {
			System.err.println("Usage: java com.soldarex.weblogic.Main PROPERTIES_FILE");
			System.exit(2);
		}
		InputStream in = new FileInputStream(args[0]);
		// The properties file is closed whether Startup.main returns or throws.
		try {
			Startup.main(in);
		} finally {
			in.close();
		}
	}
}
