/*
 * Snapshots every chained entry into a new Hashtable and then enumerates that table's keys or
 * elements. Later cache changes don't show up. In value mode each value is its own key, so equal
 * values appear only once.
 */
package com.soldarex.util;

import java.util.Enumeration;
import java.util.Hashtable;

class LRUCacheEnumerator implements Enumeration
{
	Enumeration myEnumeration;
	Hashtable hTable;

	LRUCacheEnumerator(LRUCacheElement[] les, boolean isKey)
	{
		hTable = new Hashtable(les.length);
		int i;
		if (isKey)
		{
			for (i = 0; i < les.length; i++)
			{
				LRUCacheElement lelm = les[i];
				while (lelm != null)
				{
					hTable.put(lelm.key, lelm.value);
					lelm = lelm.collision;
				}
			}
		} 
		else 
		{
			for (i = 0; i < les.length; i++)
			{
				LRUCacheElement lelm = les[i];
				while (lelm != null)
				{
					hTable.put(lelm.value, lelm.value);
					lelm = lelm.collision;
				}
			}
		}
		myEnumeration = isKey ? hTable.keys() : hTable.elements();
	}
	
	public boolean hasMoreElements() 
	{
		return myEnumeration.hasMoreElements();
	}
	
	public Object nextElement() 
	{
		return myEnumeration.nextElement();
	}
}
