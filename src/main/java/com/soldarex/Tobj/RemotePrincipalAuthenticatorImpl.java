package com.soldarex.Tobj;

import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator;
import com.soldarex.util.VMCID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.Security.AuthenticationStatus;
import org.omg.Security.CredentialType;
import org.omg.Security.OpaqueHolder;
import org.omg.Security.SecAttribute;

/**
 * Remote principal authenticator. It logs on through the delegated authenticator and installs
 * attributes and credentials on its Current. Every public method first requires the Current to be
 * valid.
 */
public class RemotePrincipalAuthenticatorImpl 
	extends PrincipalAuthenticatorImpl
{


	// reference to the delegated authenticator object
	private com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator dauth;
	// reference to the associated current object
	private RemoteSecurityLevel2CurrentImpl current;
	// reference to the credential accessor
	private com.soldarex.weblogic.CredentialAccessor credAccess;
	// whether auth_type is valid
	private boolean has_auth_type;
	// the authentication type
	private AuthType auth_type;
	// whether the principal is logged on
	public boolean logged_on;
	// ORB
	private ORB orb;

	/**
	 * These are compared with AuthType.value() in logon; only the no-auth value selects the plain
	 * logon path.
	 */
	private static final int _TOBJ_NOAUTH  = 0;
	private static final int _TOBJ_SYSAUTH = 1;
	private static final int _TOBJ_APPAUTH = 2;

	/**
	 * Applied in logon to the principal, realm and password only when the auth type is not
	 * no-auth. A 31-character username, for example, is rejected with 1085.
	 */
	private static final int _MAXTIDENT	= 30;	// Max Tuxedo username or password length

	////////////////////////////////////////////////////////////////////////////
	//////////////////////////// Public Methods ///////////////////////////////
	//////////////////////////////////////////////////////////////////////////

	// constructor
	public RemotePrincipalAuthenticatorImpl(
		com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator dauth,
		RemoteSecurityLevel2CurrentImpl current,
		org.omg.CORBA.ORB orb)
	{
		super(null); // initialize parent as null
		// initialize data members
		this.current = current;
		// dauth may be null; logon and get_auth_type resolve it on first use.
		this.dauth = dauth;
		this.orb = orb;

		// Try for a CredentialAccessor
		try
		{
			// See if the bootstrap turns up a CredentialAccessor object
			// (GlassFish: only among the ORB's own references, since its
			// bootstrap port lookup retries for a minute)
			org.omg.CORBA.Object obj = orb instanceof com.sun.corba.ee.spi.orb.ORB ?
				((com.sun.corba.ee.spi.orb.ORB)orb).getLocalResolver().resolve("CredentialAccessor") :
				orb.resolve_initial_references("CredentialAccessor");

			// If so, assign it
			if (obj instanceof com.soldarex.weblogic.CredentialAccessor)
				credAccess = (com.soldarex.weblogic.CredentialAccessor)obj;
		}
		catch (Exception e)
		{
			// No CredentialAccessor, and that's okay
		}
	}

	// authenticates a principal using the given authentication method
	public AuthenticationStatus
	authenticate(int	method,
                     String	principal,
                     byte[]	security_token,
                     SecAttribute[] attributes,
                     org.omg.SecurityLevel2.CredentialsHolder creds,
                     org.omg.Security.OpaqueHolder continuation_data,
                     org.omg.Security.OpaqueHolder auth_specific_data)
		throws SystemException
	{
		// first make sure we're valid
		if (!current.valid())
		    throw new BAD_INV_ORDER("", VMCID.gen(1094),
					    CompletionStatus.COMPLETED_MAYBE);

		// check the authentication method: the method parameter should
		// be either TuxedoSecurity.value or 1128616532
		if (method != TuxedoSecurity.value && method != 1128616532)
		    throw new BAD_PARAM("", VMCID.gen(1095),
					CompletionStatus.COMPLETED_MAYBE);

		// If using a security token built by build_auth_data
		if (method == TuxedoSecurity.value)
		{
			// security token, make sure security_token is not null, make sure
			// security token has correct header ('BEA')
			if (security_token == null || security_token.length < 6 ||
			    security_token[0] != (byte)'B' ||
			    security_token[1] != (byte)'E' ||
			    security_token[2] != (byte)'A')
				throw new BAD_PARAM("", VMCID.gen(1096),
						    CompletionStatus.COMPLETED_MAYBE);
			// make sure attributes is not null and length is at least three
			if (attributes == null || attributes.length < 3)
				throw new BAD_PARAM("", VMCID.gen(1097),
						    CompletionStatus.COMPLETED_MAYBE);

			String attr_value = "";

			// Make sure username is the same as the username attribute
			int index = 0;
			// Finds the first attribute with definer 0, family 1 and type 2. If none exists, the
			// principal is not checked at all.
			while (index < attributes.length &&
			       (attributes[index].attribute_type.attribute_family.
				family_definer != 0 ||
				attributes[index].attribute_type.attribute_family.
				family != 1			||
				attributes[index].attribute_type.attribute_type != 2))
				index++;

			// A missing type 2 attribute is accepted; only a value that differs from principal is
			// rejected, with 1098.
			if (index < attributes.length)
			{
				attr_value = new String(attributes[index].value);
				if (attr_value == null)
					throw new NO_MEMORY();

				// Check for principal match
				if (!attr_value.equals(principal))
					throw new BAD_PARAM("", VMCID.gen(1098),
							    CompletionStatus.COMPLETED_MAYBE);
			}

			// Unlike type 2, the type 3 attribute is required (1099 if absent). Its value is later
			// passed to logon as the realm.
			for (index = 0; index < attributes.length; index++)
				if (attributes[index].attribute_type.attribute_family.
				    family_definer == 0 &&
				    attributes[index].attribute_type.attribute_family.
				    family == 1 &&
				    attributes[index].attribute_type.attribute_type == 3)
					break;

			if (index == attributes.length)
				throw new BAD_PARAM("", VMCID.gen(1099),
						    CompletionStatus.COMPLETED_MAYBE);

			// value of the attribute of type 3
			attr_value = new String(attributes[index].value);
			if (attr_value == null)
				throw new NO_MEMORY();

			// okay, everything checks out now prepare to login
			ByteArrayInputStream bais =
				new ByteArrayInputStream(security_token);
			if (bais == null)
				throw new NO_MEMORY();

			DataInputStream dis = new DataInputStream(bais);
			if (dis == null)
				throw new NO_MEMORY();

			String password = null;
			String cont_data = null;
			byte[] key = null;

			// The reads follow the exact order build_auth_data writes: 3 header bytes, then flag
			// and UTF password, flag and UTF continuation data, flag, int length and key bytes.
			// Changing one side requires the same change on the other. The minimum length of 6 is
			// the header plus three false flags, the size of a token that carries no fields.
			try
			{
				// skip BEA
				dis.skipBytes(3);

				// read the two strings and the key if present
				if (!dis.readBoolean())
					password = null;
				else
					password = dis.readUTF();

				if (!dis.readBoolean())
					cont_data = null;
				else
					cont_data = dis.readUTF();

				if (!dis.readBoolean())
					key = null;
				else
				{
					key = new byte[dis.readInt()];
					dis.read(key);
				}
			}

			// if error thrown
			catch (IOException ioe)
			{
				// Reading past the end of the token raises an IOException, which is reported as
				// BAD_PARAM 1100.
				throw new BAD_PARAM("", VMCID.gen(1100),
						    CompletionStatus.COMPLETED_MAYBE);
			}

			// call logon with the parsed data, if error occurs
			// throw whatever was thrown
			AuthenticationStatus retval;
			try
			{
				// The realm comes from the type 3 attribute; the password, continuation data and
				// key come from the token. logon returns failure without building credentials if
				// this authenticator is already logged on.
				retval = logon(principal,
					       attr_value,
					       password,
					       cont_data,
					       key);
			}
			catch (SystemException se)
			{
				throw se;
			}

			// if the result is not success
			if (retval != AuthenticationStatus.SecAuthSuccess)
				       return retval;

			// build credentials
			creds.value = current.get_credentials(
			    CredentialType.SecInvocationCredentials);
			return retval;
		}
		else if (method == 1128616532)
		{
			// Check to ensure that the username has been specified.
			if (principal == null)
				throw new BAD_PARAM("", VMCID.gen(1325),
						    CompletionStatus.COMPLETED_MAYBE);

			// If no access to the method to set local identity, report
			// the situation.
			if (credAccess == null)
				throw new NO_PERMISSION("", VMCID.gen(1326),
							CompletionStatus.COMPLETED_MAYBE);

			// Set the username of the local credentials
			if (credAccess.setLocalIdentity(principal, security_token) != 0)
				return AuthenticationStatus.SecAuthFailure;

			// Create associated credential object
			buildCredentials(principal, "", credAccess);

			// Assume the credentials got created successfully
			creds.value = current.get_credentials(
			    CredentialType.SecInvocationCredentials);
			// This path never sets logged_on. A later logoff throws BAD_INV_ORDER 1091, and logon
			// is still allowed afterwards.
			return AuthenticationStatus.SecAuthSuccess;
		}
		else
			// This will never happen
			return AuthenticationStatus.SecAuthFailure;
	}
	/**
	 * Attributes are installed on the Current before the credentials object that reads them.
	 * credAccess is null when called from logon.
	 */
	private void buildCredentials(String principal,
				      String realm,
				      com.soldarex.weblogic.CredentialAccessor credAccess)
	{
		SecAttribute[] si = build_sec_attr(principal, realm);
		current._set_attributes(si);

		RemoteCredentialsImpl cred = new RemoteCredentialsImpl(current, this);
		if (cred == null)
			throw new NO_MEMORY();
		current._set_creds(cred);
		cred.setCredAccess(credAccess);
	}
	// build the authentication data and the attribute list for authenticate
	public void
	build_auth_data(String	 principal,
                        String	 realm,
                        String	 password,
                        String	 continuation_data,
                        byte[]	 key,
                        org.omg.Security.OpaqueHolder	auth_specific_data,
                        org.omg.Security.AttributeListHolder	privileges)
		throws SystemException
	{
		// first make sure we're valid
		if (!current.valid())
			throw new BAD_INV_ORDER("", VMCID.gen(1093),
						CompletionStatus.COMPLETED_MAYBE);

		// The layout written here is the one authenticate parses. For example, a null password,
		// null continuation data and null key give 6 bytes: the header plus three false flags.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (baos == null)
			throw new NO_MEMORY();
		DataOutputStream dos = new DataOutputStream(baos);
		if (baos == null)
			throw new NO_MEMORY();

		try
		{
			// write header to byte array
			dos.write((byte)'B');
			dos.write((byte)'E');
			dos.write((byte)'A');

			// write nullness of password
			if (password == null)
				dos.writeBoolean(false);
			else
			{
				// write non-nullness of password, write password
				dos.writeBoolean(true);
				// writeUTF rejects strings longer than 65535 encoded bytes with an IOException,
				// which surfaces below as NO_MEMORY.
				dos.writeUTF(password);
			}

			// write nullness of continuation data
			if (continuation_data == null)
				dos.writeBoolean(false);
			else
			{
				// write non-nullness of continuation data, write it
				dos.writeBoolean(true);
				dos.writeUTF(continuation_data);
			}

			// write nullness of auth key
			if (key == null)
				dos.writeBoolean(false);
			else
			{
				// write non-nullness of key, write its length and key
				dos.writeBoolean(true);
				// The length prefix is what lets authenticate size the key array before reading
				// it.
				dos.writeInt(key.length);
				dos.write(key, 0, key.length);
			}
			// auth_specific_data is assigned only if every write succeeded.
			auth_specific_data.value = baos.toByteArray();
		}

		// if error thrown
		catch (IOException ioe) { throw new NO_MEMORY(); }

		// give parameter privileges the list returned from build_sec_attr
		privileges.value =
			build_sec_attr(principal, realm);
	}



	// continues the authentication initiated by authenticate
	public AuthenticationStatus
	continue_authentication(byte[]	      response_data,
                                org.omg.SecurityLevel2.CredentialsHolder creds,
                                org.omg.Security.OpaqueHolder	      continuation_data,
                                org.omg.Security.OpaqueHolder	      auth_specific_data)
		throws SystemException
	{
		// first make sure we're valid
		if (!current.valid())
			throw new BAD_INV_ORDER("", VMCID.gen(1101),
						CompletionStatus.COMPLETED_MAYBE);
		// not supported: always fails
		return AuthenticationStatus.SecAuthFailure;
	}



	// get_auth_type requests the authenticator object for its type of
	// authentication
	public AuthType get_auth_type()
		                  throws SystemException
	{
		// first make sure we're valid
		if (!current.valid())
			throw new BAD_INV_ORDER("", VMCID.gen(1083),
						CompletionStatus.COMPLETED_MAYBE);

		// if has_auth_type is false
		if (!has_auth_type)
		{
			// get auth_type from dauth.
			AuthTypeHolder holder = new AuthTypeHolder();
			// The auth type is fetched from dauth once per authenticator and cached, so later
			// calls never contact dauth.
			if (holder == null)
				throw new NO_MEMORY();

			// if the dauth object has not been looked up then do so
			if (dauth == null)
			{
				try
				{
					// dauth is looked up lazily from the Current's bootstrap and stored back on
					// the Current, so authenticators created later reuse it.
					dauth = (DelegatedAuthenticator)current.getBootstrap().resolve_initial_references("Authenticator");

					current.setDelegatedAuthenticator(dauth);
				}
				catch (InvalidName | org.omg.CORBA.INTERNAL e)
				{
					// A failed lookup is reported as COMM_FAILURE 1323 here and 1324 in logon.
					throw new COMM_FAILURE(
					    "", VMCID.gen(1323),
					    CompletionStatus.COMPLETED_MAYBE);
				}
			}

			// handle error condition
			if (dauth.get_auth(holder).value() != ATMIerrors._TPNOERROR)
				throw new COMM_FAILURE();

			// set auth_type
			auth_type = holder.value;

			// set has_auth_type
			has_auth_type = true;
		}
		// return auth_type
		return auth_type;
	}



	// tells the authenticator to invalidate the current credentials
	public void
	logoff()
		throws SystemException
	{
		// Make sure we are valid
		if (!current.valid())
			throw new BAD_INV_ORDER("", VMCID.gen(1090),
						CompletionStatus.COMPLETED_MAYBE);
		// Make sure we are logged on
		if (!logged_on)
			throw new BAD_INV_ORDER("", VMCID.gen(1091),
						CompletionStatus.COMPLETED_MAYBE);

		// Make security attributes associated with the PortableCurrent
		// null.
		current._set_attributes(null);

		// Make credentials associated with the PortableCurrent null.
		current._set_creds(null);

		// Check for error condition
		if (dauth.logoff().value() != ATMIerrors._TPNOERROR)
			// throw internal error
			throw new INTERNAL("", VMCID.gen(1092),
					   CompletionStatus.COMPLETED_MAYBE);

		// set logged_on to false
		logged_on = false;
	}


	// logs on to the delegated authenticator and creates credentials.
	// The password parameter and the attribute list can be gotten using
	// the build_auth_data service.
	public AuthenticationStatus
	logon(String	  principal,
              String	  realm,
              String	  password,
              String	  continuation_data,
              byte[]	  key)
	      throws SystemException
	{
		// make sure we are valid
		if (!current.valid())
			throw new BAD_INV_ORDER("", VMCID.gen(1084),
						CompletionStatus.COMPLETED_MAYBE);

		// if already logged on return failure
		if (logged_on)
			return AuthenticationStatus.SecAuthFailure;

		// if the dauth object has not been looked up then do so
		if (dauth == null)
		{
			// This is the same lazy lookup as in get_auth_type.
			try
			{
				dauth = (DelegatedAuthenticator)current.getBootstrap().resolve_initial_references("Authenticator");

				current.setDelegatedAuthenticator(dauth);
			}
			catch (InvalidName | org.omg.CORBA.INTERNAL e)
			{
				throw new COMM_FAILURE("", VMCID.gen(1324),
						       CompletionStatus.COMPLETED_MAYBE);
			}
		}

		// default the principal
		if (principal == null)
			principal = "";

		// default the realm
		if (realm == null)
			realm = "";

		// reset the authentication key
		if (key == null)
			key = new byte[0];

		// throw exception if both continuation data and key are specified
		if (continuation_data != null && continuation_data.length() > 0 && key.length > 0)
			throw new BAD_PARAM("", VMCID.gen(1087),
					    CompletionStatus.COMPLETED_MAYBE);


		// retrieve authentication type.
		AuthType atype = get_auth_type();
		// This stays empty on the no-auth path, so the plain logon below sends an empty data
		// array.
		byte[] authn_data = new byte[0];


		// if the authentication type is not TOBJ_NOAUTH
		if (atype.value() != _TOBJ_NOAUTH)
		{
			 // throw exception if the username is incorrect
			 if (principal == null ||
			     principal.length() == 0 ||
			     principal.length() > _MAXTIDENT)
				 throw new BAD_PARAM("", VMCID.gen(1085),
						     CompletionStatus.COMPLETED_MAYBE);

			 // throw exception if the realm is incorrect
			 if (realm == null ||
			     realm.length() == 0 ||
			     realm.length() > _MAXTIDENT)
				 throw new BAD_PARAM("", VMCID.gen(1086),
						     CompletionStatus.COMPLETED_MAYBE);

			 // throw exception if the password is incorrect
			 if (password == null ||
			     password.length() > _MAXTIDENT)
				 throw new BAD_PARAM("", VMCID.gen(1088),
						     CompletionStatus.COMPLETED_MAYBE);


			 // instantiate a ProtectLogonData object
			 ProtectLogonData pld = new ProtectLogonData();
			 if (pld == null)
				 throw new NO_MEMORY();

			 OpaqueHolder data = new OpaqueHolder();
			 if (data == null)
				 throw new NO_MEMORY();

			 // A non-zero result is rejected as BAD_PARAM 1089. current._sec_uid is null unless
			 // the Current was given one through its first constructor or setSecUid.
			 if (pld.build_authn_data(
			     principal,
			     realm,
			     password,
			     continuation_data,
			     current._sec_uid,
			     key,
			     data) != 0)
				 throw new BAD_PARAM("", VMCID.gen(1089),
						     CompletionStatus.COMPLETED_MAYBE);

			 // Compute authentication data from data
			 authn_data = data.value;

			 // logon to dauth with the protected logon data only
			 String none = "none";
			 // On an authenticated type, the identity travels only inside the protected data; name
			 // and realm are sent as the literal "none".
			 if (dauth.logon(
			     none,
			     none,
			     new byte[0],
			     authn_data).value() != ATMIerrors._TPNOERROR)
				 // return failure
				 return AuthenticationStatus.SecAuthFailure;
		 }
		// logon to dauth with the plain parameters
		else if (dauth.logon(
		    principal,
		    realm,
		    key,
		    authn_data).value() != ATMIerrors._TPNOERROR)
			// return failure
			return AuthenticationStatus.SecAuthFailure;

		// Reached only after dauth reports success. No credential accessor is attached on this
		// path.
		buildCredentials(principal, realm, null);

		// set logged_on flag to true
		logged_on = true;

		// return success
		return AuthenticationStatus.SecAuthSuccess;
	}

	public String toString()
	{
		return getClass().getName();
	}
}
