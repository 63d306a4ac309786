/*
 * Bridges Java RMI values and CORBA: it maps Java classes to TypeCodes, packs Java values into an
 * Any and unpacks them again, turns CORBA references into stubs, turns remote Java objects into
 * exported ties, and carries every other object as a serialized octet sequence. The ORB-specific
 * work is exporting objects and parsing raw IOR bytes. getIt delegates that work to a single
 * subclass, created lazily and chosen by the org.omg.CORBA.ORBClass system property. The static
 * methods share the cached ORB and the class loader used for stub and deserialization lookups.
 */
package com.soldarex.rmi.iiop;

import com.soldarex.jndi.WLEInitialContextFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.omg.CORBA.Any;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.internal.Utilities;

public abstract class IIOPSupport {

  /**
   * Read without a lock in getIt and written under the class lock in create_it; volatile makes the
   * instance visible to every thread once it is set.
   */
  private static volatile IIOPSupport THE_ONE;
  /**
   * Filled lazily by getORB; subclasses read this field directly when parsing IOR bytes.
   */
  protected static ORB orb;
  /**
   * Loads stub classes in corba2Java and is the second loader MarshalInputStream tries;
   * setClassLoader replaces it.
   */
  protected static ClassLoader classLoader = IIOPSupport.class.getClassLoader();

  /**
   * Maps an ORB implementation class name to the IIOPSupport subclass that create_it instantiates
   * for it.
   */
  private static Hashtable orbMap = new Hashtable();
  static {
    orbMap.put("com.sun.CORBA.iiop.ORB", "com.soldarex.rmi.iiop.IIOPSupportSun");
    orbMap.put("com.soldarex.CORBA.tgiop.ORB", "com.soldarex.rmi.iiop.IIOPSupportM3");
    orbMap.put("com.soldarex.CORBA.iiop.ORB", "com.soldarex.rmi.iiop.IIOPSupportM3Client");
  }

  /**
   * When false, mangleMethodName returns the Java name unchanged.
   */
  private static boolean MANGLE_METHOD_NAMES = true;

  /**
   * Method names that mangleMethodName prefixes with an underscore.
   */
  private static Set idlKeywords;
  static {
    idlKeywords = new HashSet();
    idlKeywords.add("any");
    idlKeywords.add("double");
    idlKeywords.add("interface");
    idlKeywords.add("readonly");
    idlKeywords.add("unsigned");
    idlKeywords.add("attribute");
    idlKeywords.add("enum");
    idlKeywords.add("long");
    idlKeywords.add("sequence");
    idlKeywords.add("union");
    idlKeywords.add("boolean");
    idlKeywords.add("exception");
    idlKeywords.add("module");
    idlKeywords.add("short");
    idlKeywords.add("void");
    idlKeywords.add("case");
    idlKeywords.add("FALSE");
    idlKeywords.add("Object");
    idlKeywords.add("string");
    idlKeywords.add("wchar");
    idlKeywords.add("char");
    idlKeywords.add("fixed");
    idlKeywords.add("octet");
    idlKeywords.add("struct");
    idlKeywords.add("wstring");
    idlKeywords.add("const");
    idlKeywords.add("float");
    idlKeywords.add("oneway");
    idlKeywords.add("switch");
    idlKeywords.add("context");
    idlKeywords.add("in");
    idlKeywords.add("out");
    idlKeywords.add("TRUE");
    idlKeywords.add("default");
    idlKeywords.add("inout");
    idlKeywords.add("raises");
    idlKeywords.add("typedef");
  }

