// Stands in for the domain's DelegatedAuthenticator, one per client session:
// get_auth answers the domain's authentication level (auth.level in the settings).
package domain;

import com.soldarex.Tobj.AuthType;
import com.soldarex.Tobj.AuthTypeHelper;
import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.ATMIerrorsHelper;

import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;

public class AuthenticatorServant extends DynamicImplementation {
	private final Domain domain;

	public AuthenticatorServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/TobjInternal/SecImpl/DelegatedAuthenticator:1.0" };
	}

	public void invoke(ServerRequest r) {
		if (!r.operation().equals("get_auth"))
			throw new BAD_OPERATION(r.operation());
		NVList list = domain.orb.create_list(1);
		Any type = domain.arg(list, ARG_OUT.value, AuthTypeHelper.type());
		r.arguments(list);
		AuthTypeHelper.insert(type, AuthType.from_int(Integer.parseInt(domain.settings().getProperty("auth.level", "0"))));
		Any result = domain.orb.create_any();
		ATMIerrorsHelper.insert(result, ATMIerrors.TPNOERROR);
		r.set_result(result);
	}
}
