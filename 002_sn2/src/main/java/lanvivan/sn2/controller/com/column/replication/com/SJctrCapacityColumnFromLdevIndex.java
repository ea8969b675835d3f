package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Base for capacity columns whose row key first maps to an LDEV index, which is then looked up
 * among the LDEV details. Subclasses supply that mapping.
 */
public abstract class SJctrCapacityColumnFromLdevIndex extends SJctrCapacityColumnFromLdevDetail {

	public SJctrCapacityColumnFromLdevIndex(String key) {
		super(key);
	}
	
	//The object that can seek the index of the volume from the master data obtained from the storage device whose primary key is primary from the primary key has been implemented in the subclass (LDEVIndex, PortIndex ...)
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
		SJmoLdevIndex serchIndex = getTargetLdevIndex(index);
		if(null != serchIndex) {
			List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
			// binarySearch needs ldevDetailList sorted in the order its elements compare against
			// an SJmoLdevIndex. An unsorted list can miss a present entry or return a wrong one.
			int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
			if(0 <= target) {
				return super.getNeedModelData(ldevDetailList.get(target), modelData);
			}
		}
		// A null index or an LDEV absent from the details gives an empty list, which toDispString
		// shows as "?".
		return new ArrayList<>();
	}
	
	/**
	 * toString method when capacity information of the volume has been obtained
	 * @param dataList Necessary master data
	 * @return Display character string
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		if(0 < dataList.size()) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Conversion method of capacity information from master data to long value
	 * @param dat RowValue MAP of table in which this column is located
	 * @return Capacity value by Block unit
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 stays the result when the row maps to no LDEV or the LDEV is not in the details.
		long capacity = -1;
		SJmoLdevIndex serchIndex = getTargetLdevIndex(getPrimaryKeyObject(dat));
		if(null != serchIndex) {
			List<?> ldevDetailList = (List<?>)getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
			int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
			if(0 <= target) {
				SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(target);
				capacity = ldevDetail.getLLDEVLBASize();
				// For a LUSE volume the combined LBA size replaces the single LDEV size, so the
				// column shows the whole expanded volume.
				SJctrLdevDetailLUSEInfo luseData = luseDataMap.get(ldevDetail);
				if(null != luseData) {
					//Overwrite if LUSE volume data is obtained
					capacity = luseData.getLTotalLBASize();
				}
			}
		}
		return capacity;
	}

	/**
	 * Cylinder type value acquisition method
	 * @param dat RowValue MAP of table in which this column is located
	 * @return Capacity value by cylinder unit
	 */
	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		long cylinder = -1;
		SJmoLdevIndex serchIndex = getTargetLdevIndex(getPrimaryKeyObject(dat));
		if(null != serchIndex) {
			List<?> ldevDetailList = (List<?>)getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
			int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
			if(0 <= target) {
				SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(target);
				int emuType = ldevDetail.getIEmulationType();
				// Goes through getNumber so a LUSE total, not the single LDEV size, is converted.
				// If getNumber returns -1 that value is passed on to toCylValue unchanged.
				long block = getNumber(dat);
				SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
				cylinder = capaUtil.toCylValue(block, emuType);
			}
		}
		return cylinder;
	}
}
