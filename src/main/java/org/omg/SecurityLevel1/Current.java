/*
 * Thread-context object that answers requests for security attributes by their types.
 */
package org.omg.SecurityLevel1;

// IDL:omg.org/SecurityLevel1/Current:1.0
public interface Current extends org.omg.CORBA.Current
{
  org.omg.Security.SecAttribute[] get_attributes (org.omg.Security.AttributeType[] attributes);
}
