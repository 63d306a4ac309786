package com.soldarex.Tobj;

/**
 * Thrown when a component string exceeds 128 characters or a larger LName cannot be built.
 */
public class OverFlow extends Exception {

/**
    Constructs an instance of <code>OverFlow</code> with the
    specified detail message.
    @param msg the detail message.
    */
public OverFlow(String msg) {
    super(msg);
}

public OverFlow() {
    super();
}

}
