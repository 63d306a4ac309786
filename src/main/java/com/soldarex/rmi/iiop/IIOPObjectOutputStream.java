/*
 * Serializes objects and replaces some of them on the way out. Stubs pass through unchanged,
 * remote objects are exported and converted, and CORBA references are converted. Strings whose
 * characters all fit in one byte are wrapped in pooled SimpleStringWrapper objects. Those wrappers
 * stay chained in `used` until the next flush releases them.
 */
package com.soldarex.rmi.iiop;

import com.soldarex.util.ByteArray;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import weblogic.rmi.extensions.Stub;
import weblogic.rmi.internal.Utilities;

/**
 * This is the class that is used to deal with Strings and other
 * objects that should be getting seen as references back by the remote ORB.
 *
 **/

public class IIOPObjectOutputStream extends ObjectOutputStream
{
  /**
   * Static, so it is shared by every stream; once set, later SecurityException failures skip the
   * log call.
   */
  private static boolean alreadyWarned = false;

  public IIOPObjectOutputStream(OutputStream s) throws IOException
  {
        super(s);
        try
        {
           // Without this, ObjectOutputStream never calls replaceObject; if a security manager
           // refuses it, objects are written without replacement.
           enableReplaceObject(true);
        }
        catch (SecurityException f)
        {
          if (alreadyWarned)
            return;
          Log.log(2, "WARN: EnableReplaceObject failed: {0}", f);
          alreadyWarned = true;
        }
  }

   // the next chunk of code deals with the "String as reference" pain
   private static class ReusableCharArray
   {
     /**
      * The size matches the 512-character limit in isASCIIString; longer strings get a fresh array
      * instead.
      */
     char array[] = new char[512];
     ReusableCharArray next;
   }

   /**
    * A stack of spare character buffers shared by all streams; it is only touched while holding
    * the lock on ReusableCharArray.class.
    */
   private static ReusableCharArray freeList;

   /**
    * Newest-first chain of wrappers handed out since the last flush; each is linked through its
    * `next` field.
    */
   private SimpleStringWrapper used;

   public void flush() throws IOException
   {
     // Every wrapper created by replaceObject since the last flush is released here, so a wrapped
     // string stays pinned until flush.
     while (used != null)
     {
       SimpleStringWrapper tmp =  used;
       used = tmp.next;
       tmp.release();
     }

      super.flush();
   }

   private static ByteArray isASCIIString(Object o)
   {
      if (o instanceof String)
      {
         String s = (String) o;
         int l = s.length();

         char[] chars;
         ReusableCharArray r;
         if (l > 512)
         {
           r = null;
           chars = s.toCharArray();
         }
         else
         {
           // Pops a pooled buffer under the shared lock, or allocates one when the pool is empty.
           synchronized (ReusableCharArray.class)
           {
             if (freeList != null)
             {
               r = freeList;
               freeList = r.next;
             }
             else
               r = new ReusableCharArray();
           }
           chars = r.array;

           s.getChars(0, l, chars, 0);
         }

         ByteArray b = ByteArray.get(l);
         byte[] bytes = b.getArray();
         for (int i = 0; i < l; i++)
         {
           int c = chars[i] & 0xffff;
           if (c > 255)
           {
             b.release();
             b = null;
             break;
           }
           bytes[i] = (byte) c;
         }

         // The pooled buffer goes back on the stack on both the success and the failure path.
         if (r != null)
         {
           synchronized (ReusableCharArray.class)
           {
             r.next = freeList;
             freeList = r;
           }
         }
         return b;
      }
      return null;
   }

   protected Object	replaceObject(Object o) throws IOException
   {
      if (o == null)
      {
         return o;
      }

      // stubs are written unchanged
      if (o instanceof Stub)
         return o;

      if (Utilities.isARemote(o.getClass()))
      {
         return IIOPSupport.corba2Java(IIOPSupport.getIt().export(o));
      }
      if (o instanceof org.omg.CORBA.Object)
      {
         return IIOPSupport.corba2Java((org.omg.CORBA.Object)o);
      }

      ByteArray b = isASCIIString(o);
      if (b != null)
      {
        // The wrapper is pushed on `used` so that flush can release it.
        SimpleStringWrapper ssw = SimpleStringWrapper.get(b);
        ssw.next = used;
        used = ssw;
        return ssw;
      }

      return o;
   }
}
