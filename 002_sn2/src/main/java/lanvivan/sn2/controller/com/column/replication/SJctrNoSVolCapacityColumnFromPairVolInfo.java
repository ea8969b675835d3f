/*
 * Shows the parent column's S-VOL capacity, but leaves the cell blank for pairs without an S-VOL.
 * getNeedModelData puts the row index in front of the parent's data, and toDispString checks that
 * index before removing it and delegating to the parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrNoSVolCapacityColumnFromPairVolInfo extends SJctrSVolCapacityColumnFromPairVolInfo {

	public SJctrNoSVolCapacityColumnFromPairVolInfo(String propertyName) {
		super(propertyName);
	}
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		list.add(index);
		List<?> needModelData = super.getNeedModelData(index, modelData);
		list.addAll(needModelData);
		return list;
	}
	@Override
	public String toDispString(List<?> dataList) {
		// the first element is the index added in getNeedModelData; all -1 means no S-VOL
		SJmoLdevIndex ldevIdx = (SJmoLdevIndex) dataList.get(0);
		short ldkc = ldevIdx.getSLdkc();
		short cu = ldevIdx.getSCu();
		short ldev = ldevIdx.getSLdev();
		if (ldkc==-1 && cu==-1 && ldev==-1){
			return "";
		}
		// Removing the index restores the list layout the parent expects, and it changes the
		// caller's list.
		dataList.remove(0);
		return super.toDispString(dataList);
	}
}
