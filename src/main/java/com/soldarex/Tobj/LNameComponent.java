/*
 * Holds one optional id and kind, each at most 128 characters, with getters that throw NotSet for
 * an unset value.
 */
package com.soldarex.Tobj;

public class LNameComponent {

private String id;
private String kind;

private static final int LNAME_MAX_STRLEN = 128;

private LNameComponent() {}

public static LNameComponent create_lname_component() {
    return new LNameComponent();
}

public void destroy() {
    id = null;
    kind = null;
}

public String displayString() {
    return new String (id + " " + kind);
}

/**
 * If either id is null or empty, only the kinds are compared. A null kind on either side makes the
 * components unequal.
 */
public boolean equal(LNameComponent arg) {
    if (id == null || id.length() == 0 ||
        arg.id == null || arg.id.length() == 0)
        return equalKind(arg);
    if (id.equals(arg.id) && equalKind(arg))
        return true;
    return false;
}

public boolean equalKind(LNameComponent arg) {
    if (kind == null || arg.kind == null)
        return false;
    return kind.equals(arg.kind);
}

public String get_id() throws NotSet {
    if (id == null)
        throw new NotSet();
    return id;
}

public String get_kind() throws NotSet {
    if (kind == null)
        throw new NotSet();
    return kind;
}

/**
 * A null argument keeps the current value, and a 129-character string throws OverFlow without
 * changing it.
 */
public void set_id(String a) throws OverFlow {
    if (a == null)
        return;
    if (a.length() > LNAME_MAX_STRLEN)
        throw new OverFlow();
    id = a;
}

public void set_kind(String a) throws OverFlow {
    if (a == null)
        return;
    if (a.length() > LNAME_MAX_STRLEN)
        throw new OverFlow();
    kind = a;
}

}
