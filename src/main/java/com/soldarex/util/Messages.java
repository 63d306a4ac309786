/*
 * Builds log text from numbered messages grouped into catalogs. Each catalog looks its messages up
 * in a resource bundle of the same name, falls back to the caller's fmt, prefixes "NAME:nbr: " and
 * caches the result. MessageFormat then fills in the arguments. All output goes through a
 * replaceable Userlog sink, and userlogStream is kept in step with that sink.
 */
package com.soldarex.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
	public final static int IJTPFW_CAT = 0;
	public final static int IJORB_CAT = 1;
	public final static int IJENGINE_CAT = 2;
	public final static int IJTOOLS_CAT = 3;
	public final static int EJB_CAT = 4;
	public final static int JDBC_CAT = 5;
	public final static int JNDI_CAT = 6;
	public final static int JTA_CAT = 7;
	public final static int RMI_CAT = 8;
	public final static int IJXML_CAT = 9;
	public final static int EJBGUI_CAT = 10;

	/**
	 * Must equal catalog_names.length - 1, since format builds one CatalogInfo for each index up
	 * to it.
	 */
	private static final int last_cat = 10;

	private static Userlog log = new defaultUserlog();
	/**
	 * Declared after log so the static initializer can read it; setUserlog rebuilds this stream
	 * whenever the sink changes.
	 */
	public static PrintStream userlogStream = new PrintStream(log.getStream());

	private  static final String[] catalog_names = 
	{
		"IJTPFW_CAT", "IJORB_CAT", "IJENGINE_CAT", "IJTOOLS_CAT", "EJB_CAT",
		"JDBC_CAT", "JNDI_CAT", "JTA_CAT", "RMI_CAT", "IJXML_CAT", "EJBGUI_CAT"
	};

	/**
	 * Parms:
	 * 	cat : the catalog number where this message is found
	 * 	msgnbr : the message number of the message to format
	 * 	fmt : the format string to use if there is a catalog or msgnbr mismatch
	 */
	public static String format(int cat, int msgnbr, String fmt)
	{
		return format(cat, msgnbr, fmt, null);
	}

	public static String format(int cat, int msgnbr, String fmt,
		char c)
	{
		// Each overload wraps its arguments, boxing primitives, in an Object array in argument
		// order, to fill MessageFormat's {0}, {1} and {2} placeholders.
		return format(cat, msgnbr, fmt, new Object[]{ new Character(c) });
	}

	public static String format(int cat, int msgnbr, String fmt, char c,
		Object o1)
	{
		return format(cat, msgnbr, fmt,
						new Object[]{ new Character(c), o1});
	}

	public static String format(int cat, int msgnbr, String fmt,
		long l)
	{
		return format(cat, msgnbr, fmt, new Object[]{ new Long(l) });
	}

	public static String format(int cat, int msgnbr, String fmt,
		long l1, long l2)
	{
		return format(cat, msgnbr, fmt, 
			new Object[]{ new Long(l1), new Long(l2) });
	}

	public static String format(int cat, int msgnbr, String fmt,
		long l1, Object o1)
	{
		return format(cat, msgnbr, fmt, new Object[]{ new Long(l1), o1});
	}

	public static String format(int cat, int msgnbr, String fmt, Object o)
	{
		return format(cat, msgnbr, fmt, new Object[]{ o });
	}

	public static String format(int cat, int msgnbr, String fmt,
		Object o1, long l1)
	{
		return format(cat, msgnbr, fmt, new Object[]{ o1, new Long(l1) });
	}

	public static String format(int cat, int msgnbr, String fmt,
		Object o1, Object o2)
	{
		return format(cat, msgnbr, fmt, new Object[]{ o1, o2 });
	}

	public static String format(int cat, int msgnbr, String fmt,
		Object o1, Object o2, Object o3)
	{
		return format(cat, msgnbr, fmt, new Object[]{o1, o2, o3});
	}

	/**
	 * Catalogs are created lazily on the first call. A cat or msgnbr of -1 bypasses the catalogs
	 * and uses fmt unprefixed. An out-of-range cat returns an error string rather than throwing.
	 * With a null array the text skips MessageFormat, so any placeholders stay literal.
	 */
	public static String format(int cat, int msgnbr, String fmt,
		Object[] oa)
	{
		if (catalogs == null)
		{
			catalogs = new CatalogInfo[last_cat+1];
			for (int i = 0; i <= last_cat; i++)
				catalogs[i] = new CatalogInfo(catalog_names[i]);
		}

		String m;
		if (cat == -1 || msgnbr == -1)
			m = fmt;
		else if (cat < 0 || cat > last_cat)
			return ("IJNLS_CAT:1: ERROR: Invalid catalog number "+cat);
		else
		{
			m = catalogs[cat].getMessage(msgnbr, fmt);
		}

		if (oa == null)
		{
			return m;
		}
		
		return MessageFormat.format(m, oa);
	}

	public static void setUserlog(Userlog ulog) 
	{ 
		log = ulog; 
		userlogStream = new PrintStream(log.getStream());
	}

	public static void userlog(String msg) { log.userlog(msg); }

	public static void userlogFormat(int cat, int msgnbr, String fmt)
	{
		userlog(Messages.format(cat, msgnbr, fmt));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		char c)
	{
		userlog(Messages.format(cat, msgnbr, fmt, c));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt, char c,
		Object o1)
	{
		userlog(Messages.format(cat, msgnbr, fmt, c, o1));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		long l)
	{
		userlog(Messages.format(cat, msgnbr, fmt, l));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		long l1, long l2)
	{
		userlog(Messages.format(cat, msgnbr, fmt, l1, l2));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		long l1, Object o1)
	{
		userlog(Messages.format(cat, msgnbr, fmt, l1, o1));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt, Object o)
	{
		userlog(Messages.format(cat, msgnbr, fmt, o));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		Object o1, long l1)
	{
		userlog(Messages.format(cat, msgnbr, fmt, o1, l1));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		Object o1, Object o2)
	{
		userlog(Messages.format(cat, msgnbr, fmt, o1, o2));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		Object o1, Object o2, Object o3)
	{
		userlog(Messages.format(cat, msgnbr, fmt, o1, o2, o3));
	}

	public static void userlogFormat(int cat, int msgnbr, String fmt,
		Object[] oa)
	{
		 userlog(Messages.format(cat, msgnbr, fmt, oa));
	}

	/**
	 * Null until the first call to format fills it with one CatalogInfo per catalog.
	 */
	static CatalogInfo catalogs[];


	private static class defaultUserlog implements Userlog
	{
		public OutputStream getStream() { return System.out; }
		public void userlog(String msg) { System.out.println(msg); }
	}


	/**
	 * Pairs a catalog name with the MessageCatalog that resolves and caches its messages.
	 */
	private static class CatalogInfo
	{
		private static class MessageCatalog
		{
			private ResourceBundle b;
			private String name, pfx;
			private String[] messages;

			/**
			 * Bundle base name and key prefix are both the catalog name, so message 12 of JDBC_CAT
			 * is looked up under key "JDBC_CAT.12". If the bundle is missing, b is null and every
			 * message falls back to fmt.
			 */
			MessageCatalog(String basename, String pfx)
			{
				name = basename+":";
				this.pfx = pfx+".";

				try
				{
					b = ResourceBundle.getBundle( basename );
				}
				catch( MissingResourceException e )
				{
					b = null;
				}

				messages = new String[50];
			}

			String getMessage( int nbr, String fmt )
			{
				String msg;

				// For example, message 60 with 50 slots grows the array to 80; the new slot is
				// empty, so lookup continues below.
				if (nbr >= messages.length)
				{
					// grow to hold nbr with 20 spare slots
					String[] m = new String[nbr+20];
					System.arraycopy(messages, 0, m, 0, messages.length);
					messages = m;
				}
				else
				{
					msg = messages[nbr];
					if (msg != null)
						return msg;
				}

				if (b == null)
				{
					msg = fmt;
				}
				else
				{
					try
					{
						msg = b.getString( pfx + nbr );
					}
					catch( MissingResourceException e )
					{
						msg = fmt;
					}
				}

				// cache the result and return
				msg = name + nbr+ ": " + msg;
				// Once cached, the prefixed text is returned for this number whatever fmt later
				// callers pass.
				messages[nbr] = msg;
				return msg;
			}
		}


		String name;
		MessageCatalog mc;

		

		CatalogInfo(String n)
		{
			name = n;
			mc = new MessageCatalog( n, n );
		}



		String getMessage( int nbr, String fmt )
		{
			return mc.getMessage( nbr, fmt );
		}
	}
}
