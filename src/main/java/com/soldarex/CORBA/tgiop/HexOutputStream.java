/*
 * A stream filter that turns each byte into two lowercase hex characters, high nibble first,
 * before passing them on, so the output is twice as long as the input.
 */
package com.soldarex.CORBA.tgiop;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes each byte as two hex digits of text. */
public class HexOutputStream extends FilterOutputStream
{
	private static final byte[] digits = {
		'0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	public HexOutputStream(OutputStream out)
	{
		super(out);
	}

	public void write(int b) throws IOException
	{
		// The high nibble goes first: 0xA5 becomes 'a' then '5'.
		out.write(digits[(b >> 4) & 0xf]);
		out.write(digits[b & 0xf]);
	}

	public void write(byte[] b, int off, int len) throws IOException
	{
		// Encodes the whole slice into one buffer of twice the length and passes it on in a single
		// write.
		byte[] hex = new byte[len * 2];
		for (int i = 0; i < len; i++) {
			hex[2 * i] = digits[(b[off + i] >> 4) & 0xf];
			hex[2 * i + 1] = digits[b[off + i] & 0xf];
		}
		out.write(hex, 0, hex.length);
	}
}
