package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * This class is Used pool capacity column class when replication.
 */
public class SJctrQSPoolUsedCapacityColumnFromPairVolInfo extends SJctrCapacityColumn {

	/**
	 * The buffer for block size.
	 */
    Map<SJmoLocalReplicationPairVolInfo, Long> blockSizeMap = null;

	/**
	 * The buffer for LdevDetail.
	 * <p>It is used by the getCylinderNumber to store the LdevDetail
	 * since the emulation type can not be got by the parameter.
	 */
    Map<SJmoLocalReplicationPairVolInfo, SJmoLdevDetail> ldevDtlMap = null;
    
	/**
	 * The buffer for page size.
	 * <p>It is used by the PAGE value of unit.
	 * Since the page size is not contained in any parameter of functions,
	 * therefore substitute it to variable in this class.
	 */
    Map<SJmoLocalReplicationPairVolInfo, Long> pageSizeMap = null;

	/**
	 * Constructor.
	 * @param key    key of setting.xml.
	 */
    public SJctrQSPoolUsedCapacityColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("POOLCAP_USED");
    }

	/**
	 * Get Model class.
	 * @return  List of model class.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/**
	 * Get Model data.
	 * @param   index      List of rows for need model data.
	 * @param   basicData  Model data.
	 * @return  List of column data.
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {

        // Ensure list capacity with initial capacity setting values.
		ArrayList<Object> list = new ArrayList<Object>(2);
		// Element 0 is always the row's pair info; the LDEV detail and the pool detail follow only
		// when found.
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)index;
        // Only the LDEV detail kind is declared as needed, yet the pool detail and the pair
        // manager lists are also read here and must be present in basicData.
        List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)basicData.get(SJmoGetLdevDetail.class);
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>)basicData.get(SJmoGetPoolDetail.class);

        // Set table row primary data to data object.
        list.add(pairInfo);

		// Acquisition object of LDEV detail and set it.
		int target = Collections.binarySearch(ldevDtlList, pairInfo);
        if (target >= 0) {
        	list.add(ldevDtlList.get(target));
        }


		// Acquisition object of pool detail and set it.
        SJmoLocalReplicationPairVolInfoMgr pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr)basicData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
    	// Only the first secondary volume that has a manager entry and passes the 8388608 position
    	// test is used; the loop breaks after it whether or not its pool is found.
    	ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>)pairInfo.getAlSVolIndex();
    	for (SJmoLdevIndex sVolIndex : sVolList){

    		SJmoLocalReplicationPairVolInfo sVolPairInfo  = pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);
    		if (sVolPairInfo == null || sVolPairInfo.isVolPos(8388608)==false){
    			continue;
    		}

			SJmoPoolIndex poolIndex = new SJmoPoolIndex();
			poolIndex.setPoolId(sVolPairInfo.getISVolPoolId());

    		int searchIndex = Collections.binarySearch(poolDtlList, poolIndex);
    		if (searchIndex >= 0){
    			SJmoPoolDetail poolDtl = poolDtlList.get(searchIndex);
    			list.add(poolDtl);
    		}

    		// Leaving after the first matching secondary means later secondaries are never checked
    		// for another pool.
    		break;
    	}

		return list;
	}

	/**
	 * Convert Data to String for screen display.
	 * @param  dataList Data to use for display.
   * (Same contents as argument of getNeedModelData method)
	 * @return Disp String.
	 */
	@Override
	public String toDispString(List<?> dataList) {
    	String strRtn = "?";
    	String strCapaUnit = "";

        SJctrComUtility comUtl			 = getTable().getComUtility();
    	SJctrCapacityUtility capaUtil	 = comUtl.getCapacityUtility();
    	SJmoDataChange       dataChange  = comUtl.getDataChangeTable();

    	// The caches are created once, sized to the row count at first use, and are never cleared
    	// here, so values stay cached per pair for the life of this column.
    	if (blockSizeMap == null){
    		blockSizeMap = new HashMap<SJmoLocalReplicationPairVolInfo, Long>(this.getTable().getRowCount());
    	}
    	if (ldevDtlMap == null){
    		ldevDtlMap = new HashMap<SJmoLocalReplicationPairVolInfo, SJmoLdevDetail>(this.getTable().getRowCount());
    	}
    	if (pageSizeMap == null){
    		pageSizeMap = new HashMap<SJmoLocalReplicationPairVolInfo, Long>(this.getTable().getRowCount());
    	}

        strCapaUnit = getUnitSelect();

    	if (dataList != null){
    		// Exactly three entries (pair, LDEV detail, pool detail) are needed; a missing LDEV or
    		// pool detail leaves "?".
    		if (dataList.size() == 3){
	    		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
	    		SJmoLdevDetail        ldevDtl   = (SJmoLdevDetail)dataList.get(1);
	    		SJmoPoolDetail poolDtl   = (SJmoPoolDetail)dataList.get(2);

	    		Long blocCap = blockSizeMap.get(pairInfo);
	    		// The block size, LDEV detail and page count are filled together, so a cached
	    		// block size means the other two maps also hold the pair.
	    		if (blocCap == null){
					// Execute the entity logic when there is no cache.
					int emuType          = ldevDtl.getIEmulationType();
					String emuName       = dataChange.getEmulationTypeName(emuType);
					int slotSize         = dataChange.getEmuSlotSize(emuName);
					long poolUsedCapSlot = pairInfo.getLPVolUsedPool();
					// The used pool count is in slots; times the slot size it gives KB, e.g. 100
					// slots of 48 KB give 4800 KB.
					long usedCap_KB      = poolUsedCapSlot * slotSize;

					// Get the value by block unit.
					blocCap = capaUtil.valueOf(usedCap_KB, SJctrCapacityUtility.UNIT.KB, emuType);

					blockSizeMap.put(pairInfo, blocCap);
					ldevDtlMap.put(pairInfo,ldevDtl);

					// Calc for getting the value of page size.
					long usedSlot = pairInfo.getLPVolUsedPool();
					short poolGrainSize = poolDtl.getPoolGrainSize();
					// Integer division drops partial pages, e.g. 100 slots with a grain size of 42
					// give 2 pages; a grain size of zero throws.
					long pageSize = usedSlot/poolGrainSize;
					pageSizeMap.put(pairInfo,pageSize);

	    		}

                strCapaUnit = getUnitSelect();
	            SJctrCapacityUtility.UNIT clmUnit     = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

	    		StringBuilder buf = new StringBuilder();
	    		// The PAGE unit prints the cached page count; the other units format the block
	    		// value.
	    		if (clmUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
	    			Long pageSize = pageSizeMap.get(pairInfo);
	    			if (pageSize != null) {
	    				buf.append(pageSize);
	    			}
	    		}
	    		else{
	    			buf.append(capaUtil.toString(blocCap, clmUnit));
	    		}
	    		buf.append(" ");
	    		buf.append(capaUtil.getUnitString(clmUnit));
	    		strRtn = buf.toString();
    		}
    	}
		return strRtn;
	}


	/**
	 * Get size of block.
	 * @param dat  An object associated with the column.
	 * @return Size of block.
	 */
    @Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is returned when toDispString has not yet cached this row; getNumber reads
		// blockSizeMap without a null check, so it needs toDispString to have run at least once.
		long lPoolBlock = -1;
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);

		Long getValue = blockSizeMap.get(pairInfo);
		if (getValue != null) {
			lPoolBlock = getValue;
		}
		return lPoolBlock;
	}


	/**
	 * Get size of cylinder.
	 * @param dat  An object associated with the column.
	 * @return Size of cylinder.
	 */
	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		long cylinderSize = -1;
    	SJctrCapacityUtility capaUtil     = this.getTable().getComUtility().getCapacityUtility();
    	SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
		Long  getValue    = blockSizeMap.get(pairInfo);
		SJmoLdevDetail ldevDtl  = ldevDtlMap.get(pairInfo);

		if (getValue != null && ldevDtl != null) {
			// The cylinder value needs the emulation type, which only the cached LDEV detail
			// supplies.
			cylinderSize = capaUtil.toCylValue(getValue, ldevDtl.getIEmulationType());
		}
		return cylinderSize;
	}

	/**
	 * Get size of page.
	 * @param dat  An object associated with the column.
	 * @return Size of page.
	 */
	@Override
	protected long getPageNumber(Map<String, Object> dat) {
    	SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
    	Long pageSize = pageSizeMap.get(pairInfo);
    	long retValue = (pageSize != null) ? pageSize : -1L;
		return retValue;
	}

	/**
	 * If this column can use filtering, return filter type that is defined in SJctrColumn.
	 * @return Filter type.
	 */
	@Override
	public int getFilterType(){
		return 4;
	}

	/**
	 * If this column can use Sorting, return sort type that is defined in SJctrColumn.
	 * @return Sort type.
	 */
	@Override
	public int getSortType(){
		return 1;
	}

}
