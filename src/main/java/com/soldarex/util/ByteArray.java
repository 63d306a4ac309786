/*
 * Pools byte buffers in two static doubly linked lists, a free list and a used list, linked
 * through next and prev. get takes the first free buffer with enough capacity, or allocates one,
 * and moves it to the used list. release moves the buffer back to the free list once its reference
 * count drops to zero.
 */
package com.soldarex.util;

public class ByteArray
{
    private byte[] array;
    private int refCount;
    private int length;
    private int allocLength;

    private ByteArray next, prev;
    private static ByteArray freeList, usedList;


    /**
     * The free-list search is first fit, not best fit: with free capacities 64 then 256, get(100)
     * returns the 256-byte buffer with length 100.
     */
    public static synchronized ByteArray get( int minSize )
    {
        ByteArray b;

        for( b = freeList;  
            b != null && b.allocLength < minSize; 
            b = b.next );
        
        if ( b == null )
        {
            b = new ByteArray();
            b.array = new byte[ minSize ];
            b.allocLength = minSize;
        }

        // length and refCount are reset even on a reused buffer, so length can be below
        // allocLength.
        b.length = minSize;
        b.refCount = 1;
        
        // remove from free list
        if ( b.next != null )
            b.next.prev = b.prev;
        // A freshly allocated buffer has null links and is not freeList, so this unlinking leaves
        // the free list untouched.
        if ( b.prev != null )
            b.prev.next = b.next;
        else if ( freeList == b )
            freeList = b.next;

        // link ahead of the used list
        b.next = usedList;
        b.prev = null;
        if ( usedList != null )
            usedList.prev = b;
        usedList = b;

        return b;
    }

    
    public byte[] getArray() 
    { 
        return array; 
    }



    /**
     * Returns this only when capacity suffices; otherwise the bytes are copied into a new buffer
     * and this one is released, so callers must switch to the returned object.
     */
    public synchronized ByteArray grow( int minSize )
    {
        if ( allocLength >= minSize )
        {
            length = minSize;
            return this;
        }
        else
        {
            ByteArray b = get( minSize );
            System.arraycopy( array, 0, b.array, 0, length );

            release();
            return b;
        }
    }

    

    public synchronized void incRef()
    {
        refCount++;
    }



    public int length()
    {
        return length;
    }



    public void release()
    {
        synchronized( this )
        {
            if ( --refCount > 0 )
                return;
        }

        synchronized( ByteArray.class )
        {
            // remove from used list
            if ( next != null )
                next.prev = prev;
            if ( prev != null )
                prev.next = next;
            else
                usedList = next;

            // add to free list
            next = freeList;
            if ( freeList != null )
                freeList.prev = this;
            prev = null;
            freeList = this;
        }
    }
}
