package com.soldarex.Tobj;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;

public class LNameTest {
	private static LNameComponent comp(String id, String kind) throws Exception {
		LNameComponent c = LNameComponent.create_lname_component();
		c.set_id(id);
		c.set_kind(kind);
		return c;
	}

	@Test
	public void buildInsertGetDelete() throws Exception {
		LName n = LName.create_lname().insert_component(0, comp("a", "k1")).insert_component(1, comp("b", "k2"));
		assertEquals(2, n.num_components());
		assertEquals("b", n.get_component(2).get_id());
		try { n.get_component(3); fail(); } catch (NoComponent e) {}
		try { n.delete_component(0); fail(); } catch (NoComponent e) {}
		assertEquals("a", n.delete_component(1).get_id());
		assertEquals("b", n.get_component(1).get_id());
	}

	@Test
	public void idlAndStringForms() throws Exception {
		try { LName.create_lname().to_idl_form(); fail(); } catch (InvalidName e) {}
		LName n = LName.create_lname();
		n.from_idl_form(new NameComponent[] { new NameComponent("x", "y"), new NameComponent("z", "w") });
		NameComponent[] idl = n.to_idl_form();
		assertEquals("z", idl[1].id);
		assertEquals("w", idl[1].kind);
		String s = n.lname_to_string();
		assertEquals("2 x y z w ", s);
		LName m = LName.create_lname();
		m.string_to_lname(s);
		assertTrue(m.equal(n));
		assertTrue(n.match(idl));
	}

	@Test
	public void equalityAndValidity() throws Exception {
		LName a = LName.create_lname().insert_component(0, comp("a", "k"));
		LName b = LName.create_lname().insert_component(0, comp("b", "k"));
		assertFalse(a.equal(b));
		assertTrue(a.equalKind(b));
		assertTrue(LName.is_valid_name(new NameComponent[] { new NameComponent("ok", "kind") }));
		assertFalse(LName.is_valid_name(new NameComponent[] { new NameComponent("b\u0001d", "kind") }));
	}
}
