// Stands in for the domain's DelegatedAuthenticator, one per client session:
// get_auth answers the domain's authentication level (auth.level in the settings);
// logon decrypts the client's protected logon data ("v10" layout) with the key of
// system.password and, at level 2, checks the user password against user.<name>;
// logoff ends the logon.
package domain;

import com.soldarex.Tobj.AuthType;
import com.soldarex.Tobj.AuthTypeHelper;
import com.soldarex.Tobj.DES;
import com.soldarex.Tobj.DES_KEY;
import com.soldarex.Tobj.DES_SCHED;
import com.soldarex.Tobj.LogonDataHelper;
import com.soldarex.Tobj.UserAuthDataHelper;
import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.ATMIerrorsHelper;

import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

public class AuthenticatorServant extends DynamicImplementation {
	private final Domain domain;
	// the logged-on user, null while none is
	private String user;

	public AuthenticatorServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/TobjInternal/SecImpl/DelegatedAuthenticator:1.0" };
	}

	private int level() {
		return Integer.parseInt(domain.settings().getProperty("auth.level", "0"));
	}

	public synchronized void invoke(ServerRequest r) {
		ATMIerrors status;
		if (r.operation().equals("get_auth")) {
			NVList list = domain.orb.create_list(1);
			Any type = domain.arg(list, ARG_OUT.value, AuthTypeHelper.type());
			r.arguments(list);
			AuthTypeHelper.insert(type, AuthType.from_int(level()));
			status = ATMIerrors.TPNOERROR;
		} else if (r.operation().equals("logon")) {
			Any[] a = domain.args(r, domain.orb.get_primitive_tc(TCKind.tk_string),
				domain.orb.get_primitive_tc(TCKind.tk_string), UserAuthDataHelper.type(), LogonDataHelper.type());
			status = logon(a[0].extract_string(), LogonDataHelper.extract(a[3]));
		} else if (r.operation().equals("logoff")) {
			domain.args(r);
			status = user == null ? ATMIerrors.TPEPROTO : ATMIerrors.TPNOERROR;
			user = null;
		} else {
			throw new BAD_OPERATION(r.operation());
		}
		Any result = domain.orb.create_any();
		ATMIerrorsHelper.insert(result, status);
		r.set_result(result);
	}

	private ATMIerrors logon(String clientId, byte[] data) {
		int level = level();
		if (level == 0) {
			user = clientId;
			return ATMIerrors.TPNOERROR;
		}
		String sys = domain.settings().getProperty("system.password", "");
		// fields after "v10": group, user name, client name, system password, user password
		String[] f = decrypt(data, sys);
		if (f == null || !sys.equals(f[3]) || f[1] == null || f[2] == null)
			return ATMIerrors.TPEPERM;
		if (level == 2 && (f[4] == null || !f[4].equals(domain.settings().getProperty("user." + f[1]))))
			return ATMIerrors.TPEPERM;
		user = f[1];
		return ATMIerrors.TPNOERROR;
	}

	/** The first five fields of ProtectLogonData's "v10" layout (null where absent), or null if the data is not that. */
	private static String[] decrypt(byte[] data, String password) {
		if (data == null || data.length == 0)
			return null;
		DES des = new DES();
		DES_KEY key = new DES_KEY();
		DES_SCHED sched = new DES_SCHED();
		des.TPPwtokey(password, key);
		des.TPCryptinit(key, sched);
		byte[] p = new byte[data.length];
		if (des.TPCrypt(data, p, sched, data.length, false) != 0)
			return null;
		if (p.length < 4 || p[0] != 'v' || p[1] != '1' || p[2] != '0' || p[3] != 0)
			return null;
		String[] f = new String[5];
		int i = 4;
		for (int n = 0; n < f.length; n++) {
			if (i + 1 >= p.length || (p[i] != '0' && p[i] != '1'))
				return null;
			int end = i + 1;
			while (end < p.length && p[end] != 0)
				end++;
			if (end == p.length || (p[i] == '0' && end != i + 1))
				return null;
			if (p[i] == '1')
				f[n] = new String(p, i + 1, end - i - 1);
			i = end + 1;
		}
		return f;
	}
}
