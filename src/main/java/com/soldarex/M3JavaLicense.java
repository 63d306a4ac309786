package com.soldarex;

/**
 *  M3JavaLicense interface
 */

public interface M3JavaLicense
{
    /*
     * Check to see if the M3 License is valid
     *
     */

    public boolean isValid();
}
