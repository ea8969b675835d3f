package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * This class is used pool size column class when replication.
 */
public class SJctrQSPoolUsedRateColumnFromPairVolInfo extends SJctrCapacityColumn {

	/**
	 * Constructor.
	 * @param key    key of setting.xml.
	 */
    public SJctrQSPoolUsedRateColumnFromPairVolInfo(String key) {
    	super(key);
        setPartsId("POOL_USAGE_PER");
    }

	/**
	 * Get Model class.
	 * @return  List of model class.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetPoolDetail.class);
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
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

		SJmoLocalReplicationPairVolInfo  pairInfo = (SJmoLocalReplicationPairVolInfo)index;
		list.add(pairInfo);

		// Pool detail is only looked up for pairs passing the 4194304 position test; other rows
		// keep one entry and show "?".
		if (pairInfo.isVolPos(4194304)){
			List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>)basicData.get(SJmoGetPoolDetail.class);
			SJmoLocalReplicationPairVolInfoMgr pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr)basicData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
	    	ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>)pairInfo.getAlSVolIndex();
	    	// The first secondary with a manager entry that passes the 8388608 test decides the
	    	// pool; the loop ends there even if the pool search misses.
	    	for (SJmoLdevIndex sVolIndex : sVolList){
	    		SJmoLocalReplicationPairVolInfo sVolPairInfo  = pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);
	    		if (sVolPairInfo == null || sVolPairInfo.isVolPos(8388608)==false){
	    			continue;
	    		}

	    		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
	    		poolIndex.setPoolId(sVolPairInfo.getISVolPoolId());

	    		int target = Collections.binarySearch(poolDtlList, poolIndex);
	    		if (target >= 0){
	    			SJmoPoolDetail poolDtl = poolDtlList.get(target);
	    			list.add(poolDtl);
	    		}
	    		break;
	    	}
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
        SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();

        // Two entries (pair and pool detail) are needed; otherwise "?" is shown.
        if (dataList != null && dataList.size() == 2){
    		StringBuffer buf = new StringBuffer();
    		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
    		SJmoPoolDetail poolDtl = (SJmoPoolDetail)dataList.get(1);
    		long usedSlot = pairInfo.getLPVolUsedPool();
			short poolGrainSize = poolDtl.getPoolGrainSize();
			// Used slots are turned into whole pages, e.g. 100 slots with a grain size of 42 give
			// 2 pages; the ratio is then taken over the pool's total pages.
			long usedPage = usedSlot/poolGrainSize;
    		long allPage = poolDtl.getPoolPages();
    		long usedRate = poolUtl.getNumRatio(usedPage, allPage);

    		strRtn = Long.toString(usedRate);
        }

	    return strRtn;
	}

	/**
	 * If this column can use filtering, return filter type that is defined in SJctrColumn.
	 * @return Filter type.
	 */
	@Override
	public int getFilterType(){
		return 0;
	}

	/**
	 * If this column can use Sorting, return sort type that is defined in SJctrColumn.
	 * @return Sort type.
	 */
	@Override
	public int getSortType(){
		return 1;
	}


	/**
	 * Get Number.
	 * @param dat  data.
	 * @return Number of column.
	 */
    @Override
	protected long getNumber(Map<String, Object> dat) {
		long rate = -1L;
		String strRate = getString(dat);
		// "?" sorts as -1; any other display string must parse as a long or Long.valueOf throws
		// NumberFormatException.
		if (!strRate.equals("?")) {
			// It interprets character strings of numeric type. If it is not numeric type,
			// exception processing is executed.
			rate = Long.valueOf(strRate).longValue();
		}

		return rate;
	}

}
