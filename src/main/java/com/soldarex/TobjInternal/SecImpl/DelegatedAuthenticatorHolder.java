/*
 * Carries a DelegatedAuthenticator reference as an out or inout parameter, delegating marshalling
 * and its TypeCode to DelegatedAuthenticatorHelper; the value starts null.
 */
package com.soldarex.TobjInternal.SecImpl;

public final class DelegatedAuthenticatorHolder implements org.omg.CORBA.portable.Streamable {
  public DelegatedAuthenticator value;

  public DelegatedAuthenticatorHolder() {
    this(null);
  }
  public DelegatedAuthenticatorHolder(DelegatedAuthenticator value) {
    this.value = value;
  }
  public void _write(org.omg.CORBA.portable.OutputStream os) {
    DelegatedAuthenticatorHelper.write(os, value);
  }
  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = DelegatedAuthenticatorHelper.read(is);
  }
  public org.omg.CORBA.TypeCode _type() {
    return DelegatedAuthenticatorHelper.type();
  }
}
