/*
 * Client-side proxy that forwards factory lookups to a remote finder object through the CORBA
 * Dynamic Invocation Interface. Each call builds a fresh Request on the delegate set in the
 * constructor, declares the return TypeCode, marshals the key or id as the in argument, registers
 * the user exceptions it may raise, and invokes synchronously. It then either rethrows a matching
 * user exception or unpacks the reply with a helper, and no per-call state is kept in fields.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosLifeCycle.FactoriesHelper;
import org.omg.CosLifeCycle.FactoryHelper;
import org.omg.CosLifeCycle.KeyHelper;

public class _FactoryFinderStub extends ObjectImpl implements FactoryFinder
{
/**
 * Repository IDs reported by _ids(): the specific interface first, then the standard CosLifeCycle
 * FactoryFinder it is also typed as.
 */
private static final String _type_ids[] = {
	"IDL:soldarex.com/Tobj/FactoryFinder:1.0",
	"IDL:omg.org/CosLifeCycle/FactoryFinder:1.0"
};
/**
 * Hands back a copy so a caller that edits the array cannot change the ids every other instance
 * reports.
 */
public String[] _ids() {
	return _type_ids.clone();
}
/**
 * Every remote call goes through _request on the delegate installed here; without one, ObjectImpl
 * throws BAD_OPERATION on the first call.
 */
public _FactoryFinderStub(Delegate __delegate) {
	super();
	this._set_delegate(__delegate);
}

/**
 * Looks up every factory registered under a structured name key, sent with KeyHelper as one in
 * argument and read back as a sequence of object references. Example: if the server raises
 * NoFactory, the request records an UnknownUserException whose Any carries NoFactory's TypeCode,
 * the comparison below matches, and NoFactory is thrown instead of a result.
 */
public org.omg.CORBA.Object[] find_factories(org.omg.CosNaming.NameComponent factory_key[]) throws org.omg.CosLifeCycle.NoFactory{
	Request __request = this._request("find_factories");
	__request.set_return_type(FactoriesHelper.type());
	Any __out = __request.add_in_arg();
	KeyHelper.insert(__out,factory_key);
	// Registering the TypeCode before invoke lets the ORB decode a NoFactory reply into an Any.
	__request.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());
	__request.invoke();
	// DII reports failures through the request's environment rather than throwing from invoke, so
	// the exception is read here.
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())){
				throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_ex.except);
			}
		}
	}
	return FactoriesHelper.extract(__request.return_value());
}

/**
 * Same flow as find_factories, but the id is a plain string inserted directly into the Any, and
 * three user exceptions are declared and tested in turn.
 */
public org.omg.CORBA.Object[] find_factories_by_id(java.lang.String factory_id) throws org.omg.CosLifeCycle.NoFactory, CannotProceed, RegistrarNotAvailable{
	Request __request = this._request("find_factories_by_id");
	__request.set_return_type(FactoriesHelper.type());
	Any __out = __request.add_in_arg();
	__out.insert_string(factory_id);
	__request.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());
	__request.exceptions().add(CannotProceedHelper.type());
	__request.exceptions().add(RegistrarNotAvailableHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())){
				throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(CannotProceedHelper.type())){
				throw CannotProceedHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(RegistrarNotAvailableHelper.type())){
				throw RegistrarNotAvailableHelper.extract(_ex.except);
			}
		}
	}
	return FactoriesHelper.extract(__request.return_value());
}

/**
 * Returns a single reference rather than a sequence, so both the declared return type and the
 * extraction use FactoryHelper.
 */
public org.omg.CORBA.Object find_one_factory(org.omg.CosNaming.NameComponent factory_key[]) throws org.omg.CosLifeCycle.NoFactory, CannotProceed, RegistrarNotAvailable{
	Request __request = this._request("find_one_factory");
	__request.set_return_type(FactoryHelper.type());
	Any __out = __request.add_in_arg();
	KeyHelper.insert(__out,factory_key);
	__request.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());
	__request.exceptions().add(CannotProceedHelper.type());
	__request.exceptions().add(RegistrarNotAvailableHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())){
				throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(CannotProceedHelper.type())){
				throw CannotProceedHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(RegistrarNotAvailableHelper.type())){
				throw RegistrarNotAvailableHelper.extract(_ex.except);
			}
		}
	}
	return FactoryHelper.extract(__request.return_value());
}

/**
 * String-id form of find_one_factory; only the way the id is marshalled differs.
 */
public org.omg.CORBA.Object find_one_factory_by_id(java.lang.String factory_id) throws org.omg.CosLifeCycle.NoFactory, CannotProceed, RegistrarNotAvailable{
	Request __request = this._request("find_one_factory_by_id");
	__request.set_return_type(FactoryHelper.type());
	Any __out = __request.add_in_arg();
	__out.insert_string(factory_id);
	__request.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());
	__request.exceptions().add(CannotProceedHelper.type());
	__request.exceptions().add(RegistrarNotAvailableHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())){
				throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(CannotProceedHelper.type())){
				throw CannotProceedHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(RegistrarNotAvailableHelper.type())){
				throw RegistrarNotAvailableHelper.extract(_ex.except);
			}
		}
	}
	return FactoryHelper.extract(__request.return_value());
}

/**
 * Takes no arguments, so no in argument is added; the reply is a listing unpacked into
 * FactoryComponent entries, with only CannotProceed and RegistrarNotAvailable declared.
 */
public FactoryComponent[] list_factories() throws CannotProceed, RegistrarNotAvailable{
	Request __request = this._request("list_factories");
	__request.set_return_type(FactoryListingHelper.type());
	__request.exceptions().add(CannotProceedHelper.type());
	__request.exceptions().add(RegistrarNotAvailableHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(CannotProceedHelper.type())){
				throw CannotProceedHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(RegistrarNotAvailableHelper.type())){
				throw RegistrarNotAvailableHelper.extract(_ex.except);
			}
		}
	}
	return FactoryListingHelper.extract(__request.return_value());
}

}
