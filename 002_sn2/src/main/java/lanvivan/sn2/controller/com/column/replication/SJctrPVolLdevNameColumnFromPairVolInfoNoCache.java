/*
 * Variant of the P-VOL LDEV name column that requests no model kinds. getNeedModelData therefore
 * works only with the model data the caller already supplies.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrPVolLdevNameColumnFromPairVolInfoNoCache extends SJctrPVolLdevNameColumnFromPairVolInfo
{
	public SJctrPVolLdevNameColumnFromPairVolInfoNoCache(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();

		return list;
}

}
