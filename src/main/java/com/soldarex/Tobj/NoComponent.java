package com.soldarex.Tobj;

/**
 * Thrown by LName when a 1-based index falls outside the components.
 */
public class NoComponent extends Exception {

/**
    Constructs an instance of <code>NoComponent</code> with the
    specified detail message.
    @param msg the detail message.
    */
public NoComponent(String msg) {
    super(msg);
}

public NoComponent() {
    super();
}

}
