package com.soldarex.Tobj;

/**
 * Thrown by LNameComponent getters when the id or kind was never set.
 */
public class NotSet extends Exception {

/**
    Constructs an instance of <code>NotSet</code> with the
    specified detail message.
    @param msg the detail message.
    */
public NotSet(String msg) {
    super(msg);
}

public NotSet() {
    super();
}

}
