package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevNicknameColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV name column that looks up the nickname entry for the LDEV index derived from the row key.
 */
public abstract class SJctrLdevNameColumnFromLdevIndex extends SJctrLdevNameFromLdevNicknameColumn {

	public SJctrLdevNameColumnFromLdevIndex(String key) {
		super(key);
	}

	//Implemented in Subclass and implemented in Subclass because we use the object who can select the index object of volume from the master data obtained from the storage device whose primary key is primary from primary key (LDEVIndex, PortIndex ...)
	protected abstract SJmoLdevIndex getTargetLdevIndex(Object primaryKey);
	
	/**
	 * Acquisition of the necessary master data
	 * Whether this method is necessary is to make the controller know the method to extract the necessary master data for each column 
	 * @param index		Primary key
	 * @param modelData	Whole acquired master data
	 * @return Necessary master data
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> needList = new ArrayList<>();
		SJmoLdevIndex serchIndex = getTargetLdevIndex(index);
		if(null != serchIndex) {
			List<?> ldevNickNameList = modelData.get(SJmoGetLdevNicknameInfo.class);
			// binarySearch requires the nickname list sorted in the order its elements compare
			// against SJmoLdevIndex.
			int target = Collections.binarySearch((List) ldevNickNameList, serchIndex);
			if(0 <= target) {
				needList.add(ldevNickNameList.get(target));
			}
		}
		// Holds at most one nickname entry. It is empty when the index is null or not found.
		return needList;
	}
}
