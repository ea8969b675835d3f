/*
 * Shows a pool's basic capacity before shrinking, for a row keyed by a pool-vol detail.
 * getNeedModelData finds the matching pool detail in the pool-detail list by binary search and
 * returns a list holding that one record or none. toDispString formats the first element through
 * the pool utility. Unlike the after-shrinking column, it keeps no state between calls.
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

/**
 * Pool縮小前基本容量のカラム
 *
 */
public class SJctrPoolBasicCapaBeforeShrinkingColumnFromPoolVolDetail extends SJctrColumn {
	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolBasicCapaBeforeShrinkingColumnFromPoolVolDetail(String key) {
		super(key);
		setScreenId("POOL");
		setPartsId("BEFORE_SHRINKING");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

		return alList;
	}


	/**
	 * @inheritDoc
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){

		ArrayList<SJmoPoolDetail> retList = new ArrayList<SJmoPoolDetail>();

		//引数のチェック
		if( null == index || false == (index instanceof SJmoPoolVolDetail)){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
			return retList;
		}

		SJmoPoolVolDetail idxPoolVolDetail = (SJmoPoolVolDetail)index;

		//Poolのデータを取得する
		List<SJmoPoolDetail>	poolDetailList = (List<SJmoPoolDetail>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if(null == poolDetailList || 0 == poolDetailList.size()){
			//Poolリストのデータが取れなければ終了
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "SJmoPoolDetail List is null or size 0");
			return retList;
		}
		int iPoolDetailIdx;

		// The pool-detail list must be sorted on the comparison its elements make against a
		// pool-vol detail; a negative index means no match.
		iPoolDetailIdx = Collections.binarySearch(poolDetailList, idxPoolVolDetail);

		if (0 <= iPoolDetailIdx){

			SJmoPoolDetail poolDetail = poolDetailList.get(iPoolDetailIdx);

			retList.add(poolDetail);
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "SJmoPoolDetail is not found");
		}

		return retList;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {

		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

		//戻り値用文字列
		String strRtn = poolUtl.toRatioSummaryDisplay("?", "?", "?");

		if(null == dataList || 0 == dataList.size()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			return strRtn;
		}else{
			Object obj = dataList.get(0);
			if(obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;

				strRtn = poolUtl.toPoolBasicCapaBeforeShrinkingDisplay(poolDtl, comUtl);
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
			}
		}

		return strRtn;
	}
}
