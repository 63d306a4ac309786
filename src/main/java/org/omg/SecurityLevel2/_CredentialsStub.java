/*
 * Turns each Credentials call into a dynamic Request on its delegate. Each call names the
 * operation, sets the result TypeCode, adds arguments as Any values, invokes, then extracts the
 * result. The two options attributes share get_options and set_options, which use the _get_ and
 * _set_ operation names for attribute access.
 */
package org.omg.SecurityLevel2;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.Security.AttributeListHelper;
import org.omg.Security.AttributeTypeListHelper;

public class _CredentialsStub extends ObjectImpl implements Credentials
{
private static final String _type_ids[] = {
	"IDL:omg.org/SecurityLevel2/Credentials:1.0"
};
public String[] _ids() {
	// Returns a copy so that callers cannot change the shared id array.
	return _type_ids.clone();
}
public _CredentialsStub(Delegate __delegate) {
	super();
	this._set_delegate(__delegate);
}

public org.omg.Security.SecAttribute[] get_attributes(org.omg.Security.AttributeType attributes[]){
	Request __request = this._request("get_attributes");
	__request.set_return_type(AttributeListHelper.type());
	AttributeTypeListHelper.insert(__request.add_in_arg(),attributes);
	__request.invoke();
	return AttributeListHelper.extract(__request.return_value());
}

public short invocation_options_required(){
	return get_options("_get_invocation_options_required");
}

public void invocation_options_required(short options){
	set_options("_set_invocation_options_required",options);
}

public short invocation_options_supported(){
	return get_options("_get_invocation_options_supported");
}

public void invocation_options_supported(short options){
	set_options("_set_invocation_options_supported",options);
}

public boolean is_valid(org.omg.TimeBase.UtcTHolder expiry_time){
	Request __request = this._request("is_valid");
	__request.set_return_type(_orb().get_primitive_tc(TCKind.tk_boolean));
	// is_valid has no in arguments. Its out argument is typed before invoke so the reply can be
	// decoded into it, and is then extracted into the caller's holder.
	Any __anyForExpiryTime = __request.add_out_arg();
	__anyForExpiryTime.type(org.omg.TimeBase.UtcTHelper.type());
	__request.invoke();
	expiry_time.value = org.omg.TimeBase.UtcTHelper.extract(__anyForExpiryTime);
	return __request.return_value().extract_boolean();
}

// attribute Security::AssociationOptions (unsigned short)
private short get_options(String operation){
	Request __request = this._request(operation);
	__request.set_return_type(_orb().get_primitive_tc(TCKind.tk_ushort));
	__request.invoke();
	// The unsigned short result comes back in a Java short, so values above 32767 appear negative.
	return __request.return_value().extract_ushort();
}

private void set_options(String operation, short options){
	Request __request = this._request(operation);
	__request.add_in_arg().insert_ushort(options);
	__request.invoke();
}

}
