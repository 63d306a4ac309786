/*
 * Client proxy that forwards each DelegatedAuthenticator call through the CORBA Dynamic Invocation
 * Interface. Each method builds a named request, declares the ATMIerrors return type, adds
 * arguments as Any values, invokes synchronously and extracts the status from the return value.
 */
package com.soldarex.TobjInternal.SecImpl;

import com.soldarex.Tobj.AuthTypeHolder;
import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.ATMIerrorsHelper;

public class _DelegatedAuthenticatorStub
  extends org.omg.CORBA.portable.ObjectImpl
  implements DelegatedAuthenticator {

  public _DelegatedAuthenticatorStub(org.omg.CORBA.portable.Delegate delegate) {
    super();
    _set_delegate(delegate);
  }
  /**
   * _ids returns a clone, so callers cannot alter this shared repository id list.
   */
  private final static String[] _type_ids = { "IDL:soldarex.com/TobjInternal/SecImpl/DelegatedAuthenticator:1.0"};

  public String[] _ids() {
    return _type_ids.clone();
  }

  public ATMIerrors logon(String client_id, String passwd, byte[] user_auth_data, byte[] context_data) {
    org.omg.CORBA.Request _request = _request("logon");
    _request.set_return_type(ATMIerrorsHelper.type());
    _request.add_in_arg().insert_string(client_id);
    _request.add_in_arg().insert_string(passwd);
    // The byte arrays go in through the UserAuthData and LogonData helpers rather than as raw
    // octets.
    com.soldarex.Tobj.UserAuthDataHelper.insert(_request.add_in_arg(), user_auth_data);
    com.soldarex.Tobj.LogonDataHelper.insert(_request.add_in_arg(), context_data);
    _request.invoke();
    ATMIerrors _result;
    _result = ATMIerrorsHelper.extract(_request.return_value());
    return _result;
  }

  public ATMIerrors get_auth(AuthTypeHolder auth_type) {
    org.omg.CORBA.Request _request = _request("get_auth");
    _request.set_return_type(ATMIerrorsHelper.type());
    // The out argument's TypeCode is set before invoke so that the reply can be decoded into it;
    // the holder is filled only after invoke returns.
    org.omg.CORBA.Any _auth_type = _request.add_out_arg();
    _auth_type.type(com.soldarex.Tobj.AuthTypeHelper.type());
    _request.invoke();
    ATMIerrors _result;
    auth_type.value = com.soldarex.Tobj.AuthTypeHelper.extract(_auth_type);
    _result = ATMIerrorsHelper.extract(_request.return_value());
    return _result;
  }

  public ATMIerrors logoff() {
    org.omg.CORBA.Request _request = _request("logoff");
    _request.set_return_type(ATMIerrorsHelper.type());
    _request.invoke();
    ATMIerrors _result;
    _result = ATMIerrorsHelper.extract(_request.return_value());
    return _result;
  }
}