  /**
   * The sequence<octet> TypeCode that marks a serialized Java value; insertJavaObject accepts a
   * sequence only by identity with this instance, so callers must get it from javaClass2Corba.
   */
  private static TypeCode VALUE_MARKER =
    ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.tk_octet));


  /**
   * Builds the stub class name from the reference's type id, creates the stub with its no-arg
   * constructor through classLoader, and binds it to the reference. For example, id
   * "RMI:pkg.FooStub:1" yields class pkg.FooStub.
   */
  public static Object corba2Java(org.omg.CORBA.Object obj) throws RemoteException {

    String name = extractStubName(obj);
    Stub s = null;
    try {
      s = (Stub)Class.forName(name, true, classLoader).newInstance();
    } catch (ClassNotFoundException f) {
      throw new UnmarshalException(Msg.msg(105, "Cannot find Stub class"), f);
    } catch(InstantiationException e) {
      throw new UnmarshalException(Msg.msg(106, "Cannot instantiate Stub class"), e);
    } catch(IllegalAccessException g) {
      throw new UnmarshalException(Msg.msg(107, "Cannot instantiate Stub class"), g);
    }

    Stub.setRemoteObjectReference(s, new IIOPRemoteObjectReference(obj));
    return s;
  }

  /**
   * Synchronized and re-checks THE_ONE, so concurrent first calls build one instance. If the
   * property is unset, or reading it throws SecurityException, the Sun ORB name is used. An ORB
   * class with no entry in orbMap raises AssertionError.
   */
  private static synchronized IIOPSupport create_it() {
    if (THE_ONE != null) {
      return THE_ONE;
    }

    String clas = "com.sun.CORBA.iiop.ORB";
    try {
      clas = System.getProperty("org.omg.CORBA.ORBClass", clas);
    } catch (SecurityException ignored) {}
    String name = (String)orbMap.get(clas);
    if (name == null) {
      throw new weblogic.utils.AssertionError(Msg.msg(104, "No IIOPSupport class for {0}", clas));
    }

    try {
      // Loaded with Class.forName's default loader, not classLoader.
      THE_ONE = (IIOPSupport)Class.forName(name).newInstance();
    } catch (ClassNotFoundException f) {
      throw new weblogic.utils.AssertionError(f);
    } catch (InstantiationException e) {
      throw new weblogic.utils.AssertionError(e);
    } catch (IllegalAccessException g) {
      throw new weblogic.utils.AssertionError(g);
    }

    return THE_ONE;
  }

  /**
   * The data is read through MarshalInputStream, so its class filter and loader fallback apply;
   * ClassNotFoundException surfaces as UnmarshalException.
   */
  static Object deserializeJavaObject(byte[] data) throws IOException {
    try {
      return new MarshalInputStream(new ByteArrayInputStream(data), classLoader).readObject();
    } catch(ClassNotFoundException e) {
      throw new UnmarshalException("", e);
    }
  }

  public abstract DynamicImplementation export(Object rref);

  /**
   * Reads a 4-byte length and then exactly that many IOR bytes, the layout the subclasses'
   * MyCDROutputStream.append writes; parsing the bytes is left to the subclass.
   */
  static org.omg.CORBA.Object extractCORBAObject(ObjectInput in) throws IOException {
    byte[] ior = new byte[in.readInt()];
    in.readFully(ior);
    return getIt().extractCORBAObject(ior);
  }

  protected abstract org.omg.CORBA.Object extractCORBAObject(byte[] ior);

  /**
   * Dispatches on the Any's TypeCode kind, mirroring insertJavaObject. Unsigned kinds become the
   * signed wrapper of the same width. ushort becomes Character because chars are inserted as
   * ushort, so a ushort 65 comes back as 'A'. Sequences are deserialized Java objects and objrefs
   * become stubs.
   */
  public static Object extractJavaObject(Any any) throws IOException {
    switch (any.type().kind().value()) {
      case TCKind._tk_null :
        return null;
      case TCKind._tk_void :
        throw new weblogic.utils.AssertionError(Msg.msg(110, "Attempting to extract void value"));
      case TCKind._tk_short :
        return new Short(any.extract_short());
      case TCKind._tk_long :
      case TCKind._tk_ulong :
        return new Integer(any.extract_long());
      case TCKind._tk_float :
        return new Float(any.extract_float());
      case TCKind._tk_double :
        return new Double(any.extract_double());
      case TCKind._tk_objref :
        return corba2Java(any.extract_Object());
      case TCKind._tk_octet :
        return new Byte(any.extract_octet());
      case TCKind._tk_char :
      case TCKind._tk_ushort :
        return new Character((char)any.extract_ushort());
      case TCKind._tk_boolean :
        return new Boolean(any.extract_boolean());
      case TCKind._tk_sequence :
        return extractSerializedJavaObject(any);
      case TCKind._tk_longlong :
      case TCKind._tk_ulonglong :
        return new Long(any.extract_longlong());
      default :
        String kind = "BAD_TYPE";
        // TypeCode.name() raises BadKind for kinds that carry no name, such as primitives, so the
        // message falls back to "BAD_TYPE".
        try { kind = any.type().name() ; } catch(BadKind ignored) {}
        throw new weblogic.utils.AssertionError(Msg.msg(111, "Attempting to extract from a {0}", kind));
    }
  }

  /**
   * Re-reads the reference's own IOR encoding and takes the object key from its IIOP profile.
   */
  static byte[] extractObjectKey(org.omg.CORBA.Object obj) {
    return new IOR(serialize(obj)).getProfile().getRawObjectKey();
  }

  private static Object extractSerializedJavaObject(Any any) throws IOException {
     return extractSerializedJavaObject(any.create_input_stream());
  }

  /**
   * Reads the length as a CORBA long and then that many octets, the layout
   * insertSerializedJavaObject writes.
   */
  public static Object extractSerializedJavaObject(InputStream in) throws IOException {
    byte[] data = new byte[in.read_long()];
    in.read_octet_array(data, 0, data.length);
    return deserializeJavaObject(data);
  }

  /**
   * Drops everything up to the first ':' and everything from the last remaining ':' on. An id with
   * no colon is returned whole, and "a:b" gives "b".
   */
  private static String extractStubName(org.omg.CORBA.Object obj) {
    String id = extractTypeId(obj);
    int i1 = id.indexOf(':');
    if (i1 == -1) {
      return id;
    } else {
      String s = id.substring(i1 + 1);
      int i2 = s.lastIndexOf(':');
      if (i2 == -1) {
        return s;
      } else {
        return s.substring(0, i2);
      }
    }
  }

  /**
   * An exception travels as an RMIException whose data holds a serialized Throwable, as written by
   * insertThrowable.
   */
  static Throwable extractThrowable(Any any) throws IOException {

    RMIException thr = RMIExceptionHelper.extract(any);
    return (Throwable)deserializeJavaObject(thr.data);
  }

  /**
   * The type id is the first string in the IOR encoding that serialize produces.
   */
  static String extractTypeId(org.omg.CORBA.Object obj) {
    return serialize(obj).read_string();
  }

  public static IIOPSupport getIt() {return THE_ONE == null ? create_it() : THE_ONE;}

  /**
   * While the factory returns null, orb stays null and the factory is asked again on the next
   * call; in the meantime ORB.init() is used without being cached.
   */
  protected static ORB getORB() {
    if (orb == null) orb = WLEInitialContextFactory.getIt().orb();
    return orb == null ? ORB.init() : orb;
  }

  protected abstract void insertCORBAObject(org.omg.CORBA.Object obj, ObjectOutput out) throws IOException;

  /**
   * Writes the value to a stream using the TypeCode from javaClass2Corba, then loads the bytes
   * into the Any. For char 'A' the kind is tk_char, the Any is typed ushort, and the stream
   * receives write_ushort(65).
   */
  public static Any insertJavaObject(Any any, Class clas, Object obj) throws IOException {
    TypeCode tco = javaClass2Corba(clas);
    // chars travel as ushort in the Any, but are written through the tk_char branch
    TypeCode anyTco = tco;
    if (clas == Character.TYPE) {
      anyTco = ORB.init().get_primitive_tc(TCKind.tk_ushort);
    }
    any.type(anyTco);
    OutputStream out = any.create_output_stream();
    insertJavaObject(out, obj, tco);
    // Copies the written bytes into the Any as a value of anyTco, which is the type set on the Any
    // above.
    any.read_value(out.create_input_stream(), anyTco);
    return any;
  }

  /**
   * Casts obj to the wrapper class matching the kind; for example, tk_long expects an Integer, and
   * any other class throws ClassCastException.
   */
  private static void insertJavaObject(OutputStream out, Object obj, TypeCode tco) throws IOException {
    switch (tco.kind().value()) {
      case TCKind._tk_short :
      case TCKind._tk_ushort :
        out.write_short(((Short)obj).shortValue());
        break;
      case TCKind._tk_long :
      case TCKind._tk_ulong :
        out.write_long(((Integer)obj).intValue());
        break;
      case TCKind._tk_float :
        out.write_float(((Float)obj).floatValue());
        break;
      case TCKind._tk_double :
        out.write_double(((Double)obj).doubleValue());
        break;
      case TCKind._tk_octet:
        out.write_octet(((Byte)obj).byteValue());
        break;
      case TCKind._tk_char:
        out.write_ushort((short)((Character)obj).charValue());
        break;
      case TCKind._tk_boolean :
        out.write_boolean(((Boolean)obj).booleanValue());
        break;
      case TCKind._tk_longlong:
      case TCKind._tk_ulonglong:
        out.write_longlong(((Long)obj).longValue());
        break;
      case TCKind._tk_objref :
        insertJavaObjectRef(out, obj);
        break;
      case TCKind._tk_sequence:
        // Compared by identity: only VALUE_MARKER passes, and any other sequence TypeCode ends in
        // AssertionError.
        if (tco != VALUE_MARKER) {
          Thread.dumpStack();
          throw new weblogic.utils.AssertionError();
        } else {
          insertSerializedJavaObject(out, obj);
        }
        break;
      default :
        String kind = "BAD_TYPE";
        try { kind = tco.name() ; } catch(BadKind ignored) {}
        throw new weblogic.utils.AssertionError(Msg.msg(108, "Attempting to insert into a {0}", kind));
    }
  }

  /**
   * The checks run in order. A stub is first replaced by its reference. An IIOP reference writes
   * its CORBA object, another remote object is exported as a tie, and a plain CORBA object is
   * written as is. Anything else raises AssertionError.
   */
  public static void insertJavaObjectRef(OutputStream out, Object obj) {

    if (obj instanceof Stub) {
      obj = Stub.getRemoteObjectReference((Stub)obj);
    }
    if (obj instanceof IIOPRemoteObjectReference) {
      out.write_Object(((IIOPRemoteObjectReference)obj).getCorbaObject());
    } else if (Utilities.isRemote(obj)) {
      out.write_Object(getIt().export(obj));
    } else if (obj instanceof org.omg.CORBA.Object) {
      out.write_Object((org.omg.CORBA.Object)obj);
    } else {
      throw new weblogic.utils.AssertionError(Msg.msg(109, "Failed to marshal {0} as CORBA object", obj));
    }

  }

  /**
   * Writes a length prefix and then the bytes; extractSerializedJavaObject reads them back.
   */
  public static void insertSerializedJavaObject(OutputStream out, Object obj) throws IOException {

     byte[] data = serializeJavaObject(obj);
     out.write_long(data.length);
     out.write_octet_array(data, 0, data.length);
  }

  /**
   * Serializes a copy that Utilities builds with its stack trace, then wraps the bytes in an
   * RMIException; extractThrowable reverses this.
   */
  public static Any insertThrowable(Any any, Throwable thr) throws IOException {

    Throwable copy = Utilities.getThrowableWithStackTrace(thr);
    byte[] data = serializeJavaObject(copy);
    RMIExceptionHelper.insert(any, new RMIException(data));
    return any;
  }

  /**
   * True if clas, or recursively any interface it declares, has a different public method of the
   * same name; getMethods includes inherited public methods.
   */
  private static boolean isOverloaded(Method m, Class clas) {
    Method[] methods = clas.getMethods();
    for (int x = 0; x < methods.length; x++) {
      if (!methods[x].equals(m) && methods[x].getName().equals(m.getName())) {
        return true;
      }
    }
    Class[] interfaces = clas.getInterfaces();
    for (int i = 0; i < interfaces.length; i++) {
      if (isOverloaded(m, interfaces[i])) return true;
    }
    return false;
  }

  /**
   * A remote stub yields the CORBA object of its IIOP reference, another remote object is
   * exported, and a non-remote target is cast to a CORBA object.
   */
  public static org.omg.CORBA.Object java2Corba(Object target) {

    if (Utilities.isRemote(target)) {

      if (target instanceof Stub) {
        return ((IIOPRemoteObjectReference)Stub.getRemoteObjectReference((Stub)target)).getCorbaObject();
      } else {
        return getIt().export(target);
      }
    } else {
      return (org.omg.CORBA.Object)target;
    }
  }

  /**
   * Sequence kinds share the single VALUE_MARKER instance, and every other kind gets the ORB's
   * primitive TypeCode.
   */
  public static TypeCode javaClass2Corba(Class clas) {
    TCKind kind = javaClass2TCKind(clas);
    if (kind == TCKind.tk_sequence) {
      return VALUE_MARKER;
    } else {
      return ORB.init().get_primitive_tc(kind);
    }
  }

  /**
   * The table holds only primitive TYPE keys, so a remote interface maps to objref; every other
   * class, including wrappers such as Integer.class, is sent serialized as a sequence.
   */
  private static TCKind javaClass2TCKind(Class clas) {
    Object o = class2TCKindTable.get(clas);
    if (o != null) return (TCKind)o;
    if (Utilities.isARemote(clas)) return  TCKind.tk_objref;
    return TCKind.tk_sequence;
  }

  /**
   * A keyword gets a "_" prefix and a name starting with '_' gets a "J" prefix. An overloaded name
   * then gets "_" plus "_" and the type name for each parameter, so an overloaded long(int,
   * String) becomes "_long__int_java.lang.String".
   */
  public static String mangleMethodName(Method m) {

    String name = m.getName();
    if (!MANGLE_METHOD_NAMES) return name;

    if (idlKeywords.contains(name)) {
      name = "_" + name;
    } else if (name.charAt(0) == '_') {
      name = "J" + name;
    }

    if (isOverloaded(m, m.getDeclaringClass())) {
      StringBuffer sb = new StringBuffer(name);
      sb.append("_");
      Class[] params = m.getParameterTypes();
      for (int x = 0; x < params.length; x++) {
        sb.append("_").append(params[x].getName());
      }
      name = sb.toString();
    }
    return name;
  }

  /**
   * Maps primitive Class objects to TCKinds; it is read only at call time through
   * javaClass2TCKind.
   */
  private static Hashtable class2TCKindTable = new Hashtable();
  static {
    map(Void.TYPE,    TCKind.tk_void);
    map(Short.TYPE,   TCKind.tk_short);
    map(Integer.TYPE, TCKind.tk_long);
    map(Float.TYPE,   TCKind.tk_float);
    map(Double.TYPE,  TCKind.tk_double);
    map(Boolean.TYPE, TCKind.tk_boolean);
    map(Character.TYPE,  TCKind.tk_char);  // see insertJavaObject
    map(Byte.TYPE,    TCKind.tk_octet);
    map(Long.TYPE,    TCKind.tk_longlong);
  }

  private static void map(Class clas, TCKind kind) {
    class2TCKindTable.put(clas, kind);
  }

  void registerRemoteClass(Class clas, String name) {}

  /**
   * Inserts the reference into an Any from getORB and returns a stream over its encoding; IOR and
   * extractTypeId parse that stream.
   */
  private static InputStream serialize(org.omg.CORBA.Object obj) {
    Any any = getORB().create_any();
    any.insert_Object(obj);
    return any.create_input_stream();
  }

  /**
   * The flush pushes buffered object data into bos; toByteArray would miss it otherwise.
   */
  static byte[] serializeJavaObject(Object obj) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    IIOPObjectOutputStream os = new IIOPObjectOutputStream(bos);
    os.writeObject(obj);
    os.flush();

    return bos.toByteArray();
  }

  /**
   * Affects only lookups made after the call.
   */
  public static void setClassLoader(ClassLoader loader) {classLoader = loader;}

  public static String toString(org.omg.CORBA.Object obj) {
    return new IOR(serialize(obj), true).toString();
  }
}
