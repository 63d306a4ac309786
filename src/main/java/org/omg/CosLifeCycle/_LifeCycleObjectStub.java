/*
 * Client stub for LifeCycleObject that issues each operation through the Dynamic Invocation
 * Interface. It builds a Request, adds the arguments as Anys, lists the user exceptions the
 * operation may raise and invokes it. It then maps an UnknownUserException in the request's
 * environment back to the matching typed exception by comparing TypeCodes. move and copy share
 * their argument and exception setup through criteriaRequest and their four common exceptions
 * through criteriaRaise.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public class _LifeCycleObjectStub extends ObjectImpl implements LifeCycleObject
{
	private static final String _type_ids[] = { "IDL:omg.org/CosLifeCycle/LifeCycleObject:1.0" };

	public _LifeCycleObjectStub(Delegate delegate)
	{
		super();
		_set_delegate(delegate);
	}

	/**
	 * Returns a copy, so callers cannot change the shared id array.
	 */
	public String[] _ids() { return _type_ids.clone(); }

	public void move(FactoryFinder there, NVP[] criteria) throws NoFactory, NotMovable, InvalidCriteria, CannotMeetCriteria, NotImplemented
	{
		Request request = criteriaRequest("move", there, criteria, NotMovableHelper.type());
		// With the DII, invoke records a user exception in the request's environment instead of
		// throwing it, so userException checks that environment next.
		request.invoke();
		Any except = userException(request);
		if (except == null)
			return;
		TypeCode tc = except.type();
		if (tc.equals(NotMovableHelper.type()))
			throw NotMovableHelper.extract(except);
		// Throws one of the four exceptions shared with copy when it matches; an exception that
		// matches none of the listed TypeCodes falls through, and move returns normally.
		criteriaRaise(except);
	}

	public LifeCycleObject copy(FactoryFinder there, NVP[] criteria) throws NoFactory, NotCopyable, InvalidCriteria, CannotMeetCriteria, NotImplemented
	{
		Request request = criteriaRequest("copy", there, criteria, NotCopyableHelper.type());
		// The return type must be set before invoke so that the reply's result can be decoded as a
		// LifeCycleObject.
		request.set_return_type(LifeCycleObjectHelper.type());
		request.invoke();
		Any except = userException(request);
		if (except == null)
			return LifeCycleObjectHelper.extract(request.return_value());
		TypeCode tc = except.type();
		if (tc.equals(NotCopyableHelper.type()))
			throw NotCopyableHelper.extract(except);
		criteriaRaise(except);
		// Reached only when the exception matches none of the TypeCodes that copy checks.
		return null;
	}

	public void remove() throws NotRemovable, NotImplemented
	{
		Request request = _request("remove");
		// Registering these two TypeCodes lets the ORB recognise the user exceptions in the reply
		// and hand them back in an Any.
		request.exceptions().add(NotRemovableHelper.type());
		request.exceptions().add(NotImplementedHelper.type());
		request.invoke();
		Any except = userException(request);
		if (except == null)
			return;
		if (except.type().equals(NotRemovableHelper.type()))
			throw NotRemovableHelper.extract(except);
		if (except.type().equals(NotImplementedHelper.type()))
			throw NotImplementedHelper.extract(except);
	}

	// move and copy: in FactoryFinder there, in Criteria the_criteria
	private Request criteriaRequest(String operation, FactoryFinder there, NVP[] criteria, TypeCode notDone)
	{
		Request request = _request(operation);
		Any out = request.add_in_arg();
		org.omg.CORBA.portable.OutputStream os = out.create_output_stream();
		// The FactoryFinder is written into a stream and read back into the Any under an interface
		// TypeCode built inline from its repository id.
		os.write_Object(there);
		out.read_value(os.create_input_stream(), org.omg.CORBA.ORB.init().create_interface_tc("IDL:omg.org/CosLifeCycle/FactoryFinder:1.0", "FactoryFinder"));
		// This is the second in argument, after the FactoryFinder, in the order of the operation's
		// parameters.
		CriteriaHelper.insert(request.add_in_arg(), criteria);
		request.exceptions().add(NoFactoryHelper.type());
		// notDone is the operation's own refusal exception, NotMovableHelper.type() for move and
		// NotCopyableHelper.type() for copy, listed along with the four shared ones.
		request.exceptions().add(notDone);
		request.exceptions().add(InvalidCriteriaHelper.type());
		request.exceptions().add(CannotMeetCriteriaHelper.type());
		request.exceptions().add(NotImplementedHelper.type());
		return request;
	}

	private void criteriaRaise(Any except) throws NoFactory, InvalidCriteria, CannotMeetCriteria, NotImplemented
	{
		TypeCode tc = except.type();
		if (tc.equals(NoFactoryHelper.type()))
			throw NoFactoryHelper.extract(except);
		if (tc.equals(InvalidCriteriaHelper.type()))
			throw InvalidCriteriaHelper.extract(except);
		if (tc.equals(CannotMeetCriteriaHelper.type()))
			throw CannotMeetCriteriaHelper.extract(except);
		if (tc.equals(NotImplementedHelper.type()))
			throw NotImplementedHelper.extract(except);
	}

	private static Any userException(Request request)
	{
		// Only UnknownUserException carries a user exception Any, so an environment holding no
		// exception or another kind of exception gives null.
		Exception ex = request.env().exception();
		return (ex instanceof UnknownUserException) ? ((UnknownUserException) ex).except : null;
	}
}
