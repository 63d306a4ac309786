/*
 * Signals a cache miss and carries the hash bucket index that the failed lookup computed.
 */
package com.soldarex.util;

class NoHitException extends Exception
{
	int index;

	NoHitException(int i)
	{
		index = i;
	}
}
