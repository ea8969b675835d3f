/*
 * Shows a pool's basic capacity after shrinking, for a row keyed by a pool-vol detail. On first
 * use, getNeedModelData fills four cached lists: LDEV details from the shrink wizard's original
 * list, PG and VDEV details, and every pool-vol info from the first original pool-vol detail. It
 * keeps these for later calls, then returns the row's pool detail followed by that row's pool-vol
 * infos. toDispString splits that list back into the pool detail and the pool-vol infos and passes
 * them, with the cached lists, to the pool utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.shrinkpool.SJctrShrinkPoolSubWizard;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * Pool縮小後基本容量のカラム
 *
 */
public class SJctrPoolBasicCapaAfterShrinkingColumnFromPoolVolDetail extends SJctrColumn {

	/** LDEV情報 */
	List<SJmoLdevDetail> ldevDetailList = null;
	/** PG情報 */
	List<SJmoPgDetail> pgDetailList = null;
	/** 外部VOL情報 */
	List<SJmoVdevDetail> vdevDetailList = null;
	/** 全てのPOOLVOLリスト */
	List<SJmoPoolVolInfo> allPoolVolInfoList = null;

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolBasicCapaAfterShrinkingColumnFromPoolVolDetail(String key) {
		super(key);
		setScreenId("POOL");
		setPartsId("AFTER_SHRINKING");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		alList.add(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
		alList.add(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);

		return alList;
	}


	/**
	 * @inheritDoc
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		if (this.ldevDetailList == null) {
			// LDEV details are read under the shrink wizard's original-list key, not under the
			// LDEV kind listed in getNeedModelKind.
			this.ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST);
		}
		if (this.pgDetailList == null) {
			this.pgDetailList = (List<SJmoPgDetail>)modelData.get(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
		}
		if (this.vdevDetailList == null) {
			this.vdevDetailList = (List<SJmoVdevDetail>)modelData.get(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
		}
		if (this.allPoolVolInfoList == null) {
			List<SJmoPoolVolDetail> poolVolDetailList = (List<SJmoPoolVolDetail>)modelData.get(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST);
			// The original pool-vol list must be present. When it is empty, the method returns an
			// immutable empty list before the index is checked and leaves allPoolVolInfoList null,
			// so the next call tries again. The three lists above stay cached.
			if (poolVolDetailList.isEmpty()) {
				return Collections.emptyList();
			}
			SJmoPoolVolDetail poolVolDetail = poolVolDetailList.get(0);
			this.allPoolVolInfoList = poolVolDetail.getAlPoolInfo();
		}
		ArrayList<Object> retList = new ArrayList<Object>();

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
		// pool-vol detail. On a match, the result is the pool detail followed by all of the
		// index's pool-vol infos, so a row with two infos gives a three-element list.
		iPoolDetailIdx = Collections.binarySearch(poolDetailList, idxPoolVolDetail);

		if (0 <= iPoolDetailIdx){

			SJmoPoolDetail poolDetail = poolDetailList.get(iPoolDetailIdx);

			retList.add(poolDetail);

			List<SJmoPoolVolInfo> poolVolInfoList = idxPoolVolDetail.getAlPoolInfo();
			retList.addAll(poolVolInfoList);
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

		// 引数の検証
		if (null == dataList || 0 == dataList.size()) {
			return strRtn;
		}

		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		List<SJmoPoolVolInfo> poolVolInfList = new ArrayList<SJmoPoolVolInfo>();
		// A later SJmoPoolDetail replaces an earlier one, pool-vol infos are collected in list
		// order, and nulls and other types are skipped. If no pool detail appears, a new empty one
		// is passed on.
		for (int iListCnt = 0; iListCnt < dataList.size(); iListCnt++) {
			Object obj = dataList.get(iListCnt);
			if (null != obj && obj instanceof SJmoPoolDetail) {
				poolDtl = (SJmoPoolDetail)obj;
			} else if (null != obj && obj instanceof SJmoPoolVolInfo) {
				SJmoPoolVolInfo poolVolInf = (SJmoPoolVolInfo)obj;
				poolVolInfList.add(poolVolInf);
			}
		}

		// The four cached lists are still null here if getNeedModelData has not run.
		strRtn = poolUtl.toPoolBasicCapaAfterShrinkingDisplay(poolDtl, comUtl, poolVolInfList,
				this.ldevDetailList, this.pgDetailList, this.vdevDetailList, this.allPoolVolInfoList);
		return strRtn;
	}
}
