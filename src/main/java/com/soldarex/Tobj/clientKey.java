package com.soldarex.Tobj;

import com.soldarex.CORBA.tgiop.HexOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/*
 * clientKey -- wraps a client ID, held as an integer array, so that it
 * can be used as a key in a hashtable.
 */
class clientKey
{
	/**
	 * The array is stored without copying. Changing the caller's array after this key is put in a
	 * table changes its equality and hash.
	 */
	int[] __clientID;

	clientKey (int[] clientID)
	{
		__clientID = clientID;
	}

	/*==========================================================================
	Compares two clientKey objects by the first three elements of their IDs
	@param o the object to compare this one to
	@return true if the objects are equal. Otherwise, false.
	==========================================================================*/
	public boolean equals (Object o)
	{
		// The object o must be a non-null clientKey whose ID has at least three elements;
		// otherwise the cast or the indexing throws.
		clientKey clientKey = (clientKey)o;
		return clientKey.__clientID[0] == __clientID[0]
			&& clientKey.__clientID[1] == __clientID[1]
			&& clientKey.__clientID[2] == __clientID[2];
	}

	/*==========================================================================
	Calculates a hash value for this clientKey
	@return the hash code
	==========================================================================*/
	public int hashCode ()
	{
		// Uses only the first three elements, as equals does, so equal keys hash alike. The +
		// binds tighter than &, and ~0 keeps every bit, so {1, 0x10002, 3} hashes to 1 + 2 +
		// 0x30000 = 0x30003.
		return (__clientID[0] & (~0x00000000))
			+ (__clientID[1] & (0x0000ffff))
			+ ((__clientID[2] & (0x0000ffff)) << 16)
			& ~0x00000000;
	}

	/*==========================================================================
	Converts this object to a string
	@returns a string containing a hex representation of the client ID.
	==========================================================================*/
	public String toString ()
	{
		// Packs four ints big-endian, so the ID needs at least four elements. For example,
		// 0x01020304 fills the bytes 01 02 03 04.
		final byte[] bytes = new byte[16];
		bytes[0] = (byte)((__clientID[0] &(0xff << 24)) >> 24);
		bytes[1] = (byte)((__clientID[0] &(0xff << 16)) >> 16);
		bytes[2] = (byte)((__clientID[0] &(0xff << 8)) >> 8);
		bytes[3] = (byte)((__clientID[0] & 0xff));
		bytes[4] = (byte)((__clientID[1] &(0xff << 24)) >> 24);
		bytes[5] = (byte)((__clientID[1] &(0xff << 16)) >> 16);
		bytes[6] = (byte)((__clientID[1] &(0xff << 8)) >> 8);
		bytes[7] = (byte)(__clientID[1] & 0xff);
		bytes[8] = (byte)((__clientID[2] &(0xff << 24)) >> 24);
		bytes[9] = (byte)((__clientID[2] &(0xff << 16)) >> 16);
		bytes[10] = (byte)((__clientID[2] &(0xff << 8)) >> 8);
		bytes[11] = (byte)(__clientID[2] & 0xff);
		bytes[12] = (byte)((__clientID[3] &(0xff << 24)) >> 24);
		bytes[13] = (byte)((__clientID[3] &(0xff << 16)) >> 16);
		bytes[14] = (byte)((__clientID[3] &(0xff << 8)) >> 8);
		bytes[15] = (byte)(__clientID[3] & 0xff);

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final HexOutputStream out = new HexOutputStream(baos);
		try {
			out.write(bytes, 0, bytes.length);
			// Concatenating the stream decodes its bytes with the platform default charset.
			return "CLIENTID:" + baos;
		} catch (IOException e) {
			return "CLIENTID:ERROR in toString()";
		}
	}
}
