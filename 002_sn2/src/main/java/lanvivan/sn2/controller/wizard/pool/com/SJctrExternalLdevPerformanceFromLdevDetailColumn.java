package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * About the external LDEV in ExpandPool, it manages the drive type defined as the unvisual drive information used in 
 * Model and the performance information defined in the external storage device in this wizard, and displays the 
 * performance information depending on whether the performance information from the external storage device exists.
 *
 */
public class SJctrExternalLdevPerformanceFromLdevDetailColumn extends SJctrColumn {


	/**
	 * Built from the first row's model data that holds the map, then kept for the column's
	 * lifetime.
	 */
	private	HashMap<String,Short>	selExtLdevDriveTypeMap = null;


	/**
	 * Constructor. 
	 * @param key Column Reference Key
	 */
	public SJctrExternalLdevPerformanceFromLdevDetailColumn(String key){
		super(key);
		setPartsId("EXTERNEL_LDEV_PERFORMANCE");
	}
	
	/**
	 * Collect model data after writing the primary key objects. <br>
	 * The model data returned by this method is passed as an argument for {@link #toDispString(List)}. <br>
	 * @param index primary key object
	 * @param modelData basic XXX data of the control component
	 * @return List of model data to pass as an argument to {@link #toDispString(List)}
	 */
	@Override
	public List<?> getNeedModelData(final Object index, Map<Class<?>, List<?>> modelData ){

		SJmoLdevDetail LdevDtl = new SJmoLdevDetail();
		List retList = new ArrayList();
		List<HashMap<String,String>> extDriveList = null;
		
		// A missing or wrong-typed index gives an empty list, so toDispString shows "?".
		if(null != index && index instanceof SJmoLdevDetail){
			// LdevDtl
			LdevDtl = (SJmoLdevDetail)index;
			retList.add(LdevDtl);
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}
				
		// Acquire the external LDEV performance information from the controller basic data.
		if(selExtLdevDriveTypeMap == null) {
			List selExtLdevDriveTypeList  = modelData.get(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE);

			if(selExtLdevDriveTypeList != null && selExtLdevDriveTypeList.size() != 0){
				// The first element is the HashMap of external LDEV performance keyed by index key.
				selExtLdevDriveTypeMap =  (HashMap<String, Short>) modelData.get(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE).get(0);
			}
		}

		return retList;
	}

	
	/**
	 * Display the external LDEV performance information.
	 *  
	 * @param dataList Model data list required for cell display
	 * @return Display string
	 */
	@Override
	public String toDispString(List<?> dataList){

		String strExtLdevPerformance = "?";
		// First, it defaults to "?" as unknown if the DetailData cannot be obtained from the controller.
		if(dataList != null && dataList.size() != 0){
			SJmoLdevDetail LdevDtl = (SJmoLdevDetail) dataList.get(0);
			// Key for looking up the external LDEV performance map
			String strLdevIndexKey  = LdevDtl.getIndexKey();
			// Check if it is an external LDEV or an internal LDEV.

			int byLdevDetailVolumeType = -1;
			byLdevDetailVolumeType = LdevDtl.getByVolumeType();

			// If it is an external LDEV, the external LDEV performance information is displayed.
			if(byLdevDetailVolumeType == 1){
				
				// If the key exists in selExtLdevDriveTypeMap, the performance conversion is performed by acquired value.
				if(selExtLdevDriveTypeMap != null && selExtLdevDriveTypeMap.containsKey(strLdevIndexKey)){
					Short extCombValue = (Short) selExtLdevDriveTypeMap.get(strLdevIndexKey);
					short sExtLdevPerformance = extCombValue.shortValue();
					strExtLdevPerformance = getTable().getComUtility().getPoolUtility()
							.getExtDriveTypeDisplay(sExtLdevPerformance);
				}
			} else {
				// If it is an internal LDEV, "-" (hyphen).
				strExtLdevPerformance = "-";
			}
		}
			    
		return strExtLdevPerformance;
	}
	
	
	/**
	 * Return a collection of keys that directly indicate the required models.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}


	@Override
	public int getFilterType() {
		// 3 is the filter type code that the base column defines; its meaning is not given here.
		return 3;
	}

}
