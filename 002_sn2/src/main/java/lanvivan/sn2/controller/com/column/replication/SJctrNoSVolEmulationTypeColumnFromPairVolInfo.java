/*
 * Shows the parent's S-VOL emulation type, but leaves it blank when the pair has no S-VOL.
 * getNeedModelData adds the row index in front of the parent's data, and toDispString checks that
 * index's S-VOL id and then removes it.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrNoSVolEmulationTypeColumnFromPairVolInfo extends
		SJctrSVolEmulationTypeColumnFromPairVolInfo {

	public SJctrNoSVolEmulationTypeColumnFromPairVolInfo(String propertyName) {
		super(propertyName);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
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
		// Removing the index makes the list match the parent's layout, and it modifies the
		// caller's list.
		dataList.remove(0);
		return super.toDispString(dataList);
	}

}
