/*
 * Client-side proxy for DelegatedCurrent that builds each operation as a dynamic CORBA request
 * through its delegate. Every call names the operation, declares an ATMIerrors return type, adds
 * in or out arguments, invokes, and decodes the return value with ATMIerrorsHelper. Out arguments
 * get their TypeCode before invoke so the reply can be decoded, and are copied into the caller's
 * holder only after invoke returns.
 */
package com.soldarex.TobjInternal.OTSImpl;

import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.ATMIerrorsHelper;

public class _DelegatedCurrentStub extends org.omg.CORBA.portable.ObjectImpl implements DelegatedCurrent
{

    public _DelegatedCurrentStub (org.omg.CORBA.portable.Delegate delegate)
    {
        _set_delegate (delegate);
    }

    public ATMIerrors begin (int timeout)
    {
        org.omg.CORBA.Request req = _request ("begin");
        // Declaring the return TypeCode before invoke lets the reply's result be decoded into the
        // Any read below.
        req.set_return_type (ATMIerrorsHelper.type ());
        org.omg.CORBA.Any arg0 = req.add_in_arg ();
        // The Java int is sent as an IDL unsigned long with its bits unchanged, so -1 arrives as
        // 4294967295.
        arg0.insert_ulong (timeout);
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // begin

    public ATMIerrors commit (boolean report_heuristics)
    {
        org.omg.CORBA.Request req = _request ("commit");
        req.set_return_type (ATMIerrorsHelper.type ());
        org.omg.CORBA.Any arg0 = req.add_in_arg ();
        arg0.insert_boolean (report_heuristics);
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // commit

    public ATMIerrors rollback ()
    {
        org.omg.CORBA.Request req = _request ("rollback");
        req.set_return_type (ATMIerrorsHelper.type ());
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // rollback

    public ATMIerrors rollback_only ()
    {
        org.omg.CORBA.Request req = _request ("rollback_only");
        req.set_return_type (ATMIerrorsHelper.type ());
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // rollback_only

    public ATMIerrors get_transaction_name (org.omg.CORBA.StringHolder name)
    {
        org.omg.CORBA.Request req = _request ("get_transaction_name");
        req.set_return_type (ATMIerrorsHelper.type ());
        org.omg.CORBA.Any arg0 = req.add_out_arg ();
        // An out argument is only a typed slot; the ORB fills it from the reply during invoke.
        arg0.type (org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        // The holder is written only after invoke, so it keeps its old value if invoke does not
        // return normally.
        name.value = arg0.extract_string ();
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // get_transaction_name

    public ATMIerrors get_control (cntlHolder control)
    {
        org.omg.CORBA.Request req = _request ("get_control");
        req.set_return_type (ATMIerrorsHelper.type ());
        org.omg.CORBA.Any arg0 = req.add_out_arg ();
        // The cntl alias TypeCode makes the reply decode as a length-prefixed octet sequence.
        arg0.type (cntlHelper.type ());
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        // cntlHelper.extract reads the length and bytes from the filled Any into a new array.
        control.value = cntlHelper.extract (arg0);
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // get_control

    public ATMIerrors get_status (TxStatusHolder status)
    {
        org.omg.CORBA.Request req = _request ("get_status");
        req.set_return_type (ATMIerrorsHelper.type ());
        org.omg.CORBA.Any arg0 = req.add_out_arg ();
        // With the enum TypeCode, the slot decodes as an integer code that TxStatusHelper.extract
        // maps back to a shared TxStatus instance.
        arg0.type (TxStatusHelper.type ());
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        status.value = TxStatusHelper.extract (arg0);
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // get_status

    public ATMIerrors suspend (cntlHolder control)
    {
        org.omg.CORBA.Request req = _request ("suspend");
        req.set_return_type (ATMIerrorsHelper.type ());
        // suspend fills its holder the same way get_control does, with the control bytes from the
        // reply.
        org.omg.CORBA.Any arg0 = req.add_out_arg ();
        arg0.type (cntlHelper.type ());
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        control.value = cntlHelper.extract (arg0);
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // suspend

    public ATMIerrors resume (byte[] control)
    {
        org.omg.CORBA.Request req = _request ("resume");
        req.set_return_type (ATMIerrorsHelper.type ());
        org.omg.CORBA.Any arg0 = req.add_in_arg ();
        // The caller's bytes are encoded as a length-prefixed octet sequence; control must not be
        // null, since cntlHelper.write reads its length.
        cntlHelper.insert (arg0, control);
        req.invoke ();
        org.omg.CORBA.Any result = req.return_value ();
        ATMIerrors __result
    = null;
        __result = ATMIerrorsHelper.extract (result);
        return __result;
    } // resume

    // Type-specific CORBA::Object operations
    private static final String[] __ids = {
        "IDL:soldarex.com/TobjInternal/OTSImpl/DelegatedCurrent:1.0"};

    public String[] _ids ()
    {
        // Returns a copy so callers cannot change the shared repository id list.
        return __ids.clone ();
    }
} // class _DelegatedCurrentStub
