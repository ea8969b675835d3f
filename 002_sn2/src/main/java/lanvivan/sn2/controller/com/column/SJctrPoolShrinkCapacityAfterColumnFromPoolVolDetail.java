/*
 * Supplies a column showing pool capacity after shrinking, for rows indexed by pool volume detail.
 * getNeedModelData finds the row's pool detail by binary search and returns it, followed by every
 * pool volume info item the volume detail holds. toDispString sorts those back into one pool
 * detail and a list of volume infos, and lets the pool utility build the text. When any lookup
 * fails, the list stays empty, a warning is logged, and the display falls back to a ratio summary
 * of three '?' values.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

public class SJctrPoolShrinkCapacityAfterColumnFromPoolVolDetail extends SJctrColumn {

	public SJctrPoolShrinkCapacityAfterColumnFromPoolVolDetail(String key) {
		super(key);
	}

	//**************************************************************************
	// public Method
	
	@Override
	public void initGuidance(SJctrComUtility util) {

		super.initGuidance(util);

		setLabel(util.getGuidance("POOL", "AFTER_SHRINKING"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		return alList;
	}

	/**
	 * メイン情報から個々の情報に分離して渡す処理を記述する
	 * ・ここは極力、配列の順番が空の場合なども、それが規定されるようにする
	 * @param index
	 * @param modelData
	 * @return 「SJmoPoolDetail」と「SJmoPoolVolInfo」が設定されたList
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList retList = new ArrayList();
		if( null != index
		&&  index instanceof SJmoPoolVolDetail ) {
			SJmoPoolVolDetail idxPoolVolDetail = ( SJmoPoolVolDetail ) index;
				
			// プールボリュームに対応するプール詳細を検索する
			List<SJmoPoolDetail> poolDetailList 
					= ( List<SJmoPoolDetail> ) modelData.get( SJctrPoolUtility.KEY_CLASS_POOL_DETAIL );
			if( null != poolDetailList
			&&  0 != poolDetailList.size() ) {
				// The pool detail list must be sorted in the order its elements compare against a
				// pool volume detail; a negative result means no pool matched and nothing is
				// added.
				int iPoolDetailIdx = Collections.binarySearch(poolDetailList, idxPoolVolDetail);
				if( 0 <= iPoolDetailIdx ) {
					SJmoPoolDetail poolDetail = poolDetailList.get(iPoolDetailIdx);
					retList.add(poolDetail);
					
					List<SJmoPoolVolInfo> poolVolInfoList = idxPoolVolDetail.getAlPoolInfo();
					// The pool detail stays at index 0, and the volume infos follow it in the
					// order getAlPoolInfo returns them.
					retList.addAll(poolVolInfoList);
				}
				else {
					SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
									"SJmoPoolDetail is not found" );
				}
			}
			else {
				SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
						"SJmoPoolDetail List is null or size 0" );
			}
		}
		else {
			SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
					"index is null or Class Error" );
		}
		
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		
		String strRtn = "";
		
		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		List<SJmoPoolVolInfo> poolVolInfList = new ArrayList<SJmoPoolVolInfo>();
		
		// The table and its utility are fetched before the input check, so even the empty-input
		// path needs getTable to return a table.
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		
		if( null != dataList
		&&  0 != dataList.size() ) {
			
			// List内容処理
			for( int iListCnt = 0 ; iListCnt < dataList.size() ; iListCnt++ ) {
				Object obj = dataList.get(iListCnt);
				if( null != obj
				&&  obj instanceof SJmoPoolDetail ) {
					poolDtl = ( SJmoPoolDetail ) obj;
				}
				else if( null != obj
						 && obj instanceof SJmoPoolVolInfo ){
					SJmoPoolVolInfo poolVolInf = ( SJmoPoolVolInfo ) obj;
					poolVolInfList.add(poolVolInf);
				}
			}
			
			// 表示文字作成
			strRtn = poolUtl.toPoolAfterShrinkCapaDisplay(poolDtl, poolVolInfList, comUtl );
			
		}
		else {
			SJctrLogUty.warn( getClass().getSimpleName(), "toDispString",
					"dataList is null or size 0" );
			strRtn = poolUtl.toRatioSummaryDisplay( "?", "?", "?" );
		}
		
		return strRtn;
	}
	
}
