/*
 * Variant of the pair-volume LDEV name column that requests no model kinds, keeping the inherited
 * nickname lookup in getNeedModelData unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSVolLdevNameColumnFromPairVolInfoNoCache extends SJctrSVolLdevNameColumnFromPairVolInfo {

	public SJctrSVolLdevNameColumnFromPairVolInfoNoCache(String key) {
		super(key);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

}
