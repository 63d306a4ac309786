package com.soldarex.Tobj;

//
// This class holds the transactional context: the control
// and the begin timeout.
//
class TransactionalContext
{
    /**
     * Same 300-second default as the thin-client current; change both together.
     */
    static final int default_begin_timeout = 300;
    PoolControlImpl control = null;
    int timeout = default_begin_timeout;
}
