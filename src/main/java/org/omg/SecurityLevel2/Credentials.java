/*
 * Remote credentials interface: attribute lookup by type, two read-write options attributes, and a
 * validity check that reports an expiry time through a UtcT holder.
 */
package org.omg.SecurityLevel2;

// IDL:omg.org/SecurityLevel2/Credentials:1.0
public interface Credentials extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
  org.omg.Security.SecAttribute[] get_attributes (org.omg.Security.AttributeType[] attributes);
  short invocation_options_required ();
  void invocation_options_required (short newInvocation_options_required);
  short invocation_options_supported ();
  void invocation_options_supported (short newInvocation_options_supported);
  boolean is_valid (org.omg.TimeBase.UtcTHolder expiry_time);
}
