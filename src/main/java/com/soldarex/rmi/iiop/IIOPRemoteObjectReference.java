/*
 * Wraps a CORBA object reference as a remote object reference and makes calls through CORBA
 * dynamic requests. Equality uses CORBA equivalence, and the hash is built from the reference's
 * object key. Serialization hands the reference to IIOPSupport. A call starts in RequestImpl's
 * constructor, which names the operation and sets the return TypeCode. The write methods then add
 * arguments in parameter order, and sendReceive, or sendAsync followed by getResults, yields a
 * ResponseStream that rethrows a reply exception or reads the return value.
 */
package com.soldarex.rmi.iiop;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.InputStream;

import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.Descriptor;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.RuntimeDescriptor;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class IIOPRemoteObjectReference implements RemoteObjectReference, Externalizable
{
    /**
     * Null after the no-argument constructor until readExternal fills it; equals, hashCode and the
     * request methods dereference it.
     */
    private org.omg.CORBA.Object corbaObject;

    public IIOPRemoteObjectReference()
    {
    }

    public IIOPRemoteObjectReference(org.omg.CORBA.Object o)
	{
	    this.corbaObject = o;
    }


    public boolean equals(Object o)
    {
    	return (o instanceof IIOPRemoteObjectReference &&
    	    corbaObject._is_equivalent(((IIOPRemoteObjectReference)o).corbaObject)
    		);
    }

    org.omg.CORBA.Object getCorbaObject()
    {
    	return corbaObject;
    }

    /**
     * Always throws, so getStub, which calls this first, throws the same exception.
     */
    public RuntimeDescriptor getDescriptor() throws RemoteException
    {
    	throw new UnmarshalException(Msg.msg(101,"Problems creating the descriptor"));
    }

    public Object getHostID() {
        throw new UnsupportedOperationException(Msg.msg(102, "IIOPRemoteObjectReference.getHostID"));
    }

    /**
     * The object ID is simply the object-key hash below.
     */
    public int getObjectID()
    {
        return hashCode();
    }

    public Request getRequest(Method method, int options) throws IOException
    {
    	return new RequestImpl(corbaObject, method);
    }


    public Stub getStub() throws RemoteException
    {
        Stub s =  ((Descriptor)getDescriptor()).getStub();
        Stub.setRemoteObjectReference(s, this);
        return s;
    }

    // hash over the object key of the CORBA reference
    public int hashCode() {
        // Each key byte is sign-extended before mixing; for key {1, 2}: h=0^0^1=1, then
        // 128^1^2=131.
        int h = 0;
        byte[] akey = IIOPSupport.extractObjectKey(corbaObject);
        for (int i = 0; i < akey.length; i++)
            h = (h << 7) ^ h ^ akey[i];
        return h;
    }

    public Object invokeMethod(Method m, Object[] args) throws Throwable
    {
	    throw new UnsupportedOperationException(Msg.msg(100,"IIOPRemoteObjectReference.invokeMethod"));
    }


    private static Exception mapSystemException(SystemException s) throws RemoteException
    {
        return CORBASystemExceptionMap.getIt().mapSystemException(s);
    }

    public void readExternal(ObjectInput in) throws IOException {
        // Inverse of writeExternal; both delegate the wire format of the reference to IIOPSupport.
        corbaObject = IIOPSupport.extractCORBAObject(in);
    }

    public RemoteObjectReference referenceFromString(String s) throws RemoteException
    {
        // Parses the string with the ORB's string_to_object; the current instance is not used.
        return new IIOPRemoteObjectReference(IIOPSupport.getORB().string_to_object(s));
    }


    public String referenceToString()
    {
        return toString();
    }


    public String toString() {
        return Msg.msg(103,"IIOPRemoteObjectReference for {0}", IIOPSupport.toString(corbaObject));
    }

    public void writeExternal(ObjectOutput os) throws IOException {
         IIOPSupport.getIt().insertCORBAObject(corbaObject, os);
    }




	 /**
	  * Reads the single return value of a completed dynamic request; it is built only after invoke
	  * or get_response has returned.
	  */
	 static class ResponseStream implements WRMIInputStream
	 {
	 	 private TypeCode tc;
		 private InputStream is;

		 ResponseStream(org.omg.CORBA.Request request) throws Throwable
		 {
			UnknownUserException uu;
			// The reply's exception is checked before the return value. User exceptions arrive as
			// UnknownUserException, whose Any is turned back into a Throwable. Any other exception
			// is thrown as is.
			Exception e = request.env().exception();
			if (e instanceof UnknownUserException)  // user exception
			{
			  uu = (UnknownUserException) e;
                          throw IIOPSupport.extractThrowable(uu.except);
			}
			else if (e != null)
			{
			  throw e;
			}
		        Any any = request.return_value();
			// The return TypeCode is kept so readObject can tell an object reference from a
			// serialized value.
			tc = any.type();
                        is = any.create_input_stream();
		 }

		public boolean readBoolean() throws IOException
		{
			return is.read_boolean();
		}

		public byte readByte() throws IOException
		{
			return is.read_octet();
		}

		public char readChar() throws IOException
		{
			// Chars travel as unsigned shorts, matching the return type chosen in RequestImpl and
			// the encoding in writeChar.
			return (char)is.read_ushort();
		}

		public double readDouble() throws IOException
		{
			return is.read_double();
		}

		public float readFloat() throws IOException
		{
			return is.read_float();
		}

		public int readInt() throws IOException
		{
			// An IDL long is 32 bits and a longlong is 64 bits, so these map to Java int and long.
			return is.read_long();
		}

		public long readLong() throws IOException
		{
			return is.read_longlong();
		}


		public Object readObject() throws ClassNotFoundException, IOException
		{
			// Object-reference results become Java objects through corba2Java; any other kind is
			// read as a serialized Java value.
			return (tc.kind().value() == TCKind._tk_objref) ?
                          IIOPSupport.corba2Java(is.read_Object()) :
			  IIOPSupport.extractSerializedJavaObject(is);
		}

		public Object readObject(Class c) throws ClassNotFoundException, IOException
		{
			// The requested class is ignored; the return TypeCode alone decides the decoding.
			return readObject();
		}

		public int readShort() throws IOException
		{
			return is.read_short();
		}

		public String readString() throws IOException
		{
			// Strings are read the same way as serialized objects, matching writeString, which
			// goes through writeObject.
			return (String) IIOPSupport.extractSerializedJavaObject(is);
		}



	 }


	 static class RequestImpl implements Request
	 {
		org.omg.CORBA.Request request;
		Method method;
		/**
		 * Counts the arguments added so far, so writeObject can pick the declared parameter type.
		 * For m(int, String), writeInt moves it to 1, then writeObject uses
		 * getParameterTypes()[1], which is String. Every write method must increment it.
		 */
		int paramIndex = 0;

		RequestImpl(org.omg.CORBA.Object corbaObject, Method method)
		{
		    this.method = method;
		    // Creates a dynamic request for the mangled operation name.
		    request = corbaObject._request(IIOPSupport.mangleMethodName(method));
		    TypeCode tc = IIOPSupport.javaClass2Corba(method.getReturnType());
                    // chars travel as unsigned shorts
                    if (tc.kind() == TCKind.tk_char)
                        tc = ORB.init().get_primitive_tc(TCKind.tk_ushort);
		    // The return TypeCode must be set before the request is sent, so the reply can be
		    // decoded into return_value.
		    request.set_return_type(tc);
		    // Adds this exception TypeCode to the request's exception list, so a reply carrying it
		    // can be recognised as a user exception.
		    request.exceptions().add(RMIExceptionHelper.type());
		}



		/**
		 * Blocks until the reply to a sendAsync call arrives; CORBA system exceptions are mapped
		 * before being thrown.
		 */
		public WRMIInputStream	getResults() throws Throwable
		{
		  try
		  {
	    	    request.get_response();
		    return new ResponseStream(request);
		  }
		  catch (SystemException e)
		  {
		    throw mapSystemException(e);
		  }
		}

		/**
		 * Polls without blocking and reports whether a deferred reply has arrived.
		 */
		public boolean	hasResults()
		{
			return request.poll_response();
		}

		public void	sendAsync() throws RemoteException
		{
			request.send_deferred();
		}

		public void	sendOneWay() throws RemoteException
		{
			// No reply is expected, so no ResponseStream is produced.
			request.send_oneway();
		}

		public WRMIInputStream	sendReceive() throws Throwable
		{
		    try
		    {
			request.invoke();
			return new ResponseStream(request);
		    }
		    catch (SystemException e)
		    {
		        throw mapSystemException(e);
		    }
		}

		/**
		 * The timeout value is ignored.
		 */
		public void	setTimeOut(int time_out)
		{
		}

		public void		writeBoolean(boolean value) throws IOException
		{
			request.add_in_arg().insert_boolean(value);
			paramIndex++;
		}

		public void		writeByte(byte value) throws IOException
		{
			request.add_in_arg().insert_octet(value);
			paramIndex++;
		}

		public void		writeChar(char value) throws IOException
		{
			request.add_in_arg().insert_ushort((short)value);
			paramIndex++;
		}

		public void		writeDouble(double value) throws IOException
		{
			request.add_in_arg().insert_double(value);
			paramIndex++;
		}

		public void		writeFloat(float value) throws IOException
		{
			request.add_in_arg().insert_float(value);
			paramIndex++;
		}

		public void		writeInt(int value) throws IOException
		{
			request.add_in_arg().insert_long(value);
			paramIndex++;
		}

		public void		writeLong(long value) throws IOException
		{
			request.add_in_arg().insert_longlong(value);
			paramIndex++;
		}

		public void		writeObject(Object value) throws IOException
		{
		    // The index is read before it is incremented, so the declared type of the current
		    // parameter controls the encoding.
		    IIOPSupport.insertJavaObject(request.add_in_arg(), method.getParameterTypes()[paramIndex++], value);
		}

		public void		writeObject(Object value, Class paramType) throws IOException
		{
		    // paramType is ignored; the type comes from the method signature.
		    writeObject(value);
		}

		public void		writeShort(short value) throws IOException
		{
			request.add_in_arg().insert_short(value);
			paramIndex++;
		}

		public void		writeString(String value) throws IOException
		{
			// Strings go through writeObject, so the declared parameter type decides how they are
			// encoded.
			writeObject(value);
		}

	 }
}
