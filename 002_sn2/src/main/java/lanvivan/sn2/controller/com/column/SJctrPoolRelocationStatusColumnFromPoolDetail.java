/*
 * Supplies a table column that shows a pool's relocation progress. getNeedModelKind asks for pool
 * monitor-operation info. getNeedModelData pairs the row's pool detail with the matching monitor
 * entry, found by binary search, and toDispString turns that pair into text through the pool
 * utility. The size of the list passed from getNeedModelData to toDispString carries meaning: one
 * element means no monitor entry was found and shows a hyphen, while two elements give the
 * progress text.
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
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolRelocationStatusColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolRelocationStatusColumnFromPoolDetail(String key) {
		super(key);
	}

	//**************************************************************************
	// public Method
	
	@Override
	public void initGuidance(SJctrComUtility util) {

		super.initGuidance(util);

		// 「再配置進捗」
		setLabel(util.getGuidance("RELOCATION_STATUS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPbTSMMonitorOperationInfo.class);
		return alList;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList retList = new ArrayList();
		if( null != index
		&&  index instanceof SJmoPoolDetail ) {
			SJmoPoolDetail idxPoolDetail = ( SJmoPoolDetail ) index;
			
			retList.add(idxPoolDetail);
			
			List<SJmoPbTSMMonitorOperationInfo> monInfoList 
					= ( List<SJmoPbTSMMonitorOperationInfo> ) modelData.get( SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO );
			if( null != monInfoList
			&&  0 != monInfoList.size() ) {
				// binarySearch needs the monitor list sorted in the order its elements compare
				// against a pool detail; a negative index means no match, so only the pool detail
				// is returned.
				int iPoolMonInfIdx = Collections.binarySearch(monInfoList, idxPoolDetail);
				if( 0 <= iPoolMonInfIdx ) {
					SJmoPbTSMMonitorOperationInfo poolmonInf = monInfoList.get(iPoolMonInfIdx);
					retList.add(poolmonInf);
				}
			}
				
		}
		
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		
		// 初期化
		SJmoPbTSMMonitorOperationInfo monOptInfo  = new SJmoPbTSMMonitorOperationInfo();
		SJmoPoolDetail poolDTL = new SJmoPoolDetail();
		
		if( null != dataList
		&&  0 != dataList.size() ) {
			
			// A one-element list is what getNeedModelData returns when the pool detail had no
			// monitor entry, so it is shown as a hyphen rather than '?'.
			if( 1 == dataList.size() ) {
				// 対応するモニタ情報がない
				strRtn = SJctrPoolUtility.HAIFUN_STR;
			}
			else {
				// 「SJmoPoolDetail」と「SJmoPbTSMMonitorOperationInfo」が入っているはず
				Object objPoolDTL = dataList.get(0);
				Object objMonOpt = dataList.get(1);
				// Element 0 must be the pool detail and element 1 the monitor info; any other type
				// in either slot shows '?'.
				if( null != objPoolDTL
				&&  objPoolDTL instanceof SJmoPoolDetail ) {
					poolDTL = ( SJmoPoolDetail ) objPoolDTL;
					
					if( null != objMonOpt
					&&  objMonOpt instanceof SJmoPbTSMMonitorOperationInfo ) {
						monOptInfo = ( SJmoPbTSMMonitorOperationInfo ) objMonOpt;
						
						SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
						strRtn = poolUtl.toRelocationProgressStatusDisplay(monOptInfo, poolDTL );
					}
					else {
						strRtn = "?";
					}
					
				}
				else {
					strRtn = "?";
				}
			}
			
		}
		else {
			// 入力情報がNULLまたは空
			strRtn = "?";
		}
		
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public int getSortType() {
		return 0;
	}

}
