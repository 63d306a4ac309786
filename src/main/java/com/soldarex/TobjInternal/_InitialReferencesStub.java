/*
 * Acts as a client proxy for InitialReferences that performs each call through the CORBA Dynamic
 * Invocation Interface. Each method builds a Request, attaches arguments as Any values using the
 * helpers, invokes it synchronously and decodes the results. InitialReferencesHelper.narrow
 * creates it around an existing delegate.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public class _InitialReferencesStub
        extends ObjectImpl implements InitialReferences {

    private static final String[] __ids = {"IDL:soldarex.com/TobjInternal/InitialReferences:1.0"};

    public _InitialReferencesStub(Delegate delegate) {
        _set_delegate(delegate);
    }

    /**
     * Returns a copy so that callers cannot alter the shared id array.
     */
    public String[] _ids() {
        return __ids.clone();
    }

    public org.omg.CORBA.Object get(String objectId) {
        Request request = _request("get");
        // The return type must be set before invoke so that the reply can be decoded as an object
        // reference.
        request.set_return_type(ORB.init().get_primitive_tc(TCKind.tk_objref));
        ObjectIdHelper.insert(request.add_in_arg(), objectId);
        request.invoke();
        return request.return_value().extract_Object();
    }


    public void get_references(VersionHolder initialReferencesVersion, InitRefListHolder initialReferences, StringHolder environmentInfo) {
        Request request = _request("get_references");
        Any any = request.add_inout_arg();
        VersionHelper.insert(any, initialReferencesVersion.value);
        Any referencesAny = request.add_out_arg();
        // Before the call, out arguments carry only a TypeCode, which tells the ORB how to decode
        // the values the server returns.
        referencesAny.type(InitRefListHelper.type());
        Any environmentAny = request.add_out_arg();
        environmentAny.type(ORB.init().get_primitive_tc(TCKind.tk_string));
        request.invoke();

        // After invoke, the inout and out Any values hold the server's results, which are copied
        // into the caller's holders. The version that was sent is replaced by the one returned.
        initialReferencesVersion.value = VersionHelper.extract(any);
        initialReferences.value = InitRefListHelper.extract(referencesAny);
        environmentInfo.value = environmentAny.extract_string();
    }


    public String[] list() {
        Request request = _request("list");
        // Setting the ObjectIdList TypeCode before invoke lets extract decode the reply as a
        // length-prefixed string array.
        request.set_return_type(ObjectIdListHelper.type());
        request.invoke();
        return ObjectIdListHelper.extract(request.return_value());
    }
}
