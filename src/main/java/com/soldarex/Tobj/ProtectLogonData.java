/*
 * Builds the login authentication block and encrypts it with a key taken from the password.
 * build_authn_data sizes a byte buffer from the field lengths and pads it to a multiple of 8. It
 * then writes the version tag and six fields in the order groupname, username, clientname,
 * password, userdata, grpdata, each as a '1' or '0' flag byte, the field bytes and a zero
 * delimiter. The password, cut to at most 30 characters, also goes to TPPwtokey to fill a DES_KEY.
 * TPCryptinit turns that key into a schedule for TPCrypt, and the encrypted bytes are returned
 * through the OpaqueHolder.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.SystemException;
import org.omg.Security.OpaqueHolder;

// ====================================================================
// com.soldarex.Tobj.ProtectLogonData
// ====================================================================
// This class is used to protect data that is sent at login time.
// It encrypts the username, password etc.
// ====================================================================

public class ProtectLogonData extends DES
{

    //these strings and byte constants describe the layout of the authentication data.
    final String AUTHN_VERSION = "v10";
    final byte AUTHN_FIELD_DELIM = 0;
    final int AUTHN_FIELD_DELIM_LEN = 1;
    /**
     * The flag bytes are ASCII '1' (49) and '0' (48) and are written ahead of each field to mark
     * whether it is present.
     */
    final byte AUTHN_FIELD_FLAG = 49;
    final int AUTHN_FIELD_FLAG_LEN = 1;
    final byte NO_AUTHN_FIELD_FLAG = 48;
    final int NUMBER_AUTHN_FIELDS = 7;
    final int ENCRYPT = 1;


    /**
     * Only the first 30 password characters are written to the block and used for the key. A
     * longer password still enlarges the buffer by its full length, and the bytes left unwritten
     * stay zero.
     */
    final int      _TMMAXPASSLEN = 30;     /* Maximum password length */

    /**
     * passwdLength and authn_len keep the values from the most recent call. passwdLength is set
     * while the password field is written and is read again when the key is built.
     */
    int DataProtectStatus = 0;
    int passwdLength = 0;
    int authn_len = 0;

    /**
     * username, clientname and grpdata must be non-null, because their lengths are read without a
     * check; groupname, password and userdata may be null. Returns 0 when TPCrypt returns 0 and 1
     * for any other result, and opaque_data.value is set in both cases.
     */
    public int build_authn_data (String username, String clientname, String password, String userdata,
                                 String groupname, byte[] grpdata, OpaqueHolder opaque_data)
    throws SystemException
    {
        byte[] plainText;

        int len;
        int result;

	// Each later field reserves its length plus one flag byte and one delimiter byte, even when
	// absent. Example: username "bob", clientname "pc", every other field null or empty gives
	// 3+3+2+4 = 12, the four empty fields add 8 for 20, the extra byte makes 21, and padding
	// raises it to 24.
	authn_len = AUTHN_VERSION.length() + username.length() + clientname.length() + (4 * AUTHN_FIELD_DELIM_LEN);
	if (groupname != null)
        {
	    authn_len += groupname.length() + (1 * AUTHN_FIELD_DELIM_LEN) + (1 * AUTHN_FIELD_FLAG_LEN);
        }
        else
        {
	    authn_len += ( 1 * AUTHN_FIELD_DELIM_LEN ) + ( 1 * AUTHN_FIELD_FLAG_LEN );
        }
        if (password != null)
        {
	    authn_len += password.length() + (1 * AUTHN_FIELD_DELIM_LEN) + (1 * AUTHN_FIELD_FLAG_LEN);
        }
        else
        {
	    authn_len += (1 * AUTHN_FIELD_DELIM_LEN) + (1 * AUTHN_FIELD_FLAG_LEN);
        }
        if (userdata != null)
        {
	    authn_len += userdata.length() + (1 * AUTHN_FIELD_DELIM_LEN) + (1 * AUTHN_FIELD_FLAG_LEN);
        }
        else
        {
	    authn_len += (1 * AUTHN_FIELD_DELIM_LEN) + (1 * AUTHN_FIELD_FLAG_LEN);
        }
        // An empty grpdata still reserves a flag and a delimiter, but only the flag is written in
        // that case, so the reserved delimiter byte stays zero.
        if (grpdata.length != 0)
        {
	    authn_len += grpdata.length + (1 * AUTHN_FIELD_DELIM_LEN) + (1 * AUTHN_FIELD_FLAG_LEN);
        }
        else
        {
	    authn_len += (1 * AUTHN_FIELD_DELIM_LEN) + (1 * AUTHN_FIELD_FLAG_LEN);
        }

        /* add an extra byte to the string to account for the dernull during decoding */
        authn_len += 1;

        /* pad to a multiple of the 8-byte DES block size */
        if ((len = authn_len % 8) != 0)
        {
	    // In the example above, 21 % 8 = 5, so 3 bytes are added to reach 24; a length that is
	    // already a multiple of 8 is left unchanged.
	    authn_len += (8 - len);
        }

        int pIndex=0;
        // New Java arrays start zeroed, so every reserved byte not written below, including the
        // padding, is zero.
        plainText = new byte[authn_len];

	plainText[pIndex++] = 118; // ASCII value of v
	plainText[pIndex++] = 49; // ASCII value of 1
	plainText[pIndex++] = 48; // ASCII value of 0


	plainText[pIndex++] = AUTHN_FIELD_DELIM; // field delimiter

	// An empty groupname is written as absent, the same as a null one.
	if (groupname != null && groupname.length() != 0)
        {
	    /* if ( groupname is defined ) */

	    plainText[pIndex++] = AUTHN_FIELD_FLAG; // add a 1 to the string to mean a field exists

	    len = groupname.length();
	    byte[] local_ptr=groupname.getBytes();
	    int i=0;
	    while (i < len)
            {
		plainText[pIndex]= local_ptr[i];
		i++;
		pIndex++;
	    }

	    plainText[pIndex++] = AUTHN_FIELD_DELIM;  // field delimiter

        }
        else
        {
	    plainText[pIndex++] = NO_AUTHN_FIELD_FLAG; // ASCII value of 0
	    plainText[pIndex++] = AUTHN_FIELD_DELIM;
        }

	if (username.length() != 0)
        {
	    /* If ( username is defined )*/

	    plainText[pIndex++] = AUTHN_FIELD_FLAG; // ASCII value of 1

	    len = username.length();
	    byte[] local_ptr = username.getBytes();

	    int i=0;
	    while (i < len)
            {
		plainText[pIndex]= local_ptr[i];
		i++;
		pIndex++;
	    }

	    plainText[pIndex++] = AUTHN_FIELD_DELIM;  // field delimiter

        }
        else
        {
	    plainText[pIndex++] = NO_AUTHN_FIELD_FLAG; // ASCII value of 0
	    plainText[pIndex++] = AUTHN_FIELD_DELIM;

        }

	if (clientname.length() !=0)
        {
	    /* if ( clientname is defined ) */

	    plainText[pIndex++]  = AUTHN_FIELD_FLAG; // add a 1 to the string to mean a field exists

	    len = clientname.length();
	    byte[] local_ptr=clientname.getBytes();

	    int i=0;
	    while (i < len)
            {
		plainText[pIndex]= local_ptr[i];
		i++;
		pIndex++;
	    }
	    plainText[pIndex++] = AUTHN_FIELD_DELIM;


	 }
         else
         {
	    plainText[pIndex++] = NO_AUTHN_FIELD_FLAG; // ASCII value of 0
	    plainText[pIndex++] = AUTHN_FIELD_DELIM;
         }

	if (password != null && password.length() != 0)
	{
                plainText[pIndex++] = AUTHN_FIELD_FLAG; // ASCII value of 1

                // passwdLength must be set here before TPPwtokey runs, because the key is built
                // from the same prefix.
                passwdLength = password.length();

                if ( passwdLength > _TMMAXPASSLEN )
                {
                        passwdLength = _TMMAXPASSLEN;
                }

                byte[] local_ptr = password.getBytes();

		int i=0;
                while (i < passwdLength)
                {
			plainText[pIndex]= local_ptr[i];
			i++;
                	pIndex++;
                }
                plainText[pIndex++] = AUTHN_FIELD_DELIM;
	 }
         else
         {
		// Resetting to 0 matters because the field may still hold the length from an earlier call.
		passwdLength = 0;
		plainText[pIndex++] = NO_AUTHN_FIELD_FLAG;
		plainText[pIndex++] = AUTHN_FIELD_DELIM;
         }

	// Unlike groupname and password, an empty non-null userdata is marked present: the '1' flag is
	// followed directly by the delimiter.
	if (userdata!= null)
        {
                /* if ( userdata is defined ) */

	        plainText[pIndex++] = AUTHN_FIELD_FLAG;

                len = userdata.length();
                byte[] local_ptr=userdata.getBytes();


		int i=0;
                while  (i < len)
                {
		    plainText[pIndex]= local_ptr[i];
		    i++;
                    pIndex++;
                }

	        plainText[pIndex++] = AUTHN_FIELD_DELIM;
         }
         else
         {
                plainText[pIndex++] = NO_AUTHN_FIELD_FLAG;
                plainText[pIndex++] = AUTHN_FIELD_DELIM;

         }


	if (grpdata.length!=0)
        {
	    /*if ( grpdata is defined ) */
	    plainText[pIndex++] = AUTHN_FIELD_FLAG;

	    len = grpdata.length;

	    int i=0;
	    while  (i < len)
            {
		plainText[pIndex]= grpdata[i];
		i++;
		pIndex++;

            }

	    plainText[pIndex++] = AUTHN_FIELD_DELIM;

         }
         else
         {
	    // With no grpdata only the '0' flag is written, with no delimiter after it.
	    plainText[pIndex++] = NO_AUTHN_FIELD_FLAG;

         }


    DES_KEY key = new DES_KEY ();
	if (key == null )
        {
           /*
                 ** couldn't allocate memory
           */

            throw new NO_MEMORY ();
        }

	// The key comes from the same truncated password that was written into the block. A null
	// password passes an empty string, and an empty password gives substring(0,0), which is also
	// empty.
	TPPwtokey( password == null ? "" : password.substring(0,passwdLength), key);

    DES    ds = new DES();
          if (ds==null)
          {
              throw new NO_MEMORY();
          }


    DES_SCHED    keysked = new DES_SCHED ();

          if (key==null)
          {
              throw new NO_MEMORY ();
          }


          // The schedule must be built from the key before TPCrypt uses it.
          ds.TPCryptinit (key,keysked);

	  byte[] newStringBuffer = new byte[authn_len];

    	  if (newStringBuffer == null)
          {
	    throw new NO_MEMORY();
        }

         // The input and output buffers are both authn_len bytes long, which is a multiple of the
         // 8-byte block size.
         result =   ds.TPCrypt( plainText, newStringBuffer,keysked,authn_len,true);

         // The output buffer is handed out whether or not TPCrypt reported success.
         opaque_data.value=newStringBuffer;

         if (result==0)
             return 0;
         else
             return 1;
   }
}
