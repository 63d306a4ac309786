// Stands in for the domain's DelegatedCurrent, one per client session: a
// transaction state machine answering ATMI error codes. It holds at most one
// transaction; a suspended one can be resumed on any DelegatedCurrent of the
// domain, as the domain's transactions are global; a cntl is the transaction's name.
package domain;

import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.ATMIerrorsHelper;
import com.soldarex.TobjInternal.OTSImpl.TxStatus;
import com.soldarex.TobjInternal.OTSImpl.TxStatusHelper;
import com.soldarex.TobjInternal.OTSImpl.cntlHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class CurrentServant extends DynamicImplementation {
	private static int count;
	private final Domain domain;
	private Tx tx;
	private static final Map<String, Tx> suspended = Collections.synchronizedMap(new HashMap<String, Tx>());

	private static class Tx {
		final String name;
		final long deadline;
		boolean rollbackOnly;

		Tx(String name, long deadline) {
			this.name = name;
			this.deadline = deadline;
		}
	}

	public CurrentServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/TobjInternal/OTSImpl/DelegatedCurrent:1.0" };
	}

	private static synchronized String newName() {
		return "domain.tx." + ++count;
	}

	private Any out(ServerRequest r, TypeCode type) {
		NVList list = domain.orb.create_list(1);
		Any a = domain.arg(list, ARG_OUT.value, type);
		r.arguments(list);
		return a;
	}

	private byte[] cntl() {
		return tx == null ? new byte[0] : tx.name.getBytes();
	}

	private ATMIerrors end(boolean commit) {
		if (tx == null)
			return ATMIerrors.TPEINVAL;
		boolean abort = commit && (tx.rollbackOnly || System.currentTimeMillis() > tx.deadline);
		tx = null;
		return abort ? ATMIerrors.TPEABORT : ATMIerrors.TPNOERROR;
	}

	public synchronized void invoke(ServerRequest r) {
		String op = r.operation();
		ATMIerrors error = tx == null ? ATMIerrors.TPEINVAL : ATMIerrors.TPNOERROR;
		if (op.equals("begin")) {
			int timeout = domain.args(r, domain.orb.get_primitive_tc(TCKind.tk_ulong))[0].extract_ulong();
			if (tx != null)
				error = ATMIerrors.TPEINVAL;
			else {
				tx = new Tx(newName(), timeout == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeout * 1000L);
				error = ATMIerrors.TPNOERROR;
			}
		} else if (op.equals("commit")) {
			domain.args(r, domain.orb.get_primitive_tc(TCKind.tk_boolean));
			error = end(true);
		} else if (op.equals("rollback")) {
			domain.args(r);
			error = end(false);
		} else if (op.equals("rollback_only")) {
			domain.args(r);
			if (tx != null)
				tx.rollbackOnly = true;
		} else if (op.equals("get_transaction_name")) {
			out(r, domain.orb.get_primitive_tc(TCKind.tk_string)).insert_string(tx == null ? "" : tx.name);
		} else if (op.equals("get_control")) {
			cntlHelper.insert(out(r, cntlHelper.type()), cntl());
		} else if (op.equals("get_status")) {
			TxStatusHelper.insert(out(r, TxStatusHelper.type()), tx == null ? TxStatus.TX_NO_TRANSACTION
				: tx.rollbackOnly ? TxStatus.TX_ROLLBACK_ONLY
				: System.currentTimeMillis() > tx.deadline ? TxStatus.TX_TIMEOUT_ROLLBACK_ONLY : TxStatus.TX_ACTIVE);
			error = ATMIerrors.TPNOERROR;
		} else if (op.equals("suspend")) {
			cntlHelper.insert(out(r, cntlHelper.type()), cntl());
			if (tx != null)
				suspended.put(tx.name, tx);
			tx = null;
		} else if (op.equals("resume")) {
			String name = new String(cntlHelper.extract(domain.args(r, cntlHelper.type())[0]));
			if (tx != null)
				error = ATMIerrors.TPEPROTO;
			else
				error = (tx = suspended.remove(name)) == null ? ATMIerrors.TPEMATCH : ATMIerrors.TPNOERROR;
		} else {
			throw new BAD_OPERATION(op);
		}
		Any result = domain.orb.create_any();
		ATMIerrorsHelper.insert(result, error);
		r.set_result(result);
	}
}
