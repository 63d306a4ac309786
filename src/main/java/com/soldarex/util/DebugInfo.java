/*
 * Exposes the compile-time debug switch as an inherited interface constant.
 */
package com.soldarex.util;

public interface DebugInfo
{
	boolean debugStatus = Debug.debug;
}
