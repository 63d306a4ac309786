// Stands in for the domain's InitialReferences object (the IIOP listener's
// bootstrap object); each get_references call opens one client session.
package domain;

import com.soldarex.TobjInternal.InitRef;
import com.soldarex.TobjInternal.InitRefListHelper;
import com.soldarex.TobjInternal.ObjectIdHelper;
import com.soldarex.TobjInternal.ObjectIdListHelper;
import com.soldarex.TobjInternal.VersionHelper;

import org.omg.CORBA.ARG_INOUT;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

public class InitialReferencesServant extends DynamicImplementation {
	static final String[] NAMES = { "FactoryFinder", "InterfaceRepository",
		"DelegatedBiDir", "DelegatedAuthenticator", "DelegatedCurrent" };
	private final Domain domain;

	InitialReferencesServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/TobjInternal/InitialReferences:1.0" };
	}

	private org.omg.CORBA.Object get(String id) {
		if (id.equals("FactoryFinder")) return domain.factoryFinder;
		if (id.equals("InterfaceRepository")) return domain.repository;
		if (id.equals("DelegatedBiDir")) return domain.biDir;
		if (id.equals("DelegatedAuthenticator")) return domain.connect(new AuthenticatorServant(domain));
		if (id.equals("DelegatedCurrent")) return domain.connect(new CurrentServant(domain));
		return null;
	}

	public void invoke(ServerRequest r) {
		Any result = domain.orb.create_any();
		if (r.operation().equals("get")) {
			result.insert_Object(get(ObjectIdHelper.extract(domain.args(r, ObjectIdHelper.type())[0])));
		} else if (r.operation().equals("list")) {
			domain.args(r);
			ObjectIdListHelper.insert(result, NAMES);
		} else if (r.operation().equals("get_references")) {
			NVList list = domain.orb.create_list(3);
			domain.arg(list, ARG_INOUT.value, VersionHelper.type());
			Any refs = domain.arg(list, ARG_OUT.value, InitRefListHelper.type());
			Any env = domain.arg(list, ARG_OUT.value, domain.orb.get_primitive_tc(TCKind.tk_string));
			r.arguments(list);
			java.util.List<InitRef> value = new java.util.ArrayList<InitRef>();
			for (String name : NAMES) {
				org.omg.CORBA.Object ref = get(name);
				if (ref != null)
					value.add(new InitRef(name, domain.orb.object_to_string(ref)));
			}
			InitRefListHelper.insert(refs, value.toArray(new InitRef[0]));
			env.insert_string(String.valueOf(domain.newSession()));
			return;
		} else {
			throw new BAD_OPERATION(r.operation());
		}
		r.set_result(result);
	}
}
