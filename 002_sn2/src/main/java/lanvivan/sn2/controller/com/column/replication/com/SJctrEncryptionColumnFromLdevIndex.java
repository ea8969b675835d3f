package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Base for encryption columns that resolve the row key to an LDEV index and then to its LDEV
 * detail.
 */
public abstract class SJctrEncryptionColumnFromLdevIndex extends SJctrEncryptionColumnFromLdevDetail {

	public SJctrEncryptionColumnFromLdevIndex(String key) {
		super(key);
	}

	//The object that can seek the index of the volume from the master data obtained from the storage device whose primary key is primary from the primary key has been implemented in the subclass (LDEVIndex, PortIndex ...)
	protected abstract SJmoLdevIndex getTargetLdevIndex(Object primaryKey);
	
	/**
	 * Method to get necessary master data
	 * The need for this method is to let the controller know the extraction process of necessary master data for the respective column 
	 * @param index		Primary key
	 * @param modelData	MAP of all acquired master data 
	 * @return Necessary master data
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex serchIndex = getTargetLdevIndex(index);
		if(null != serchIndex) {
			List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
			// Depends on the detail list being sorted in SJmoLdevIndex order. Any negative result
			// means not found.
			int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
			if(0 <= target) {
				return super.getNeedModelData(ldevDetailList.get(target), modelData);
			}
		}
		return new ArrayList<>();
	}
	
	/**
	 * Method to set data obtained from Wizard to Column
	 * @param dataList Necessary master data
	 * @return character String acquired
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// An empty list means no LDEV detail matched, and "?" is shown.
		String ret = "?";
		if(0 < dataList.size()) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
