/*
 * Host group name column for the primary volume in the create-pair wizard. It asks only for port
 * host group data. It forwards the pair to the parent's lookup only when the primary volume index
 * is valid, and otherwise yields an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolHGNameColumnFromCreatePairInfo extends SJctrPVolHGNameColumnFromPairVolInfo {
	public SJctrCreatePairPVolHGNameColumnFromCreatePairInfo(String attr) {
		super(attr);
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Replaces the parent's request with a single model kind, so only port host group data is
		// fetched for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPortHostGroupInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		SJctrCreatePairInfo pairInfo = (SJctrCreatePairInfo) kind;

		SJmoLdevIndex pvol = pairInfo.getPVolIndex();
		if( !SJctrCreatePairUtility.isInvalidIndex(pvol) ) {
			return super.getNeedModelData(pairInfo, needModelData);
		}
		return new ArrayList<>();
	}
}
