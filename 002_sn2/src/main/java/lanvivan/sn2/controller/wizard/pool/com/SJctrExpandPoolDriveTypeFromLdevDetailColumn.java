package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * If the Pool Association is version 1 and larger, describe the configuration way for selecting 
 * external unvisual LDEV's performance (that is, 'external LDEV performance' type). 
 * Moreover, if Pool Association is version less than  1, it is same as {@link SJctrDriveTypeColumnFromPoolLdevDetail}. 
 * 
 * 
 * Converting the drive to XXXX rpm. 
 */
public class SJctrExpandPoolDriveTypeFromLdevDetailColumn extends SJctrDriveTypeColumnFromPoolLdevDetail {

	/**
	 * The PDEV list, the performance map and the flag are worked out on the first row and then
	 * reused for every later row of this column instance.
	 */
	private	List pdevDetailList = null;
	private HashMap<String, Short> selExtLdevPerformanceMap = null;
	private boolean versionCheckFlg = false;
	private Boolean externalTierLankFlg = null;

	/**
	 * Constructor.
	 * @param key Column Reference Key
	 */
	public SJctrExpandPoolDriveTypeFromLdevDetailColumn(String key){
		super(key);
	}

	/**
	 * Constructor.
	 * @param key Column Reference Key
	 * @param versionCheckFlg Check Flag of Pool Association Version
	 */
	public SJctrExpandPoolDriveTypeFromLdevDetailColumn(String key, boolean versionCheckFlg){
		super(key);
		this.versionCheckFlg = versionCheckFlg;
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

		// If the pool relationship is version1 or larger, check whether modelData includes the pool relationship version information.
		if(externalTierLankFlg == null){
			// Without a version check the external tier display is always used. With one, it is
			// used only for pool task version 1 or higher.
			if(versionCheckFlg){
				@SuppressWarnings("unchecked")
				List<SJctrPoolTaskVersion> poolTaskVersionList = (List<SJctrPoolTaskVersion>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION);
				if(poolTaskVersionList != null && !poolTaskVersionList.isEmpty()){
					SJctrPoolTaskVersion poolTaskVersion = poolTaskVersionList.get(0);
					if(poolTaskVersion == null){
						externalTierLankFlg = false;
					} else {
						if(poolTaskVersion.getIPoolTaskVersion() < 1) {
							externalTierLankFlg = false;
						} else if(poolTaskVersion.getIPoolTaskVersion() >= 1) {
							externalTierLankFlg = true;
						}
					}
				} else {
					// A missing or empty version list counts the same as version below 1.
					externalTierLankFlg = false;
				}
			} else {
				externalTierLankFlg = true;
			}
		}

		List retList = new ArrayList();

		SJmoLdevDetail	idxLdevDtl = null;
		List<SJmoPdevDetail>	pdevDtlList = null;

		if(null != index){

			// LdevDtl
			idxLdevDtl = (SJmoLdevDetail)index;
			retList.add(idxLdevDtl);

			// PDEV property
			if (pdevDetailList == null) {
				// The list is copied before sorting, so the shared model data keeps its original
				// order. A null entry here would throw in the ArrayList constructor.
				pdevDtlList = new ArrayList((List<SJmoPdevDetail>)modelData.get(
						SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));

				// Sort the modelData list by ArrayGroupIndex.
				SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();
				Collections.sort(pdevDtlList, aGComparator);
				pdevDetailList = pdevDtlList;
			} else {
				pdevDtlList = pdevDetailList;
			}

			if(null != pdevDtlList && 0 != pdevDtlList.size()){
				retList.addAll(pdevDtlList);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "SJmoPdevDetail List is null or size 0");
			}

			// Acquire the external LDEV performance information from the controller basic data.
			if(selExtLdevPerformanceMap == null) {
				// The first element of this list is the map from LDEV index key to performance
				// value.
				List selExtLdevPerformanceList  = modelData.get(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE);

				if(selExtLdevPerformanceList != null && selExtLdevPerformanceList.size() != 0){
					selExtLdevPerformanceMap = (HashMap<String, Short>)selExtLdevPerformanceList.get(0);
				} else {
					SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "selExtLdevPerformance List is null or size 0");
				}
			}

		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}

		return retList;
	}

	/**
	 * Change the display string of cells.
	 * @param dataList Model data list required for cell display
	 * @return Display string
	 */
	@Override
	public String toDispString(List<?> dataList){

		// An empty result for an external LDEV is possible only if the pool utility returns one.
		String strRtn = "";
		SJmoLdevDetail		ldevDtl		= new SJmoLdevDetail();		// LDEV-DETAIL
		List<SJmoPdevDetail>		pdevDtlList	= new ArrayList<SJmoPdevDetail>();		// PDEV-DETAIL
		SJmoPdevDetail		pdevDtl		= null;

		if(null != dataList && 0 != dataList.size()){

			for (int iListCnt = 0; iListCnt < dataList.size(); iListCnt++) {

				Object obj = dataList.get(iListCnt);

				// Store each modelData object in the original structure.
				if(null != obj && obj instanceof SJmoLdevDetail){
					ldevDtl = (SJmoLdevDetail)obj;
				} else if(null != obj && obj instanceof SJmoPdevDetail){
					pdevDtl = (SJmoPdevDetail)obj;
					pdevDtlList.add(pdevDtl);
				}
			}

			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();

			// If the SJmoLdevDetail volumeType field is '1' then it is external LDEV.
			if(ldevDtl.getByVolumeType() == 1){
				String strIndexKey = ldevDtl.getIndexKey();
				// With the external tier display on, an external LDEV with no performance entry
				// shows "?/?" rather than the drive type.
				if(externalTierLankFlg && selExtLdevPerformanceMap != null && selExtLdevPerformanceMap.containsKey(strIndexKey)){
					strRtn = poolUtl.getExtLdevPerformanceDisplay(selExtLdevPerformanceMap.get(strIndexKey), externalTierLankFlg);
				} else if(!externalTierLankFlg){
					strRtn = poolUtl.toDriveTypeRpmDisplay(ldevDtl, pdevDtlList);
				} else {
					strRtn = "?/?";
				}
			} else {
				strRtn = poolUtl.toDriveTypeRpmDisplay(ldevDtl, pdevDtlList);
			}


		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?/?";
		}

		return	strRtn;
	}

}
