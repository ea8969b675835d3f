/*
 * Supplies a column showing pool capacity before shrinking, for rows indexed by pool volume
 * detail. getNeedModelData looks up the matching pool detail by binary search and returns it as
 * the only element. toDispString hands that pool detail to the pool utility's total-used-capacity
 * display with the flag set to true. Any failed lookup leaves the list empty and logs a warning,
 * and toDispString then shows a ratio summary of three '?' values.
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

public class SJctrPoolShrinkCapacityBeforeColumnFromPoolVolDetail extends SJctrColumn {

	public SJctrPoolShrinkCapacityBeforeColumnFromPoolVolDetail(String key) {
		super(key);
	}

	//**************************************************************************
	// public Method
	
	@Override
	public void initGuidance(SJctrComUtility util) {

		super.initGuidance(util);

		setLabel(util.getGuidance("POOL", "BEFORE_SHRINKING"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}

	/**
	 * メイン情報から個々の情報に分離して渡す処理を記述する
	 * ・ここは極力、配列の順番が空の場合なども、それが規定されるようにする
	 * @param index
	 * @param modelData
	 * @return 「SJmoPoolDetail」が設定されたList
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<SJmoPoolDetail> retList = new ArrayList<SJmoPoolDetail>();
		if( null != index
		&&  index instanceof SJmoPoolVolDetail ) {
			SJmoPoolVolDetail idxPoolVolDetail = ( SJmoPoolVolDetail ) index;
				
			// プールボリュームに対応するプール詳細を検索する
			List<SJmoPoolDetail> poolDetailList 
					= ( List<SJmoPoolDetail> ) modelData.get( SJctrPoolUtility.KEY_CLASS_POOL_DETAIL );
			if( null != poolDetailList
			&&  0 != poolDetailList.size() ) {
				// The list must be sorted in the order its elements compare with a pool volume
				// detail; a negative index means not found, so the returned list stays empty.
				int iPoolDetailIdx = Collections.binarySearch(poolDetailList, idxPoolVolDetail);
				if( 0 <= iPoolDetailIdx ) {
					SJmoPoolDetail poolDetail = poolDetailList.get(iPoolDetailIdx);
					retList.add(poolDetail);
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
		
		// These are fetched before the input check because the fallback text also comes from the
		// pool utility.
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		
		if( null != dataList
		&&  0 != dataList.size() ) {
			
			// List内容処理
			Object obj = dataList.get(0);
			// Only element 0 is read; a null there fails instanceof and falls to the '?' branch.
			if( obj instanceof SJmoPoolDetail ) {
				SJmoPoolDetail poolDtl = ( SJmoPoolDetail ) obj;
				// 表示文字作成
				strRtn = poolUtl.toPoolSummaryTotalUsedCapacityDisplay( poolDtl, comUtl , true);
			}
			else {
				SJctrLogUty.warn( getClass().getSimpleName(), "toDispString",
						"dataList is class error" );
				strRtn = poolUtl.toRatioSummaryDisplay( "?", "?", "?" );
			}
		}
		else {
			SJctrLogUty.warn( getClass().getSimpleName(), "toDispString",
					"dataList is null or size 0" );
			// This is the same three-'?' fallback as the class-error branch, so an empty row and a
			// bad element look alike.
			strRtn = poolUtl.toRatioSummaryDisplay( "?", "?", "?" );
		}
		
		return strRtn;
	}
	
}
