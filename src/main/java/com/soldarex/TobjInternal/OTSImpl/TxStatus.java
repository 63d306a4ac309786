/*
 * Represents the five transaction states as fixed shared instances, each tied to an int code from
 * 0 to 4. States can therefore be compared by identity and sent as plain integers.
 */
package com.soldarex.TobjInternal.OTSImpl;

public final class TxStatus implements org.omg.CORBA.portable.IDLEntity
{
    private int _value;
    public final static int _TX_ERROR = 0;
    public final static int _TX_NO_TRANSACTION = 1; 
    public final static int _TX_ACTIVE = 2; 
    public final static int _TX_TIMEOUT_ROLLBACK_ONLY = 3; 
    public final static int _TX_ROLLBACK_ONLY = 4;
    public final static TxStatus TX_ERROR = new TxStatus(_TX_ERROR);
    public final static TxStatus TX_NO_TRANSACTION = new TxStatus(_TX_NO_TRANSACTION);
    public final static TxStatus TX_ACTIVE = new TxStatus(_TX_ACTIVE);
    public final static TxStatus TX_TIMEOUT_ROLLBACK_ONLY = new TxStatus(_TX_TIMEOUT_ROLLBACK_ONLY);
    public final static TxStatus TX_ROLLBACK_ONLY = new TxStatus(_TX_ROLLBACK_ONLY);

    public int value ()
    {
        return _value;
    }

    /**
     * Maps a code back to its shared instance; for example, 3 gives TX_TIMEOUT_ROLLBACK_ONLY,
     * while any value outside 0 to 4, such as 5 or -1, raises BAD_PARAM.
     */
    public static final TxStatus from_int (int value) throws org.omg.CORBA.BAD_PARAM
    {
        switch (value)
        {
            case _TX_ERROR:
                return TX_ERROR;
            case _TX_NO_TRANSACTION:
                return TX_NO_TRANSACTION;
            case _TX_ACTIVE:
                return TX_ACTIVE;
            case _TX_TIMEOUT_ROLLBACK_ONLY:
                return TX_TIMEOUT_ROLLBACK_ONLY;
            case _TX_ROLLBACK_ONLY:
                return TX_ROLLBACK_ONLY;
            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    /**
     * Private, so the five constants above are the only instances.
     */
    private TxStatus (int i)
    {
        _value = i;
    }
}
