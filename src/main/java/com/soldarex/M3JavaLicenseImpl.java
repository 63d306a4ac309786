package com.soldarex;

import com.soldarex.util.Messages;

/**
 *  M3JavaLicenseImpl class
 */

public class M3JavaLicenseImpl implements M3JavaLicense
{

    /*
     * Load the native library; exit if it cannot be loaded
     *
     */

    static {
	// System.loadLibrary adds the platform prefix and suffix itself, so "libij" and then "ij" are
	// tried. If both fail, the JVM exits with status 1.
	try {
            System.loadLibrary("libij");
	} catch (Throwable t) {
	    try {
		System.loadLibrary("ij");
	    }
	    catch (Throwable t1) {
            Messages.userlogFormat(2,5,"ERROR: Cannot load libij, exception:{0}", t1);
            System.exit(1);
        }

    }
    }

    /*
     * Check to see if the M3 License is valid
     *
     */
    public boolean isValid()
    {
	// Any nonzero result from the native check counts as invalid.
	if (validateLicense() != 0) { 
	    return false;
        } else {
            return true; 
        } 
    }

    public static void main(String[] args) 
    {
	M3JavaLicenseImpl license = new M3JavaLicenseImpl();
	System.out.println("License " + license.isValid());
    }


	/**
	 * Native license check; returns 0 for a valid license
	 */
	public native int validateLicense();
}
