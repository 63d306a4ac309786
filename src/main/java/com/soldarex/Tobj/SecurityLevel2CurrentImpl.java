/*
 * Extends the level-1 attribute current with the level-2 credential and authenticator operations,
 * all three of which throw NO_IMPLEMENT. Only the attribute queries inherited from
 * SecurityLevel1CurrentImpl return data. The constructors just record an ORB and a server flag,
 * which nothing in this class reads.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.Security.CredentialType;
import org.omg.SecurityLevel2.Credentials;
import org.omg.SecurityLevel2.Current;

public class SecurityLevel2CurrentImpl extends SecurityLevel1CurrentImpl implements Current {

    ORB orb;
    boolean _isServer;

    /**
     * No ORB is recorded and the instance is marked as not being on the server side.
     */
    public SecurityLevel2CurrentImpl() {
        _isServer = false;
        orb = null;
    }

    public SecurityLevel2CurrentImpl(ORB _orb, boolean isServer) {
       _isServer = isServer;
        orb = _orb;
    }

    public Credentials get_credentials(CredentialType  cred_type)
           throws SystemException
    {
       throw(new NO_IMPLEMENT());
    }

    public  org.omg.SecurityLevel2.PrincipalAuthenticator
      principal_authenticator()
      throws SystemException
    {
            throw(new NO_IMPLEMENT());
    }

    public  void set_credentials(CredentialType  cred_type,
                                Credentials creds)
    {
       throw(new NO_IMPLEMENT());
    }
   public String toString()
   {
       return(this.getClass().getName());
   }

}
