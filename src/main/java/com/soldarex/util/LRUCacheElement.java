/*
 * Each entry sits in two structures at once. next and prev link it into the circular LRU ring, and
 * collision chains it within hash bucket index. insertToCircularBuffer links the new entry just
 * behind this one.
 */
package com.soldarex.util;

class LRUCacheElement
{
	int useCount = 0;
	Object key;
	Object value;
	LRUCacheElement collision;
	LRUCacheElement next;
	LRUCacheElement prev;
	int index;

	LRUCacheElement(int tindex)
	{
		index = tindex;
	}

	LRUCacheElement insertToCircularBuffer(int index)
	{
		LRUCacheElement qo;
		qo = new LRUCacheElement(index);
		qo.prev = this.prev;
		qo.prev.next = qo;
		this.prev = qo;
		qo.next = this;
		return qo;
	}

	LRUCacheElement removeSelfFromCircularBuffer()
	{
		if (this == this.next)
			return null;

		this.next.prev = this.prev;
		this.prev.next = this.next;
		return this.next;
	}

	static LRUCacheElement startCircularBuffer(int index)
	{
		LRUCacheElement qo;
		qo = new LRUCacheElement(index);
		qo.prev = qo.next = qo;
		return qo;
	}
}
