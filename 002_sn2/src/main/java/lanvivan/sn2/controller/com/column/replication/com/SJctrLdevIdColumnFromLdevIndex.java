package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID column whose value is the LDEV index derived directly from the row key, with no master
 * data lookup.
 */
public abstract class SJctrLdevIdColumnFromLdevIndex extends SJctrLdevIdFromLdevDetailColumn {

	public SJctrLdevIdColumnFromLdevIndex(String key) {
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
		List<SJmoLdevIndex> retList = new ArrayList<>();
		SJmoLdevIndex volIndex = getTargetLdevIndex(index);	
		// The index is added even when null, so the list always has exactly one element.
		// toDispString depends on that for get(0).
		retList.add(volIndex);
		return retList;
	}
	
	/**
	 * Method to convert data obtained from Wizard into Column
	 * @param dataList Necessary master data
	 * @return Obtained character string
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// "?:?:?" is shown for a null index.
		String ret = "?:?:?";
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		SJmoLdevIndex volIndex = (SJmoLdevIndex)dataList.get(0);
		if(volIndex != null) {
			ret = util.toLdevDisplay(volIndex);
		}
		return ret;
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	
	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJmoLdevIndex ret = getTargetLdevIndex(getPrimaryKeyObject(dat));
		if(null == ret) {
			// Returns an empty index instead of null, so callers of getObject never receive null.
			ret = new SJmoLdevIndex();
		}
		return ret;
	}

	

	
}
