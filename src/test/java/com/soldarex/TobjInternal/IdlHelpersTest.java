/*
 * Round-trips generated IDL types through an Any on a local ORB, using their helpers' insert and
 * extract. The types are a GIOP 1.2 request header with a union target, an InitRef list, the
 * ATMIerrors enum and the NoFactory exception.
 */
package com.soldarex.TobjInternal;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosLifeCycle.NoFactoryHelper;
import org.omg.CosNaming.NameComponent;
import org.omg.GIOP.RequestHeader_1_2;
import org.omg.GIOP.RequestHeader_1_2Helper;
import org.omg.GIOP.TargetAddress;
import org.omg.IOP.ServiceContext;

public class IdlHelpersTest {
	@Test
	public void roundTripsThroughAny() {
		ORB orb = ORB.init(new String[0], null);
		try {
			RequestHeader_1_2 h = new RequestHeader_1_2();
			h.request_id = 7;
			h.response_flags = 3;
			// The GIOP 1.2 header declares reserved as three octets, and every field is filled
			// because the helper writes all of them.
			h.reserved = new byte[3];
			h.target = new TargetAddress();
			h.target.object_key(new byte[] { 1, 2, 3 });
			h.operation = "get";
			h.service_context = new ServiceContext[] { new ServiceContext(5, new byte[] { 9 }) };
			Any a = orb.create_any();
			RequestHeader_1_2Helper.insert(a, h);
			RequestHeader_1_2 r = RequestHeader_1_2Helper.extract(a);
			assertEquals(7, r.request_id);
			assertArrayEquals(new byte[] { 1, 2, 3 }, r.target.object_key());
			assertEquals(5, r.service_context[0].context_id);

			a = orb.create_any();
			InitRefListHelper.insert(a, new InitRef[] { new InitRef("FactoryFinder", "IOR:00") });
			assertEquals("IOR:00", InitRefListHelper.extract(a)[0].ref);

			a = orb.create_any();
			ATMIerrorsHelper.insert(a, ATMIerrors.TPEPERM);
			// assertSame holds because the enum helper returns the shared instance for the value
			// read back.
			assertSame(ATMIerrors.TPEPERM, ATMIerrorsHelper.extract(a));

			a = orb.create_any();
			NoFactoryHelper.insert(a, new NoFactory(new NameComponent[] { new NameComponent("f", "k") }));
			assertEquals("k", NoFactoryHelper.extract(a).search_key[0].kind);
		} finally {
			orb.destroy();
		}
	}
}
