// Stands in for the domain's interface repository: an empty Repository
// (def_kind answers dk_Repository, lookup_id finds nothing).
package domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ContainedHelper;
import org.omg.CORBA.DefinitionKind;
import org.omg.CORBA.DefinitionKindHelper;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.RepositoryIdHelper;
import org.omg.CORBA.ServerRequest;

public class RepositoryServant extends DynamicImplementation {
	private final Domain domain;

	RepositoryServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:omg.org/CORBA/Repository:1.0", "IDL:omg.org/CORBA/Container:1.0",
			"IDL:omg.org/CORBA/IRObject:1.0" };
	}

	public void invoke(ServerRequest r) {
		Any result = domain.orb.create_any();
		if (r.operation().equals("_get_def_kind")) {
			domain.args(r);
			DefinitionKindHelper.insert(result, DefinitionKind.dk_Repository);
		} else if (r.operation().equals("lookup_id")) {
			domain.args(r, RepositoryIdHelper.type());
			ContainedHelper.insert(result, null);
		} else {
			throw new BAD_OPERATION(r.operation());
		}
		r.set_result(result);
	}
}
