// Stands in for the domain's DelegatedBiDir: keeps the callback ports that
// clients register.
package domain;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

public class BiDirServant extends DynamicImplementation {
	private final Domain domain;

	BiDirServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/TobjInternal/CallbackImpl/DelegatedBiDir:1.0" };
	}

	public void invoke(ServerRequest r) {
		if (!r.operation().equals("register_callback_port"))
			throw new BAD_OPERATION(r.operation());
		domain.ports.add(domain.args(r, domain.orb.get_primitive_tc(TCKind.tk_objref))[0].extract_Object());
	}
}
