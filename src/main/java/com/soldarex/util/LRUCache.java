package com.soldarex.util;

import java.util.Dictionary;
import java.util.Enumeration;

/**
 * Fixed-capacity cache with second-chance eviction. Each get raises an entry's useCount, and
 * eviction lowers counts as it passes until it reaches an entry at zero. Keys must be non-null,
 * since key.hashCode is called.
 */
public class LRUCache extends Dictionary
{
	private LRUCacheElement[] LRUCacheTable; // hash table of the entries
	private LRUCacheElement circularBuffer = null; // used to manage the LRU

	// numver of elements in cache
	private int memberCount = 0;

	// the number of elements we want to max out on
	private int cacheSize;

	/* 1.5 times the LRU cache size;
	 * we make it bigger than cacheSize to minimize collisions
	 */
	private int myRealCacheSize;

	//default size
	private static final int DEFAULT_CACHE_SIZE = 50;

	public LRUCache()
	{
		this (DEFAULT_CACHE_SIZE);
	}

	public LRUCache(int size)
	{
		cacheSize = size;
		// There are 1.5 times as many buckets as the capacity, at least 2. Size 50 gives 75
		// buckets and size 1 gives 2.
		myRealCacheSize = (int) (size * 1.5);
		if (myRealCacheSize < 2)
			myRealCacheSize = 2;
		LRUCacheTable = new LRUCacheElement[myRealCacheSize];
	}

	/**
	 * Entries are listed starting after the hand and ending with it, in the order eviction visits
	 * them.
	 */
	public void debug()
	{
		System.out.println("---------------------------------");
		if (circularBuffer == null)
			return;
		LRUCacheElement tmpCircular = circularBuffer;
		do
		{
			tmpCircular = tmpCircular.next;
			System.out.println("dispkay Key: " + (tmpCircular.key).toString() +
				" Value: " + (tmpCircular.value).toString() +
				"    useCount: " + tmpCircular.useCount);
		} while (tmpCircular != circularBuffer);
	}

	private void deleteLeastUsedLRUCacheEntry()
	{
		if (circularBuffer == null)
			return;

		// Each pass over an entry spends one use, so an entry read three times survives three
		// sweeps. Afterwards the hand rests on the entry after the evicted one.
		while (circularBuffer.useCount > 0)
		{
			circularBuffer.useCount--;
			circularBuffer = circularBuffer.next;
		}

		LRUCacheElement lelm = circularBuffer;
		circularBuffer = circularBuffer.removeSelfFromCircularBuffer();
		removeLRUCacheEntry(lelm);
	}

	/** Returns an enumeration of the elements
	 * in this cache.
	 * @return  an enumeration of the elements in this cache.
	 * @see     Enumeration
	 * @see     Enumeration#nextElement()
	 */
	public synchronized Enumeration elements()
	{
	/*
	 * Create a table that refers to all of the elements in our LRU array.
	 * The reason we do this is twofold.  1) You do not want to be returning
	 * reference to the original array we have, but rather to a copy.
	 * 2) We do not have a simple, fast way of getting all of our elements.
	 *
	 * The down side of this is that you get elements that might not
	 * be in the cache anymore.
	 *
	 */
		return new LRUCacheEnumerator(LRUCacheTable, false);
	}

	/** Returns the value to which the key is mapped in this cache.
		* @param   key   a key in this cache.
		* @return  the value to which the key is mapped in this cache;
		*          null if the key is not mapped to any cache.
		* @see     #put(Object, Object)
		*/
	public synchronized Object get(Object key)
	{
		LRUCacheElement lelm;
		try
		{
			lelm = getLRUCacheEntry(key);
		} catch (NoHitException e)
		{
			return null;
		}

		// A hit earns the entry one more pass of the clock before it can be evicted.
		lelm.useCount++;
		return (lelm.value);
	}

