/*
 * Declares a remote object contract for logging a client on, reading back its authentication type,
 * and logging off, each returning an ATMIerrors status.
 */
package com.soldarex.TobjInternal.SecImpl;

import com.soldarex.Tobj.AuthTypeHolder;
import com.soldarex.TobjInternal.ATMIerrors;

import org.omg.CORBA.portable.IDLEntity;

public interface DelegatedAuthenticator extends org.omg.CORBA.Object, IDLEntity {
  public ATMIerrors logon(
    String client_id,
    String passwd,
    byte[] user_auth_data,
    byte[] context_data);

  public ATMIerrors get_auth(AuthTypeHolder auth_type);

  public ATMIerrors logoff();
}
