/*
 * Client-side proxy that drives a remote transaction-current object through the CORBA Dynamic
 * Invocation Interface. Every operation builds a new Request on the delegate, adds at most one in
 * argument, registers the user exceptions it may raise, and invokes synchronously. It then
 * rethrows a matching user exception as its typed Java class or extracts the return value. The
 * stub keeps no transaction state of its own; begin, commit, rollback, suspend and resume act only
 * through the remote object.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.ControlHelper;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicHazardHelper;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicMixedHelper;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.InvalidControlHelper;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.NoTransactionHelper;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.StatusHelper;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.SubtransactionsUnavailableHelper;

public class _TransactionCurrentStub extends ObjectImpl implements TransactionCurrent
{
/**
 * Repository IDs reported by _ids(): the specific interface first, then the standard
 * CosTransactions Current.
 */
private static final String _type_ids[] = {
	"IDL:soldarex.com/Tobj/TransactionCurrent:1.0",
	"IDL:omg.org/CosTransactions/Current:1.0"
};
public String[] _ids() {
	// A copy is returned so callers cannot alter the shared static array.
	return _type_ids.clone();
}
/**
 * Every operation below calls _request, which relies on the delegate installed here.
 */
public _TransactionCurrentStub(Delegate __delegate) {
	super();
	this._set_delegate(__delegate);
}

/**
 * Only SubtransactionsUnavailable is declared, and it is rethrown when its TypeCode matches the
 * reported exception.
 */
public void begin() throws SubtransactionsUnavailable{
	Request __request = this._request("begin");
	__request.exceptions().add(SubtransactionsUnavailableHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(SubtransactionsUnavailableHelper.type())){
				throw SubtransactionsUnavailableHelper.extract(_ex.except);
			}
		}
	}
}

/**
 * No arguments and one declared exception, RMfailed; open_xa_rm has the same shape.
 */
public void close_xa_rm() throws RMfailed{
	Request __request = this._request("close_xa_rm");
	__request.exceptions().add(RMfailedHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(RMfailedHelper.type())){
				throw RMfailedHelper.extract(_ex.except);
			}
		}
	}
}

/**
 * report_heuristics goes out as a boolean in argument. Three exceptions are compared in order; for
 * example, a HeuristicHazard reply fails the NoTransaction and HeuristicMixed checks and is thrown
 * by the third test.
 */
public void commit(boolean report_heuristics) throws NoTransaction, HeuristicMixed, HeuristicHazard{
	Request __request = this._request("commit");
	Any __out = __request.add_in_arg();
	__out.insert_boolean(report_heuristics);
	__request.exceptions().add(NoTransactionHelper.type());
	__request.exceptions().add(HeuristicMixedHelper.type());
	__request.exceptions().add(HeuristicHazardHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(NoTransactionHelper.type())){
				throw NoTransactionHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(HeuristicMixedHelper.type())){
				throw HeuristicMixedHelper.extract(_ex.except);
			}
			if (_ex.except.type().equals(HeuristicHazardHelper.type())){
				throw HeuristicHazardHelper.extract(_ex.except);
			}
		}
	}
}

/**
 * Only a return TypeCode is set; the reply Any is converted back into a Control reference.
 */
public Control get_control(){
	Request __request = this._request("get_control");
	__request.set_return_type(ControlHelper.type());
	__request.invoke();
	return ControlHelper.extract(__request.return_value());
}

public Status get_status(){
	Request __request = this._request("get_status");
	__request.set_return_type(StatusHelper.type());
	__request.invoke();
	return StatusHelper.extract(__request.return_value());
}

/**
 * IDL unsigned long maps to Java int, so a timeout above 2147483647 comes back negative; for
 * instance, 3000000000 reads as -1294967296. The primitive TypeCode comes from the singleton ORB
 * returned by a no-argument ORB.init().
 */
public int get_timeout(){
	Request __request = this._request("get_timeout");
	__request.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(
	org.omg.CORBA.TCKind.tk_ulong));
	__request.invoke();
	return __request.return_value().extract_ulong();
}

/**
 * The string TypeCode is taken from the same singleton ORB, and extract_string reads the name from
 * the reply.
 */
public java.lang.String get_transaction_name(){
	Request __request = this._request("get_transaction_name");
	__request.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(
	org.omg.CORBA.TCKind.tk_string));
	__request.invoke();
	return __request.return_value().extract_string();
}

public void open_xa_rm() throws RMfailed{
	Request __request = this._request("open_xa_rm");
	__request.exceptions().add(RMfailedHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(RMfailedHelper.type())){
				throw RMfailedHelper.extract(_ex.except);
			}
		}
	}
}

/**
 * The Control to reattach is sent as the single in argument, and an InvalidControl reply is
 * rethrown.
 */
public void resume(Control which) throws InvalidControl{
	Request __request = this._request("resume");
	Any __out = __request.add_in_arg();
	ControlHelper.insert(__out,which);
	__request.exceptions().add(InvalidControlHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(InvalidControlHelper.type())){
				throw InvalidControlHelper.extract(_ex.except);
			}
		}
	}
}

/**
 * Declares only NoTransaction and rethrows it on a match.
 */
public void rollback() throws NoTransaction{
	Request __request = this._request("rollback");
	__request.exceptions().add(NoTransactionHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(NoTransactionHelper.type())){
				throw NoTransactionHelper.extract(_ex.except);
			}
		}
	}
}

/**
 * Handles exceptions exactly as rollback does; only the operation name differs.
 */
public void rollback_only() throws NoTransaction{
	Request __request = this._request("rollback_only");
	__request.exceptions().add(NoTransactionHelper.type());
	__request.invoke();
	Exception __ex = __request.env().exception();
	if ( __ex != null) {
		if (__ex instanceof UnknownUserException) {
			UnknownUserException _ex = (UnknownUserException) __ex;
			if (_ex.except.type().equals(NoTransactionHelper.type())){
				throw NoTransactionHelper.extract(_ex.except);
			}
		}
	}
}

/**
 * seconds is sent as an unsigned long, so a negative int travels as its unsigned bit pattern; for
 * example, -1 arrives as 4294967295.
 */
public void set_timeout(int seconds){
	Request __request = this._request("set_timeout");
	Any __out = __request.add_in_arg();
	__out.insert_ulong(seconds);
	__request.invoke();
}

/**
 * Returns a Control reference of the same type that resume takes as its argument.
 */
public Control suspend(){
	Request __request = this._request("suspend");
	__request.set_return_type(ControlHelper.type());
	__request.invoke();
	return ControlHelper.extract(__request.return_value());
}

}
