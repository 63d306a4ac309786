/*
 * Provides a security Current that reports the caller's security attributes from the per-thread
 * request context. get_attributes first asks the context for named values. When it gets none and
 * this Current serves incoming requests, it resolves the invoker's client ID to principal names
 * and builds attributes, which it keeps in an LRU cache per client. After invalidate, every
 * get_attributes call throws BAD_INV_ORDER, and the credential and authenticator operations always
 * throw NO_IMPLEMENT.
 */
package com.soldarex.Tobj;

import com.soldarex.util.LRUCache;
import com.soldarex.util.Messages;
import com.soldarex.util.VMCID;
import com.soldarex.weblogic.CommonThreadStorage;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.Security.AttributeType;
import org.omg.Security.CredentialType;
import org.omg.Security.ExtensibleFamily;
import org.omg.Security.SecAttribute;
import org.omg.SecurityLevel2.Credentials;

public class OrbSecurityCurrentImpl extends SecurityLevel2CurrentImpl {

/** Instance variables. */
private boolean     _is_valid;
/**
 * Created on first use by get_server_attributes and reused afterwards to build attribute lists.
 */
private PrincipalAuthenticatorImpl _auth;


private LRUCache _attr_cache = new LRUCache();

private static final int USER = 0;
private static final int CLIENT = 1;
    
public OrbSecurityCurrentImpl(ORB orb, boolean is_server_security_current) {
    super(orb, is_server_security_current);
    _is_valid = true;
}

public SecAttribute [] get_attributes(AttributeType [] attributes) {
    String s;

    boolean retrieveSpecificAttributes = false;
    
    if (!_is_valid) {
        s = Messages.format(Messages.IJORB_CAT, 55,"ERROR: This Current Object has been invalidated");
        Messages.userlog(s);
        throw new BAD_INV_ORDER(s, VMCID.gen(1287), 
                                CompletionStatus.COMPLETED_NO);
    }

    /** Construct an array of the attribute names  */
    int j;
    String attrs[];
    // Requested types 2 to 5 map to principal, client, group id and group name. Any other type
    // leaves its slot null in the names passed to the context.
    if( attributes!=null && attributes.length!=0 ) {
        retrieveSpecificAttributes = true;
        j = attributes.length;
        attrs = new String[j];
        for(int i=0; i < j; i++) {
            if     (attributes[i].attribute_type == 2)
                attrs[i] = "PRINCIPAL_NAME";
            else if(attributes[i].attribute_type == 3)
                attrs[i] = "CLIENT_NAME";
            else if(attributes[i].attribute_type == 4)
                attrs[i] = "GROUP_ID";
            else if(attributes[i].attribute_type == 5)
                attrs[i] = "GROUP_NAME";
        }
    } else {
        /** No attributes requested: retrieve all four attributes,
         *  principal, client, group id and group name.       */
        j = 4;
        attrs = new String[j];
        attrs[0] = "PRINCIPAL_NAME";
        attrs[1] = "CLIENT_NAME";
        attrs[2] = "GROUP_ID";
        attrs[3] = "GROUP_NAME";
    }

    /** And now go fetch it from the context.  */

    byte [][] ba = CommonThreadStorage.getContext().
        getAAATokenProperty(attrs);

    // Expects one value per requested name, in the same order. Element i of the answer becomes the
    // value of attribute i, tagged with family definer 0 and family 1.
    if (ba != null) {
        SecAttribute[] sattrs = new SecAttribute[j];
        for(int i=0; i< j; i++) {
            sattrs[i] = new SecAttribute();
            sattrs[i].attribute_type = new AttributeType();
            sattrs[i].attribute_type.attribute_family = 
                new ExtensibleFamily();
            sattrs[i].attribute_type.attribute_family.family_definer = 
                0;
            sattrs[i].attribute_type.attribute_family.family = 
                1;
            sattrs[i].defining_authority = new byte[0];
            sattrs[i].value = ba[i];
            // Explicit requests echo each caller's type, while the default request gets types 2 to
            // 5 in the order the four names were listed.
            if (retrieveSpecificAttributes == true)
                sattrs[i].attribute_type.attribute_type =
                    attributes[i].attribute_type;
        } 
        //Now we need to set it if it wasn't a pass-thru
        if (retrieveSpecificAttributes == false) {
            sattrs[0].attribute_type.attribute_type = 2;
            sattrs[1].attribute_type.attribute_type = 3;
            sattrs[2].attribute_type.attribute_type = 4;
            sattrs[3].attribute_type.attribute_type = 5;
        }
        return sattrs;
    }
    /** Is this Current for an incoming request? If so, we need to
     *  figure out who the invoker is and convert the appropriate
     *  attributes.    */
    if (_isServer == true) {
        // Only a server-side Current falls back to resolving the invoker. A client-side one with
        // no context values returns null.
        SecAttribute[] sa = get_server_attributes();
        if (sa == null) {
            s = Messages.format(Messages.IJORB_CAT, 56,"ERROR: Failed to get invoker " +
                                "attributes");
            Messages.userlog(s);
            throw new INTERNAL(s, VMCID.gen(1288),
                               CompletionStatus.COMPLETED_NO);
	}                              
        return get_attributes(attributes, sa);
    }
    /** Outgoing request with no attributes available. */
    return null;
}

public org.omg.SecurityLevel2.Credentials get_credentials(CredentialType type){
    throw new NO_IMPLEMENT();
}

private SecAttribute[] get_server_attributes() {
    // Only the first four ints of the client ID form the cache key. resolveClientID fills princ
    // with the two names passed to build_sec_attr.
    int[] cid = new int[4];
    String[] princ = new String[2];
    int[] clientID = null;
    SecAttribute[] sa = null;
    
    if (_auth == null) {
        _auth = new PrincipalAuthenticatorImpl(this);
    }

    clientID = CommonThreadStorage.getContext().getClientID();
    cid[0] = clientID[0];
    cid[1] = clientID[1];
    cid[2] = clientID[2];
    cid[3] = clientID[3];
    
    clientKey ck = new clientKey(cid);
    sa = (SecAttribute[])_attr_cache.get(ck);
    // On a cache miss the attributes are resolved and built once, and later lookups that hit the
    // cache return that same array.
    if (sa == null) {
        //Resolve the client ID and build the attribute list the
        //first time each clientID is seen, then cache it.
        CommonThreadStorage.getContext().resolveClientID(cid, princ);
        
        sa = _auth.build_sec_attr(princ[0], princ[1]);
        _attr_cache.put(ck, sa);
    }
    return sa;
}


/**
 * After this, get_attributes throws before any lookup and valid() reports false.
 */
public void invalidate() {
    _is_valid = false;
    _isServer = false;
}

public org.omg.SecurityLevel2.PrincipalAuthenticator principal_authenticator(){
    throw new NO_IMPLEMENT();
}

public void set_credentials(CredentialType type, 
                            Credentials creds){
    throw new NO_IMPLEMENT();
}

public String toString() {
    return this.getClass().getName();
}

public boolean valid() {
    return _is_valid;
}

}
