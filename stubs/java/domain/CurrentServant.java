// Stands in for the domain's DelegatedCurrent, one per client session:
// get_status answers that no transaction is active.
package domain;

import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.ATMIerrorsHelper;
import com.soldarex.TobjInternal.OTSImpl.TxStatus;
import com.soldarex.TobjInternal.OTSImpl.TxStatusHelper;

import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;

public class CurrentServant extends DynamicImplementation {
	private final Domain domain;

	public CurrentServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/TobjInternal/OTSImpl/DelegatedCurrent:1.0" };
	}

	public void invoke(ServerRequest r) {
		if (!r.operation().equals("get_status"))
			throw new BAD_OPERATION(r.operation());
		NVList list = domain.orb.create_list(1);
		Any status = domain.arg(list, ARG_OUT.value, TxStatusHelper.type());
		r.arguments(list);
		TxStatusHelper.insert(status, TxStatus.TX_NO_TRANSACTION);
		Any result = domain.orb.create_any();
		ATMIerrorsHelper.insert(result, ATMIerrors.TPNOERROR);
		r.set_result(result);
	}
}
