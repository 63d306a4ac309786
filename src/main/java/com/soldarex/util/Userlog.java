/*
 * A log sink that offers both a raw output stream and a per-message method.
 */
package com.soldarex.util;

import java.io.OutputStream;

public interface Userlog
{
	OutputStream getStream();
	void userlog(String s);
}
