// Stands in for the domain's FactoryFinder: finds the factories registered in
// the settings file (factory.<id>=<text>) by id or by key {id, "FactoryInterface"}.
package domain;

import com.soldarex.Tobj.FactoryComponent;
import com.soldarex.Tobj.FactoryListingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.CosLifeCycle.FactoriesHelper;
import org.omg.CosLifeCycle.FactoryHelper;
import org.omg.CosLifeCycle.KeyHelper;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosLifeCycle.NoFactoryHelper;
import org.omg.CosNaming.NameComponent;

public class FactoryFinderServant extends DynamicImplementation {
	static final String KIND = "FactoryInterface";
	private final Domain domain;

	FactoryFinderServant(Domain domain) {
		this.domain = domain;
	}

	public String[] _ids() {
		return new String[] { "IDL:soldarex.com/Tobj/FactoryFinder:1.0", "IDL:omg.org/CosLifeCycle/FactoryFinder:1.0" };
	}

	public void invoke(ServerRequest r) {
		String op = r.operation();
		Any result = domain.orb.create_any();
		if (op.equals("list_factories")) {
			domain.args(r);
			List<FactoryComponent> list = new ArrayList<FactoryComponent>();
			for (Map.Entry<String, org.omg.CORBA.Object> e : domain.factories.entrySet())
				list.add(new FactoryComponent(new NameComponent[] { new NameComponent(e.getKey(), KIND) }, e.getValue()));
			FactoryListingHelper.insert(result, list.toArray(new FactoryComponent[0]));
			r.set_result(result);
			return;
		}
		NameComponent[] key;
		if (op.equals("find_factories") || op.equals("find_one_factory"))
			key = KeyHelper.extract(domain.args(r, KeyHelper.type())[0]);
		else if (op.equals("find_factories_by_id") || op.equals("find_one_factory_by_id"))
			key = new NameComponent[] { new NameComponent(
				domain.args(r, domain.orb.get_primitive_tc(TCKind.tk_string))[0].extract_string(), KIND) };
		else
			throw new BAD_OPERATION(op);
		org.omg.CORBA.Object f = key.length == 1 && KIND.equals(key[0].kind) ? domain.factories.get(key[0].id) : null;
		if (f == null) {
			NoFactoryHelper.insert(result, new NoFactory(key));
			r.set_exception(result);
		} else {
			if (op.startsWith("find_one"))
				FactoryHelper.insert(result, f);
			else
				FactoriesHelper.insert(result, new org.omg.CORBA.Object[] { f });
			r.set_result(result);
		}
	}
}
