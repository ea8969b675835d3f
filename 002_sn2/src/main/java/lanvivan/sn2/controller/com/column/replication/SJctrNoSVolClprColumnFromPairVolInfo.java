/*
 * Shows the parent's S-VOL CLPR text, but leaves it blank when the pair has no S-VOL.
 * getNeedModelData places the row index first, ahead of the parent's data, so toDispString can
 * read the S-VOL id from that index.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrNoSVolClprColumnFromPairVolInfo extends
		SJctrSVolClprColumnFromPairVolInfo {

	public SJctrNoSVolClprColumnFromPairVolInfo(String propertyName) {
		super(propertyName);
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
		// The index is dropped here so the parent sees only its own data. An S-VOL id of -1/-1/-1
		// returns "" before this point and leaves the list unchanged.
		dataList.remove(0);
		return super.toDispString(dataList);
	}
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<Object> needList = new ArrayList<Object>();
		needList.add(index);
		List<?> needModelData = super.getNeedModelData(index, modelData);
		needList.addAll(needModelData);
		return needList;
	}

}
