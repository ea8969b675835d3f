/*
 * Primary volume LUN ID column for the create-pair wizard. It requests no model kinds of its own.
 * It forwards the pair to the parent's lookup only when the primary volume index is valid, and
 * otherwise returns an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo extends SJctrPVolLUNIDColumnFromPairVolInfo {
	public SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo(String attr) {
		super(attr);
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list overrides whatever the parent asks for, so nothing extra is fetched for
		// this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		SJctrCreatePairInfo pairInfo = (SJctrCreatePairInfo) kind;

		SJmoLdevIndex pvol = pairInfo.getPVolIndex();
		if( !SJctrCreatePairUtility.isInvalidIndex(pvol) ) {
			return super.getNeedModelData(pairInfo, needModelData);
		}

		// 無効なインデックスの場合は空リストを返す
		return new ArrayList<>();
	}
}
