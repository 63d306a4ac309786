/*
 * Reads startup-class properties and runs each listed class's static main in turn. The InputStream
 * entry point loads the properties into a Properties subclass that records keys in first-insertion
 * order, so classes start in file order. The Properties entry point walks the keys, builds
 * arguments from the matching startupArgs entry, calls startOne and then checks that the
 * transaction resource manager opens. Any failure is logged and rethrown, which stops the
 * remaining startups.
 */
package com.soldarex.rmi;

import com.soldarex.tpfw.TpfwThreadStorage;
import com.soldarex.util.Messages;
import com.soldarex.weblogic.Main;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;

import weblogic.utils.StringUtils;

/**
 * Parse the given properties and load each class listed under the
 * weblogic.system.startupClass.* right side value and invoke the class's
 * main with a String[] containing any arguments matching the class name.
 * @see com.soldarex.weblogic.Main
 */
public class Startup {
  private static final String STARTUP_CLASS = "weblogic.system.startupClass.";
  private static final String STARTUP_ARGS =  "weblogic.system.startupArgs.";
  private static final Class[] mainSignature = new Class[] { String[].class };

  public static void main(InputStream props) throws Exception {
    final java.util.Vector order = new java.util.Vector();  // keys in file order
    Properties          properties = new Properties() {
      // Only new keys are appended, so a key repeated in the file keeps its first position while
      // its value is overwritten; keys() is overridden so that enumeration follows that order.
      public synchronized Object put(Object k, Object v) { if (!containsKey(k)) order.add(k); return super.put(k, v); }
      public Enumeration keys() { return order.elements(); }
    };

    properties.load(props);

    main(properties);
  }

  public static void main(Properties properties) throws Exception {
    Enumeration key_enum = properties.keys();

    while(key_enum.hasMoreElements())
    {
        String key_string = (String) key_enum.nextElement();

	if (key_string.startsWith(STARTUP_CLASS)) {
	    String class_name = key_string.substring(STARTUP_CLASS.length());
	    String s = (String) properties.get(STARTUP_ARGS + class_name);
	    // Arguments are the args value split by StringUtils.splitCompletely on spaces, so "a b"
	    // gives two strings; with no args entry, main receives an empty array.
	    String[] args = s == null ? new String[0] : StringUtils.splitCompletely(s, " ");

	    Messages.userlogFormat(Messages.RMI_CAT, 118,
				   "INFO: Starting up {0} with {1}",
				   class_name, s);

	    try {
		startOne(properties.getProperty(key_string), args);
		// A nonzero txOpen result after a class starts is treated as a failure and aborts the rest
		// of startup.
		if (Main.getIt().getTransactions().txOpen() != 0) {
		    Messages.userlogFormat(Messages.RMI_CAT, 121, "ERROR: Failed to open RM");
		    throw new Exception("txOpen failed!");
		}
	    } catch (Throwable t) {
		Messages.userlogFormat(Messages.RMI_CAT, 119, "ERROR: Problem starting up {0}", class_name);
		t.printStackTrace();
		// propagate.
		if (t instanceof Error) {
		    throw (Error) t;
		} else {
		    // Must be Exception!
		    throw (Exception) t;
		}
	    }
	}
    }
  }

    /**
     * Loads and initializes the named class through the thread's private class loader, or through
     * this class's loader when there is none. It then calls the class's public static
     * main(String[]) and rethrows whatever main throws, unwrapped from InvocationTargetException.
     */
    public static void startOne(String name, String[] args) throws Throwable
    {
        ClassLoader cl = TpfwThreadStorage.getPrivateClassLoader();

                        /* no private loader: fall back to this class's loader */
        if (cl == null) {
            cl = Startup.class.getClassLoader();
        }

        Class class_ = Class.forName(name, true, cl);
        Method m = class_.getMethod("main", mainSignature);
        try {
            m.invoke(null, new Object [] { args } );
        } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
        }
    }
}
