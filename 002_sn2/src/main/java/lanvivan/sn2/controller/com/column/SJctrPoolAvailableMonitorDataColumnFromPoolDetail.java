/*
 * Shows whether monitor data is available for a pool row by pairing its pool detail with a
 * matching monitor-operation record and a pool summary. getNeedModelData must run before
 * toDispString. On its first call it caches the pool summary in a field, and on each call it
 * builds a row list of the pool detail plus the matching monitor record when one is found.
 * toDispString then decides by list size: empty gives "?", one element (no monitor record) gives a
 * hyphen string, and two elements are formatted by the pool utility together with the cached
 * summary.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/**
 * POOLの利用可モン。データのカラム
 *
 */
public class SJctrPoolAvailableMonitorDataColumnFromPoolDetail extends SJctrColumn {

	/** POOL情報 */
	private SJmoPoolSummary poolSummaryInfo = null;
	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolAvailableMonitorDataColumnFromPoolDetail(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("AVAILABLE_MONITOR_DATA"));//カラムのタイトルを設定する。
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){

		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPbTSMMonitorOperationInfo.class);//POOLモニタリング操作情報
		alList.add(SJmoGetPoolSummary.class);//POOL情報

		return alList;
	}

	/**
	 * @param index
	 *
	 * <p>
	 * <b>戻り値</b>
	 * <br>
	 * index : PoolDetail<br>
	 * 1:PoolDetail<br>
	 * 2:SJmoPbTSMMonitorOperationInfo<br>
	 * のリスト<br>
	 * </p>
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// The summary is kept for the life of the column once found. On the first call the map
		// must hold a non-empty pool summary list, since element 0 is read without a check. If
		// that element is not an SJmoPoolSummary, the field stays null and the read is tried again
		// on the next call.
		if (this.poolSummaryInfo == null) {
			List<?> poolSummaryList = (List<?>)modelData.get(SJmoGetPoolSummary.class);
			Object dataObj = poolSummaryList.get(0);
			if (dataObj instanceof SJmoPoolSummary) {
				this.poolSummaryInfo = (SJmoPoolSummary)dataObj;
			}
		}

		ArrayList<Object> retList = new ArrayList<Object>();

		// A null or non-pool-detail index yields an empty list, which toDispString later shows as
		// "?".
		if(null == index || false == (index instanceof SJmoPoolDetail)){
			return retList;
		}

		SJmoPoolDetail idxPoolDetail = (SJmoPoolDetail)index;

		retList.add(idxPoolDetail);

		List<SJmoPbTSMMonitorOperationInfo> monInfoList = (List<SJmoPbTSMMonitorOperationInfo>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
		if(null == monInfoList || 0 == monInfoList.size()){
			return retList;
		}

		int iPoolMonInfIdx;

		// binarySearch compares each monitor record against the pool detail, so the list must
		// already be sorted on that same comparison. A negative result leaves the list as just the
		// pool detail, and a match at index 3 gives [poolDetail, monInfoList.get(3)].
		iPoolMonInfIdx = Collections.binarySearch(monInfoList, idxPoolDetail);

		if (0 <= iPoolMonInfIdx){

			SJmoPbTSMMonitorOperationInfo poolmonInf = monInfoList.get(iPoolMonInfIdx);

			retList.add(poolmonInf);

		}

		return retList;
	}

	/**
	 * Pool情報から、モニタ情報を編集して出力する
	 * @param dataList
	 * @return
	 *
	 */
	public String toDispString(List<?> dataList){
		String strRtn = "";
		SJmoPbTSMMonitorOperationInfo monOptInfo = new SJmoPbTSMMonitorOperationInfo();
		SJmoPoolDetail poolDTL = new SJmoPoolDetail();

		if(null == dataList || 0 == dataList.size()){
			strRtn = "?";
		}else if(1 == dataList.size()){
			strRtn = SJctrPoolUtility.HAIFUN_STR;
		}else{

			Object objPoolDTL = dataList.get(0);
			Object objMonOpt = dataList.get(1);
			if(null != objPoolDTL && objPoolDTL instanceof SJmoPoolDetail){
				poolDTL = (SJmoPoolDetail)objPoolDTL;
				if(null != objMonOpt && objMonOpt instanceof SJmoPbTSMMonitorOperationInfo){
					monOptInfo = (SJmoPbTSMMonitorOperationInfo)objMonOpt;

					//Poolユーティリティクラスを使って文字列を返す
					SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();
					// The cached summary passed here is still null if getNeedModelData never found
					// one.
					strRtn = poolUtl.toAvailableMonitorDataDisplay(monOptInfo, poolDTL, this.poolSummaryInfo);
				}else{
					strRtn = "?";
				}
			}else{
				strRtn = "?";
			}

		}
		return strRtn;
	}

	/**
	 * @return
	 *
	 */
	@Override
	public int getFilterType() {
		return 1;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType(){
		return 0;
	}
}
