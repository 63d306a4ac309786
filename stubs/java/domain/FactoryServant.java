// Stands in for an application factory registered in the domain: its one
// operation create(string) answers with the settings text, "{0}" replaced by the argument.
package domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

public class FactoryServant extends DynamicImplementation {
	private final Domain domain;
	private final String text;

	FactoryServant(Domain domain, String text) {
		this.domain = domain;
		this.text = text;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/domain/Factory:1.0" };
	}

	public void invoke(ServerRequest r) {
		if (!r.operation().equals("create"))
			throw new BAD_OPERATION(r.operation());
		String arg = domain.args(r, domain.orb.get_primitive_tc(TCKind.tk_string))[0].extract_string();
		Any result = domain.orb.create_any();
		result.insert_string(text.replace("{0}", arg));
		r.set_result(result);
	}
}
