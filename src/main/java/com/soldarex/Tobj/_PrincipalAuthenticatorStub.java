/*
 * Client-side proxy for a remote principal authenticator, built on the CORBA Dynamic Invocation
 * Interface. Each method creates its own Request, adds in arguments in the order of the remote
 * operation, declares typed slots for out or inout parameters, invokes, and then copies returned
 * values into the caller's holder objects. logon returns only a status, while authenticate and
 * continue_authentication also fill credential and opaque-data holders.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.Security.AttributeListHelper;
import org.omg.Security.AuthenticationMethodHelper;
import org.omg.Security.AuthenticationStatus;
import org.omg.Security.AuthenticationStatusHelper;
import org.omg.Security.OpaqueHelper;

public class _PrincipalAuthenticatorStub extends ObjectImpl implements PrincipalAuthenticator
{
/**
 * Repository IDs reported by _ids(): the specific interface first, then the standard
 * SecurityLevel2 PrincipalAuthenticator.
 */
private static final String _type_ids[] = {
	"IDL:soldarex.com/Tobj/PrincipalAuthenticator:1.0",
	"IDL:omg.org/SecurityLevel2/PrincipalAuthenticator:1.0"
};
public String[] _ids() {
	// A copy is returned so callers cannot alter the shared static array.
	return _type_ids.clone();
}
/**
 * _request on every method depends on the delegate stored here.
 */
public _PrincipalAuthenticatorStub(Delegate __delegate) {
	super();
	this._set_delegate(__delegate);
}

/**
 * Sends method, name, authentication bytes and requested privileges as four in arguments, then
 * reserves three out slots. Each out Any gets its TypeCode before invoke so the ORB can unmarshal
 * the reply into it.
 */
public AuthenticationStatus authenticate(int method, java.lang.String security_name, byte auth_data[], org.omg.Security.SecAttribute privileges[], org.omg.SecurityLevel2.CredentialsHolder creds, org.omg.Security.OpaqueHolder continuation_data, org.omg.Security.OpaqueHolder auth_specific_data){
	Request __request = this._request("authenticate");
	__request.set_return_type(AuthenticationStatusHelper.type());
	Any __out = __request.add_in_arg();
	AuthenticationMethodHelper.insert(__out,method);
	__out = __request.add_in_arg();
	__out.insert_string(security_name);
	__out = __request.add_in_arg();
	OpaqueHelper.insert(__out,auth_data);
	__out = __request.add_in_arg();
	AttributeListHelper.insert(__out,privileges);
	Any __anyForCredentials = __request.add_out_arg();
	__anyForCredentials.type(org.omg.SecurityLevel2.CredentialsHelper.type());
	Any __anyForContinuationData = __request.add_out_arg();
	__anyForContinuationData.type(OpaqueHelper.type());
	Any __anyForAuthSpecificData = __request.add_out_arg();
	__anyForAuthSpecificData.type(OpaqueHelper.type());
	__request.invoke();
	// Holders are filled only after invoke returns, and their previous values are overwritten.
	creds.value = org.omg.SecurityLevel2.CredentialsHelper.extract(__anyForCredentials);
	continuation_data.value = OpaqueHelper.extract(__anyForContinuationData);
	auth_specific_data.value = OpaqueHelper.extract(__anyForAuthSpecificData);
	return AuthenticationStatusHelper.extract(__request.return_value());
}

/**
 * Returns nothing directly: the four strings and the key go out as in parameters, and results
 * arrive only through the auth_specific_data and privileges holders.
 */
public void build_auth_data(java.lang.String principal, java.lang.String realm, java.lang.String password, java.lang.String continuation_data, byte key[], org.omg.Security.OpaqueHolder auth_specific_data, org.omg.Security.AttributeListHolder privileges){
	Request __request = this._request("build_auth_data");
	Any __out = __request.add_in_arg();
	__out.insert_string(principal);
	__out = __request.add_in_arg();
	__out.insert_string(realm);
	__out = __request.add_in_arg();
	__out.insert_string(password);
	__out = __request.add_in_arg();
	__out.insert_string(continuation_data);
	__out = __request.add_in_arg();
	UserAuthDataHelper.insert(__out,key);
	Any __anyForAuthSpecificData = __request.add_out_arg();
	__anyForAuthSpecificData.type(OpaqueHelper.type());
	Any __anyForPrivileges = __request.add_out_arg();
	__anyForPrivileges.type(AttributeListHelper.type());
	__request.invoke();
	auth_specific_data.value = OpaqueHelper.extract(__anyForAuthSpecificData);
	privileges.value = AttributeListHelper.extract(__anyForPrivileges);
}

/**
 * creds is inout: its current value is marshalled into the request, then replaced by what the
 * server sends back, while the two opaque holders are pure outputs.
 */
public AuthenticationStatus continue_authentication(byte response_data[], org.omg.SecurityLevel2.CredentialsHolder creds, org.omg.Security.OpaqueHolder continuation_data, org.omg.Security.OpaqueHolder auth_specific_data){
	Request __request = this._request("continue_authentication");
	__request.set_return_type(AuthenticationStatusHelper.type());
	Any __out = __request.add_in_arg();
	OpaqueHelper.insert(__out,response_data);
	Any __anyForCredentials = __request.add_inout_arg();
	org.omg.SecurityLevel2.CredentialsHelper.insert(__anyForCredentials,creds.value);
	Any __anyForContinuationData = __request.add_out_arg();
	__anyForContinuationData.type(OpaqueHelper.type());
	Any __anyForAuthSpecificData = __request.add_out_arg();
	__anyForAuthSpecificData.type(OpaqueHelper.type());
	__request.invoke();
	creds.value = org.omg.SecurityLevel2.CredentialsHelper.extract(__anyForCredentials);
	continuation_data.value = OpaqueHelper.extract(__anyForContinuationData);
	auth_specific_data.value = OpaqueHelper.extract(__anyForAuthSpecificData);
	return AuthenticationStatusHelper.extract(__request.return_value());
}

/**
 * The operation takes no arguments, so only a return TypeCode is declared.
 */
public AuthType get_auth_type(){
	Request __request = this._request("get_auth_type");
	__request.set_return_type(AuthTypeHelper.type());
	__request.invoke();
	return AuthTypeHelper.extract(__request.return_value());
}

/**
 * Neither a return type nor an argument is set, so this is a bare synchronous invocation.
 */
public void logoff(){
	Request __request = this._request("logoff");
	__request.invoke();
}

/**
 * Takes the same five in arguments in the same order as build_auth_data, but the outcome comes
 * back as one AuthenticationStatus value instead of through holders.
 */
public AuthenticationStatus logon(java.lang.String principal, java.lang.String realm, java.lang.String password, java.lang.String continuation_data, byte key[]){
	Request __request = this._request("logon");
	__request.set_return_type(AuthenticationStatusHelper.type());
	Any __out = __request.add_in_arg();
	__out.insert_string(principal);
	__out = __request.add_in_arg();
	__out.insert_string(realm);
	__out = __request.add_in_arg();
	__out.insert_string(password);
	__out = __request.add_in_arg();
	__out.insert_string(continuation_data);
	__out = __request.add_in_arg();
	UserAuthDataHelper.insert(__out,key);
	__request.invoke();
	return AuthenticationStatusHelper.extract(__request.return_value());
}

}
