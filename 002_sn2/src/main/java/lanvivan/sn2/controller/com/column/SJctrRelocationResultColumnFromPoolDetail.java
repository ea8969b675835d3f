/*
 * Supplies the relocation-result column of a pool table. getNeedModelKind asks for monitor
 * operation info. getNeedModelData pairs each pool detail row with its matching monitor entry.
 * toDispString then turns that pair into text through the pool utility. The list that
 * getNeedModelData builds is what toDispString reads: the pool detail at index 0 and, only when a
 * match was found, the monitor info at index 1.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール詳細とモニタ情報から再配置結果を表示文字列に変換するクラス。<br>
 */
public class SJctrRelocationResultColumnFromPoolDetail extends SJctrColumn {

	public SJctrRelocationResultColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("RELOCA_RESULT"); // 再配置結果
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPbTSMMonitorOperationInfo.class);
		return alList;
	}

	/**
	 * プール詳細と、そのプールに該当するモニタ情報（見つかった場合のみ）を返す<br>
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();
		// The instanceof test also rejects null, so a missing index or one of the wrong class
		// yields an empty list and a trace line.
		if (null != index && index instanceof SJmoPoolDetail) {
			SJmoPoolDetail idxPoolDetail = (SJmoPoolDetail) index;
			retList.add(idxPoolDetail);
			List<SJmoPbTSMMonitorOperationInfo> monInfoList = (List<SJmoPbTSMMonitorOperationInfo>) modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
			if (null != monInfoList && 0 != monInfoList.size()) {
				// Collections.binarySearch needs the monitor list sorted in the order its elements
				// compare against a pool detail. A negative result means there is no entry for
				// this pool, and the returned list then holds only the pool detail.
				int iPoolMonInfIdx = Collections.binarySearch(monInfoList, idxPoolDetail);
				if (0 <= iPoolMonInfIdx) {
					SJmoPbTSMMonitorOperationInfo poolmonInf = monInfoList.get(iPoolMonInfIdx);
					retList.add(poolmonInf);
				}
			} else {
				SJctrLogUty.trace(this.getClass().getSimpleName(), "getNeedModelData", "SJmoPbTSMMonitorOperationInfo List is null or size 0");
			}
		} else {
			SJctrLogUty.trace(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}
		return retList;
	}

	/**
	 * {@inheritDoc}
	 * dataListよりプール詳細とモニタ情報を取り出し、ユーティリティの対応するメソッドに引き渡す。<br>
	 * モニタ情報が無い場合はハイフンを返す<br>
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// "?" stays as the result when the list is null or empty, or when either element is null
		// or of the wrong class; each of these cases logs a warning.
		String strRtn = "?";
		SJmoPbTSMMonitorOperationInfo monOptInfo = new SJmoPbTSMMonitorOperationInfo();
		SJmoPoolDetail poolDTL = new SJmoPoolDetail();
		if (null != dataList && 0 != dataList.size()) {
			// A one-element list means no monitor entry matched in getNeedModelData, so a hyphen
			// is shown instead of a result.
			if (1 != dataList.size()) {
				Object objPoolDTL = dataList.get(0);
				Object objMonOpt = dataList.get(1);
				if (null != objPoolDTL && objPoolDTL instanceof SJmoPoolDetail) {
					poolDTL = (SJmoPoolDetail) objPoolDTL;
					if (null != objMonOpt && objMonOpt instanceof SJmoPbTSMMonitorOperationInfo) {
						monOptInfo = (SJmoPbTSMMonitorOperationInfo) objMonOpt;
						SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
						strRtn = poolUtl.toRelocationResultDisplay(poolDTL, monOptInfo);
					} else {
						SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "objMonOpt is null or class error");
					}
				} else {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "objPoolDTL is null or class error");
				}
			} else {
				strRtn = SJctrPoolUtility.HAIFUN_STR; //ハイフン表示
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 1;
	}

	@Override 
	public int getSortType() { 
		return 0;
	}
}
