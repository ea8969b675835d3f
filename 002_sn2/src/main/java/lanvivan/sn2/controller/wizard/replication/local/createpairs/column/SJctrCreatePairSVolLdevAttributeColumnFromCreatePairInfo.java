/*
 * Supplies the LDEV attribute column for a create-pair row's secondary volume. It delegates to the
 * pair-volume attribute column for valid rows and shows a blank cell for invalid ones.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrLdevAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo extends SJctrLdevAttributeColumnFromPairVolInfo {

	public SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();

		// Appends to the list the superclass returns, so this column also asks for local
		// replication pair volume data.
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);

		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex ldevIndex = (SJmoLdevIndex) index;

		if (!SJctrCreatePairUtility.isInvalidIndex(ldevIndex)) {
			return super.getNeedModelData(ldevIndex, modelData);
		}

		// An invalid row gets an empty list, which toDispString turns into an empty string.
		return new ArrayList<Object>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";

		if (dataList != null && dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}

		return ret;
	}

}