	//
	// Get the LRUCacheElement.  
	//
	private LRUCacheElement getLRUCacheEntry(Object key) throws NoHitException
	{
		// The remainder of a negative hashCode is negative, and negating it keeps the index in 0
		// to myRealCacheSize - 1.
		int index = (key.hashCode() % myRealCacheSize);
		if (index < 0)
			index = -index;

		LRUCacheElement lelm = LRUCacheTable[index];
		while (lelm != null)
		{
			if (lelm.key.equals(key))
				return (lelm);
			lelm = lelm.collision;
		}
		// The exception carries the bucket, so put can insert without hashing again.
		NoHitException e = new NoHitException(index);
		throw e;
	}

	/** Tests if this Cache maps no objects to keys. This exists just to support
		*  Dictionary
		* @return  <code>true</code> if this cache maps no objects to keys;
		*          <code>false</code> otherwise.
		*/
	public boolean isEmpty()
	{
		return (memberCount == 0);
	}

	/**
		* Returns an enumeration of the keys in this cache.
		* @return  an enumeration of the keys in this cache.
		* @see     Enumeration
		* @see     Enumeration#nextElement()
		*/
	public synchronized Enumeration keys()
	{
		return new LRUCacheEnumerator(LRUCacheTable, true);
	}

	/** Maps the specified <code>key</code> to the specified <code>dvalue</code>
		*in the cache. Neither the key nor the data can be <code>null</code>.<p>
		*The value can be retrieved by calling the <code>get</code> method
		* with this key being specified.
		* @param   key     the key in the cache.
		* @param   dvalue  the data.
		* @return  the previous value of the specified key in this cache, or
		*          <code>null</code> if it did not have one.
		* @see     #keys()
		*/
	public synchronized Object put(Object key, Object dvalue)
	{
		int index = 0;
		LRUCacheElement lelm;
		Object old;

		try
		{
			lelm = getLRUCacheEntry(key);

			// Replacing a value leaves useCount and the ring order unchanged.
			old = lelm.value;
			lelm.value = dvalue;

			return (old);

		} catch (NoHitException e)
		{
			index = e.index;
		}

		// Evicting before inserting keeps memberCount at or below cacheSize.
		if (memberCount == cacheSize)
		{
			deleteLeastUsedLRUCacheEntry();
		}

		// New entries go just behind the hand, so the clock reaches them last.
		if (circularBuffer == null)
		{
			circularBuffer = LRUCacheElement.startCircularBuffer(index);
			lelm = circularBuffer;
		} else
			lelm = (circularBuffer.insertToCircularBuffer(index));

		lelm.key = key;
		lelm.value = dvalue;
		lelm.index = index;
		// New entries go to the head of their bucket chain.
		lelm.collision = LRUCacheTable[index];
		LRUCacheTable[index] = lelm;

		memberCount++;

		return null;
	}

	/** Removes the mapped value in this Cache with the specified <code>key</code>.
		*@param key  the key to search for.
		*@return  the value to which the key is mapped in this Cache;
				*null if the key is not mapped to any value in this Cache.
		*@see     #put(Object, Object)
		*/
	public synchronized Object remove(Object key)
	{
		LRUCacheElement qo;
		Object o;

		try
		{
			qo = getLRUCacheEntry(key);
		} catch (NoHitException e)
		{
			return null;
		}

		o = qo.value;

		// If the hand points at the removed entry, it moves to the next one, or to null when that
		// was the only entry.
		if (circularBuffer == qo)
			circularBuffer = qo.removeSelfFromCircularBuffer();
		else
			qo.removeSelfFromCircularBuffer();

		removeLRUCacheEntry(qo);

		return o;
	}

	//
	// Remove the LRUCacheElement 
	//
	private void removeLRUCacheEntry(LRUCacheElement lelm)
	{
		// The element must still be on its bucket chain when this is called.
		LRUCacheElement collisionEntry = LRUCacheTable[lelm.index];
		if (collisionEntry == lelm)
			LRUCacheTable[lelm.index] = lelm.collision;
		else
		{
			while (collisionEntry.collision != lelm)
				collisionEntry = collisionEntry.collision;

			collisionEntry.collision = collisionEntry.collision.collision;
		}
		memberCount--;
	}

	/** Returns the number of elements in this Cache.
		* @return  the number of elements in this Cache.
		*/
	public int size()
	{
		return memberCount;
	}
}
