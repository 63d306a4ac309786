package com.soldarex.Tobj;

import com.soldarex.Tobj_Bootstrap;
import com.soldarex.util.VMCID;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.Security.CredentialType;
import org.omg.SecurityLevel2.Credentials;

/**
 * Security Current for a remote client. It owns the lazily created authenticator and the
 * credentials it installs, and becomes unusable after invalidate.
 */
public class RemoteSecurityLevel2CurrentImpl 
	extends com.soldarex.Tobj.SecurityLevel2CurrentImpl
{
	// reference for the DelegatedAuthenticator which is the actual
        // implementation of the authenticator.
        private com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator _dauth;

        // reference to the authenticator impl
        private volatile com.soldarex.Tobj.RemotePrincipalAuthenticatorImpl _auth;

	// reference to the credentials associated with this username
	private com.soldarex.Tobj.RemoteCredentialsImpl _creds;

        // indicates whether this current object is valid
        private boolean _is_valid;

	// string identifying the security identification key
	public String _sec_uid;

	// ORB
	private ORB orb;

	// Bootstrap
	private Tobj_Bootstrap bs;


	////////////////////////////////////////////////////////////////////////////
        //////////////////////////// Public Methods ///////////////////////////
        //////////////////////////////////////////////////////////////////////////

        // constructor.
        public RemoteSecurityLevel2CurrentImpl(
            com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator dauth,
	    String						   sec_uid,
	    org.omg.CORBA.ORB					   orb)
        {
		super(orb, false);
                // initialize dauth
                _dauth = dauth;
                // We are valid just by being constructed
                 _is_valid = true;
		// Note _set_creds must be called before any calls to
		// get_credentials can be made
		_sec_uid = sec_uid;
		this.orb = orb;
        }
        /**
         * This constructor leaves _dauth and _sec_uid null, so the authenticator resolves dauth
         * through bs on first use.
         */
        public RemoteSecurityLevel2CurrentImpl(
	    org.omg.CORBA.ORB					   orb,
	    Tobj_Bootstrap					   bs)
        {
		super(orb, false);

		// Note _set_creds must be called before any calls to
		// get_credentials can be made
		_is_valid = true;
		this.orb = orb;
		this.bs = bs;
	}

	// log off if needed, then invalidate the current object.
	public void
	invalidate()
	{
		// First, check to see if the current object has a
		// PrincipalAuthenticator object associated with it, and, if so,
		// whether that object has been logged on.
		if (_auth != null && _auth.logged_on)
			try { _auth.logoff(); } catch (Throwable e) { }

		// release PrincipalAuthenticator and DelegatedAuthenticator objects
		_is_valid = false;
		// Logoff errors are swallowed so invalidation always completes. After this, every checked
		// method throws BAD_INV_ORDER.
		_auth =  null;
		_dauth = null;
	}

	/**
	 * Null for Currents built with the first constructor.
	 */
	Tobj_Bootstrap getBootstrap()
	{
		return bs;
	}

	// for internal use: set Credential for this Current to obtain and
	// return it in subsequent calls to get_credentials.
	public void _set_creds(com.soldarex.Tobj.RemoteCredentialsImpl cred)
	{
		_creds = cred;
	}


	// get_credentials is used to get a credentials associated with the
         // calling thread or invocation based on the cred type specified.
         public Credentials
	     get_credentials(CredentialType cred_type)
	     throws SystemException
        {
		// First make sure we're valid.
		if (!_is_valid)
			throw new BAD_INV_ORDER("", VMCID.gen(1122),
						CompletionStatus.COMPLETED_MAYBE);
		// Check parameters and make sure they're correct
		if (cred_type != CredentialType.SecInvocationCredentials)
			throw new BAD_PARAM("", VMCID.gen(1123),
					    CompletionStatus.COMPLETED_MAYBE);

		// Null until a successful authentication builds credentials, and null again after logoff.
		if (_creds == null)
			throw new BAD_INV_ORDER("", VMCID.gen(1124),
						CompletionStatus.COMPLETED_MAYBE);
		return _creds;

        }

	// returns the PrincipalAuthenticator object for this Current
	public org.omg.SecurityLevel2.PrincipalAuthenticator principal_authenticator()
		     throws SystemException
        {
		// First make sure we're valid.
		if (!_is_valid)
			throw new BAD_INV_ORDER("", VMCID.gen(1121),
						CompletionStatus.COMPLETED_MAYBE);

		// if _auth is null, instantiate new
		RemotePrincipalAuthenticatorImpl auth = _auth;
		// This is double-checked creation. The volatile _auth makes the published instance visible
		// to other threads, so each Current gets at most one authenticator.
		if (auth == null)
		{
			// synchronize on this current to ensure atomic behaviour.
			synchronized(this)
			{
				if (_auth == null)
				{
					// _dauth may still be null here; the authenticator looks it up on first use.
					_auth = new RemotePrincipalAuthenticatorImpl(_dauth,
										     this, orb);
				}
				auth = _auth;
			}

			// check to ensure instantiation was successful
			if (auth == null)
				throw new NO_MEMORY();
		}

		// return this object
		return auth;
	}

	// set the delegated authenticator once it has been looked up
	void setDelegatedAuthenticator(
	    com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator dauth)
	{
		// Called by the authenticator after its lazy lookup, so later authenticators start with
		// this reference.
		_dauth = dauth;
	}
	// used to set the security user id
	public void
	setSecUid(String sec_uid)
	{
		_sec_uid = sec_uid;
	}


	// set_credentials checks the credentials given for the current object;
	// only the credentials already associated with it are accepted
	public void set_credentials(CredentialType cred_type, Credentials creds)
        {
		// Check to make sure we're valid.
		if (!_is_valid)
			throw new BAD_INV_ORDER("", VMCID.gen(1125),
						CompletionStatus.COMPLETED_MAYBE);
		// Check cred_type
		if (cred_type != CredentialType.SecInvocationCredentials)
			throw new BAD_PARAM("", VMCID.gen(1126),
					    CompletionStatus.COMPLETED_MAYBE);

		// Check to make sure credentials are valid
		if (!(creds instanceof com.soldarex.Tobj.RemoteCredentialsImpl))
			throw new BAD_PARAM("", VMCID.gen(1127),
					    CompletionStatus.COMPLETED_MAYBE);
		// Check for appropriate order of call
		if (_creds == null)
			throw new BAD_INV_ORDER("", VMCID.gen(1128),
						CompletionStatus.COMPLETED_MAYBE);
		// Check to make sure they are the current credentials.
		if (creds != _creds)
			throw new BAD_PARAM("", VMCID.gen(1129),
					    CompletionStatus.COMPLETED_MAYBE);
	}

	// Get validity of object
	public boolean valid()
	{
		return _is_valid;
	}

	public String toString()
	{
		return getClass().getName();
	}
}
