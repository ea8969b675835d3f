/*
 * Reuses the LDEV-detail ID column unchanged, except that it requests no model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrLdevIdColumnFromPairVolInfo extends SJctrLdevIdFromLdevDetailColumn {
	
	public SJctrLdevIdColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Building a fresh empty list drops whatever kinds the parent would request.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
}
