/*
 * IIOPSupport implementation used for the com.sun.CORBA.iiop ORB, the default when no ORB class
 * property is set. It exports a Java object as a dynamic Tie that dispatches requests through the
 * GenericSkeleton of the servant's class. Ties are cached per object in a WeakHashMap. Raw IOR
 * bytes are read and written through this ORB's CDR streams with a length prefix.
 */
package com.soldarex.rmi.iiop;

import com.sun.CORBA.iiop.CDRInputStream;
import com.sun.CORBA.iiop.CDROutputStream;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ServerRequest;

public class IIOPSupportSun extends IIOPSupport {

  static class Tie extends DynamicImplementation {

    private GenericSkeleton skel;
    /**
     * Held weakly, so the tie does not keep the servant alive.
     */
    private WeakReference servant;

    Tie(Object servant) {
      this.servant = new WeakReference(servant);
      this.skel = GenericSkeleton.find(servant.getClass());
    }

    public String[] _ids() {
      return skel.getTypeIDs().clone();
    }

    public void invoke(ServerRequest req) {
      skel.invoke(req, this, servant.get());
    }
  }

  static WeakHashMap map = new WeakHashMap();

  /**
   * Returns the cached tie for an object, or creates and caches one on first export.
   */
  public DynamicImplementation export(Object rref) {
    Tie tie = (Tie)map.get(rref);
    if (tie == null) {
      tie = new Tie(rref);
      map.put(rref, tie);
    } else {
      return tie;
    }

    return tie;
  }

  protected org.omg.CORBA.Object extractCORBAObject(byte[] ior) {
    CDRInputStream in = new CDRInputStream(orb, ior, ior.length);
    return in.read_Object();
  }

  protected void insertCORBAObject(org.omg.CORBA.Object obj, ObjectOutput out) throws IOException {
    MyCDROutputStream stream = new MyCDROutputStream();
    stream.write_Object(obj);
    stream.append(out);
  }

  /**
   * append writes the buffer's size as an int and then its bytes, the layout the base class reads
   * back.
   */
  static class MyCDROutputStream extends CDROutputStream {
    MyCDROutputStream() { super(null); }
    void append(ObjectOutput out) throws IOException {
      out.writeInt(super.size);
      out.write(super.buf, 0, super.size);
    }
  }

}
