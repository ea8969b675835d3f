/*
 * Keeps the inherited lookup but requests no model kinds, so getNeedModelData still reads the
 * virtual LDEV and DKC lists from whatever modelData the caller supplies.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrVirtualModelSNoColumnFromHaPairVolInfoNoCache extends SJctrVirtualModelSNoColumnFromHaPairVolInfo {

	public SJctrVirtualModelSNoColumnFromHaPairVolInfoNoCache(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;

	}
}
