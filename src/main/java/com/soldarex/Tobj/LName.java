/*
 * Keeps an ordered list of id/kind name components and converts it to and from CORBA NameComponent
 * arrays and a space-separated text form. Only the first length slots of tbl are live, and every
 * public index is 1-based. from_idl_form, string_to_lname and delete_component change this name in
 * place, while insert_component leaves it untouched and returns a new name.
 */
package com.soldarex.Tobj;

import java.util.StringTokenizer;

import org.omg.CosNaming.NameComponent;

public class LName {

private LNameComponent[] tbl;
private int length;

private LName(int sz) {
    buildUp(sz);
}

/**
 * Resets the live count to 0. Callers set length only after filling every slot, so a failure
 * partway through leaves an empty name.
 */
private void buildUp(int sz) {
    tbl = new LNameComponent[sz];
    length = 0;
    for (int idx = 0; idx < sz; idx++)
        tbl[idx] = null;
}

public static LName create_lname() {
    return new LName(0);
}

/**
 * Shifts the later components left. For [a,b,c] and index 2 it returns b and leaves a,c live with
 * length 2.
 */
public LNameComponent delete_component(long index) 
    throws NoComponent 
{
    int idx = (int)index;
    if (idx < 1 || idx > length)
        throw new NoComponent();
    LNameComponent x = tbl[idx - 1];
    for (int i = idx - 1; i < length - 1; i++) 
        tbl[i] = tbl[i+1];
    length = length - 1;
    return x;
}

public void destroy() {
    tbl = null;
    length = 0;
}

String displayString() {
    return this.lname_to_string();
}

public boolean equal(LName arg) {
    if (length != arg.length) 
        return false;
    for (int idx = 0; idx < length; idx++) 
        if (! tbl[idx].equal(arg.tbl[idx]))
            return false;
    return true;
}

public boolean equalKind(LName arg) {
    if (length != arg.length) 
        return false;
    for (int idx = 0; idx < length; idx++) 
        if (! tbl[idx].equalKind(arg.tbl[idx]))
            return false;
    return true;
}

/**
 * Replaces the contents with a copy of each IDL component. An over-long id or kind raises OverFlow
 * and leaves length 0, which hides the slots already filled.
 */
public void from_idl_form(NameComponent[] idl) throws OverFlow {
    destroy();
    buildUp(idl.length);
    for (int idx = 0; idx < idl.length; idx++) {
        LNameComponent x = LNameComponent.create_lname_component();
        x.set_id(idl[idx].id);
        x.set_kind(idl[idx].kind);
        tbl[idx] = x;
    }
    length = idl.length;
}

public LNameComponent get_component(long index)
    throws NoComponent 
{
    int idx = (int)index;
    if (idx < 1 || idx > length)
        throw new NoComponent();
    return tbl[idx - 1];
}

/**
 * index counts the components kept ahead of x, so x lands at 1-based position index+1. With
 * [a,b,c], index 1 gives [a,x,b,c], index 0 prepends and index 3 appends.
 */
public LName insert_component(long index, LNameComponent x) 
    throws NoComponent, OverFlow 
{
    int idx = (int)index;
    if (idx > length)
        throw new NoComponent();
    LName r;
    try {
        r = new LName(length + 1);
    } catch (Exception ex) {
        throw new OverFlow();
    }
    int i;
    for (i = 0; i < idx; i++)
        r.tbl[i] = tbl[i];
    r.tbl[i++] = x;
    while (i - 1 < length) {
        r.tbl[i] = tbl[i-1];
        i++;
    }
    r.length = length + 1;
    return r;
}

public static boolean is_valid_name(NameComponent[] a) {
    if (a == null) 
        return false;
    for (int idx = 0; idx < a.length; idx++)
        if (! is_valid_string(a[idx].id) || 
            ! is_valid_string(a[idx].kind))
            return false;
    return true;
}

/**
 * Accepts null, and rejects control and Unicode space characters, so each id or kind stays a
 * single token in the lname_to_string text.
 */
public static boolean is_valid_string(String x) {
    if (x == null)
        return true;
    int l = x.length();
    for (int i = 0; i < l; i++) {
        char c = x.charAt(i);
        if (Character.isISOControl(c) || Character.isSpaceChar(c))
            return false;
    }
    return true;
}

public boolean less_than(LName arg) throws NotImplemented {
    throw new NotImplemented();
}

/**
 * Writes the count, then each id and kind followed by a space: a/x and b/y give "2 a x b y ". A
 * component missing its id or kind is skipped and not counted.
 */
public String lname_to_string() {
    StringBuffer sb = new StringBuffer();
    int n = 0;
    for (int i = 0; i < length; i++) {
        try {
            sb.append(tbl[i].get_id() + " " + tbl[i].get_kind() + " ");
            n++;
        } catch (NotSet s) {
            // components without an id or kind are skipped
        }
    }
    return Integer.toString(n) + " " + sb.toString();
}

public boolean match(NameComponent[] a) throws OverFlow {
    LName x = LName.create_lname();
    x.from_idl_form(a);
    return this.equal(x);
}

public long num_components() {
    return length;
}

/**
 * Reads the lname_to_string format: a pair count, then that many id/kind pairs. A short or
 * non-numeric input throws after the old contents were already dropped.
 */
public void string_to_lname(String a) throws OverFlow {
    destroy();
    StringTokenizer toker = new StringTokenizer(a);
    int l = Integer.parseInt(toker.nextToken());
    buildUp(l);
    for (int i = 0; i < l; i++) {
        String id = toker.nextToken();
        String kind = toker.nextToken();
        tbl[i] = LNameComponent.create_lname_component();
        tbl[i].set_id(id);
        tbl[i].set_kind(kind);
    }
    length = l;
}

public NameComponent[] to_idl_form() throws InvalidName {
    if (length == 0) 
        throw new InvalidName();
    NameComponent[] r = new NameComponent[length];
    for (int idx = 0; idx < length; idx++) {
        LNameComponent y = tbl[idx];
        try {
            r[idx] = new NameComponent(y.get_id(), y.get_kind());
        } catch (Exception ex) {
            throw new InvalidName();
        }
    }
    return r;
}

}
