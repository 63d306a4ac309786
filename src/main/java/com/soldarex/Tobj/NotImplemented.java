/*
 * Checked exception for an operation with no implementation, as LName.less_than.
 */
package com.soldarex.Tobj;

public class NotImplemented extends Exception {

public NotImplemented() {
    super();
}

}
