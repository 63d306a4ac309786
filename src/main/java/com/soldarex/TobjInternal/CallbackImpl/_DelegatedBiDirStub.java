/*
 * Client-side proxy that turns DelegatedBiDir calls into dynamic CORBA requests sent through the
 * delegate it is built with.
 */
package com.soldarex.TobjInternal.CallbackImpl;

public class _DelegatedBiDirStub extends org.omg.CORBA.portable.ObjectImpl implements DelegatedBiDir
{

    public _DelegatedBiDirStub (org.omg.CORBA.portable.Delegate delegate)
    {
        _set_delegate (delegate);
    }

    public void register_callback_port (org.omg.CORBA.Object port)
    {
        org.omg.CORBA.Request req = _request ("register_callback_port");

        org.omg.CORBA.Any arg0 = req.add_in_arg ();
        arg0.insert_Object (port);
        // Sends the request and waits for the reply; no return type was set, so there is no result
        // to read.
        req.invoke ();
    } // register_callback_port

    // Type-specific CORBA::Object operations
    private static final String[] __ids = {
        "IDL:soldarex.com/TobjInternal/CallbackImpl/DelegatedBiDir:1.0"};

    public String[] _ids ()
    {
        // Returns a copy so callers cannot alter the shared id list.
        return __ids.clone ();
    }
} // class _DelegatedBiDirStub
