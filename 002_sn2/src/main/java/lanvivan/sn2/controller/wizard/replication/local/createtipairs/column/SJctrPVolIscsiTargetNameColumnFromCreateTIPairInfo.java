/*
 * Supplies iSCSI target name data for the P-VOL chosen in a pair-creation row by passing that
 * row's stored P-VOL LU path to the parent column lookup.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo extends SJctrIscsiTargetNameColumnFromPortLunDetail {

	public SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<?> list = new ArrayList<Object>();
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
		// A null path or a port of -1 skips the lookup and returns the empty list.
		if ((luPathInfo != null) && (luPathInfo.getSPort() != -1)) {
			list = super.getNeedModelData(luPathInfo, modelData);
		}

		return list;
	}
}
