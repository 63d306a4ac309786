/*
 * Marshals FactoryComponent as the key sequence followed by the object reference, and builds its
 * struct TypeCode once.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosLifeCycle.KeyHelper;

public class FactoryComponentHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, FactoryComponent that) {
        OutputStream out = a.create_output_stream();

        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static FactoryComponent extract(Any a) {
        return read(a.create_input_stream());
    }


    public static synchronized TypeCode type() {
        if (_type == null) {
            // The struct TypeCode gives factory_key the CosLifeCycle Key type and factory_ior the
            // plain CORBA Object interface type.
            _type = ORB.init().create_struct_tc(id(), "FactoryComponent", new StructMember[]{new StructMember("factory_key", KeyHelper.type(), null), new StructMember("factory_ior", ORB.init().create_interface_tc("IDL:omg.org/CORBA/Object:1.0", "Object"), null)});
        }


        return _type;
    }

    public static String id() {
        return "IDL:soldarex.com/Tobj/FactoryComponent:1.0";
    }


    public static FactoryComponent read(InputStream istream) {
        FactoryComponent value = new FactoryComponent();

        // Fields are read in the same order write puts them out: the key, then the reference.
        value.factory_key = KeyHelper.read(istream);
        value.factory_ior = istream.read_Object();

        return value;
    }


    public static void write(OutputStream ostream, FactoryComponent value) {
        KeyHelper.write(ostream, value.factory_key);
        ostream.write_Object(value.factory_ior);
    }

    private FactoryComponentHelper() {
    }
}
