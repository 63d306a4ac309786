/*
 * Ties a UserTransactionImpl to a RemoteTransactionCurrentImpl so its commit and rollback checks
 * follow that current's invalidate flag.
 */
package com.soldarex.Tobj;

public class RemoteUserTransactionImpl extends UserTransactionImpl
{
    private RemoteTransactionCurrentImpl rcur = null;

    public RemoteUserTransactionImpl(RemoteTransactionCurrentImpl cur)
    {
        super(cur);
        rcur = cur;
    }

    boolean get_is_valid()
    {
        return(rcur.get_is_valid());
    }
}
