/*
 * Declares one integer constant, value, for any code that references the interface.
 */
package com.soldarex.Tobj;

public interface TuxedoSecurity {
    public final int value = 1414879232;
}
