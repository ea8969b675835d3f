package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Base for CLPR columns that reach the LDEV detail through an LDEV index derived from the row key.
 */
public abstract class SJctrClprColumnFromLdevIndex extends SJctrClprFromLdevDetailColumn {

	public SJctrClprColumnFromLdevIndex(String key) {
		super(key);
	}
	
	protected abstract SJmoLdevIndex getTargetLdevIndex(Object primaryKey);
	
	/**
	 * Method to get necessary master data
	 * The need for this method is to let the controller know the extraction process of necessary master data for the respective column 
	 * @param index		Primary key
	 * @param modelData	MAP of all acquired master data 
	 * @return			Necessary master data
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<?> needList = new ArrayList<>();
		SJmoLdevIndex serchIndex = getTargetLdevIndex(index);
		if(null != serchIndex) {
			List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
			// The detail list must be sorted to match SJmoLdevIndex ordering for binarySearch to
			// find the entry.
			int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
			if(0 <= target) {
				SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(target);
				needList = super.getNeedModelData(ldevDetail, modelData);
			}
		}
		// Stays empty when the index is null or not found.
		return needList;
	}
}
