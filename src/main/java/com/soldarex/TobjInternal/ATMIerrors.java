/*
 * Defines a closed set of error codes as one shared instance per integer from 0 to 25, so the
 * codes travel as plain integers but can be compared in Java by identity. value() turns an
 * instance into its integer, and from_int turns an integer back into the same shared instance, so
 * a round trip never creates a new object. ATMIerrorsHelper writes value() as a CORBA long and
 * reads it back through from_int. Its enum TypeCode lists the member names in this same numeric
 * order.
 */
package com.soldarex.TobjInternal;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class ATMIerrors implements IDLEntity {
    /**
     * Integer codes used on the wire and as switch labels. They run without gaps from 0 to 25, and
     * each must equal the position of the matching name in ATMIerrorsHelper._members.
     */
    public static final int _TPNOERROR = 0;
    public static final int _TPEABORT = 1;
    public static final int _TPEBADDESC = 2;
    public static final int _TPEBLOCK = 3;
    public static final int _TPEINVAL = 4;
    public static final int _TPELIMIT = 5;
    public static final int _TPENOENT = 6;
    public static final int _TPEOS = 7;
    public static final int _TPEPERM = 8;
    public static final int _TPEPROTO = 9;
    public static final int _TPESVCERR = 10;
    public static final int _TPESVCFAIL = 11;
    public static final int _TPESYSTEM = 12;
    public static final int _TPETIME = 13;
    public static final int _TPETRAN = 14;
    public static final int _TPGOTSIG = 15;
    public static final int _TPERMERR = 16;
    public static final int _TPEITYPE = 17;
    public static final int _TPEOTYPE = 18;
    public static final int _TPERELEASE = 19;
    public static final int _TPEHAZARD = 20;
    public static final int _TPEHEURISTIC = 21;
    public static final int _TPEEVENT = 22;
    public static final int _TPEMATCH = 23;
    public static final int _TPEDIAGNOSTIC = 24;
    public static final int _TPEMIB = 25;
    /**
     * The only instances that can exist, since the constructor is private, so results of from_int
     * can be compared with == against these fields.
     */
    public static final ATMIerrors TPNOERROR = new ATMIerrors(_TPNOERROR);
    public static final ATMIerrors TPEABORT = new ATMIerrors(_TPEABORT);
    public static final ATMIerrors TPEBADDESC = new ATMIerrors(_TPEBADDESC);
    public static final ATMIerrors TPEBLOCK = new ATMIerrors(_TPEBLOCK);
    public static final ATMIerrors TPEINVAL = new ATMIerrors(_TPEINVAL);
    public static final ATMIerrors TPELIMIT = new ATMIerrors(_TPELIMIT);
    public static final ATMIerrors TPENOENT = new ATMIerrors(_TPENOENT);
    public static final ATMIerrors TPEOS = new ATMIerrors(_TPEOS);
    public static final ATMIerrors TPEPERM = new ATMIerrors(_TPEPERM);
    public static final ATMIerrors TPEPROTO = new ATMIerrors(_TPEPROTO);
    public static final ATMIerrors TPESVCERR = new ATMIerrors(_TPESVCERR);
    public static final ATMIerrors TPESVCFAIL = new ATMIerrors(_TPESVCFAIL);
    public static final ATMIerrors TPESYSTEM = new ATMIerrors(_TPESYSTEM);
    public static final ATMIerrors TPETIME = new ATMIerrors(_TPETIME);
    public static final ATMIerrors TPETRAN = new ATMIerrors(_TPETRAN);
    public static final ATMIerrors TPGOTSIG = new ATMIerrors(_TPGOTSIG);
    public static final ATMIerrors TPERMERR = new ATMIerrors(_TPERMERR);
    public static final ATMIerrors TPEITYPE = new ATMIerrors(_TPEITYPE);
    public static final ATMIerrors TPEOTYPE = new ATMIerrors(_TPEOTYPE);
    public static final ATMIerrors TPERELEASE = new ATMIerrors(_TPERELEASE);
    public static final ATMIerrors TPEHAZARD = new ATMIerrors(_TPEHAZARD);
    public static final ATMIerrors TPEHEURISTIC = new ATMIerrors(_TPEHEURISTIC);
    public static final ATMIerrors TPEEVENT = new ATMIerrors(_TPEEVENT);
    public static final ATMIerrors TPEMATCH = new ATMIerrors(_TPEMATCH);
    public static final ATMIerrors TPEDIAGNOSTIC = new ATMIerrors(_TPEDIAGNOSTIC);
    public static final ATMIerrors TPEMIB = new ATMIerrors(_TPEMIB);

    /**
     * Returns the integer given to the constructor; for example, TPETIME.value() is 13.
     */
    public int value() {
        return this._value;
    }

    /**
     * Maps an integer code back to its shared instance by switching on the int constants. For
     * example, from_int(13) returns TPETIME, and from_int(x.value()) returns x itself for each of
     * the 26 instances.
     */
    public static final ATMIerrors from_int(int value) throws BAD_PARAM {
        switch (value) {
            case _TPNOERROR:
                return TPNOERROR;
            case _TPEABORT:
                return TPEABORT;
            case _TPEBADDESC:
                return TPEBADDESC;
            case _TPEBLOCK:
                return TPEBLOCK;
            case _TPEINVAL:
                return TPEINVAL;
            case _TPELIMIT:
                return TPELIMIT;
            case _TPENOENT:
                return TPENOENT;
            case _TPEOS:
                return TPEOS;
            case _TPEPERM:
                return TPEPERM;
            case _TPEPROTO:
                return TPEPROTO;
            case _TPESVCERR:
                return TPESVCERR;
            case _TPESVCFAIL:
                return TPESVCFAIL;
            case _TPESYSTEM:
                return TPESYSTEM;
            case _TPETIME:
                return TPETIME;
            case _TPETRAN:
                return TPETRAN;
            case _TPGOTSIG:
                return TPGOTSIG;
            case _TPERMERR:
                return TPERMERR;
            case _TPEITYPE:
                return TPEITYPE;
            case _TPEOTYPE:
                return TPEOTYPE;
            case _TPERELEASE:
                return TPERELEASE;
            case _TPEHAZARD:
                return TPEHAZARD;
            case _TPEHEURISTIC:
                return TPEHEURISTIC;
            case _TPEEVENT:
                return TPEEVENT;
            case _TPEMATCH:
                return TPEMATCH;
            case _TPEDIAGNOSTIC:
                return TPEDIAGNOSTIC;
            case _TPEMIB:
                return TPEMIB;
            // Any integer outside 0 to 25, such as -1 or 26, raises BAD_PARAM instead of returning
            // null, so reading a bad wire value fails at once.
            default:
                throw new BAD_PARAM();
        }
    }

    /**
     * Set only in the constructor; no shown code changes it afterwards.
     */
    private int _value;

    /**
     * Private, so no instances beyond the 26 static fields can be made.
     */
    private ATMIerrors(int i) {
        this._value = i;
    }
}
