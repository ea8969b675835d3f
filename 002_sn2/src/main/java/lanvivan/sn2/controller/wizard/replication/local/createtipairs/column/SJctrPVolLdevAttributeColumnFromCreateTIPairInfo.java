/*
 * Gives the parent LDEV attribute column the detail of the P-VOL stored in a pair-creation row,
 * looked up through getLdevDetailInfo.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrPVolLdevAttributeColumnFromCreateTIPairInfo extends SJctrLdevAttributeColumnFromPortLunDetail {

	public SJctrPVolLdevAttributeColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<Object> list = new ArrayList<Object>();
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoLdevDetail ldevDetail = getLdevDetailInfo(createTIPairInfo.getPVolIndex(), modelData);
		// Added without a null check, so the list always holds exactly one element.
		list.add(ldevDetail);
		return list;
	}
}
