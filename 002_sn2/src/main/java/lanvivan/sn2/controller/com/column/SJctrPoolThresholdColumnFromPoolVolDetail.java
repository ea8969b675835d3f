/*
 * Shows a pool's warning threshold on rows indexed by SJmoPoolVolDetail, finding the matching
 * SJmoPoolDetail in the model data by binary search. getNeedModelData saves the model map in
 * m_ModelData and returns the matched pool detail. toDispString formats that detail through the
 * table's SJctrPoolUtility. getNumber repeats the same search on the saved map to get a sort key,
 * so getNeedModelData must have run before getNumber.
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

public class SJctrPoolThresholdColumnFromPoolVolDetail extends SJctrColumn{
	/**
	 * Holds the model map from the most recent getNeedModelData call; getNumber reads it, and it
	 * stays null until that first call.
	 */
	private Map<Class<?>, List<?>> m_ModelData;

	public SJctrPoolThresholdColumnFromPoolVolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("THRESHOLD_WARNING"));
	}

	/**
	 * 必要なDataObjectを取得
	 * @return
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}

	/**
	 * 表示に必要なDataObjectのListを取得
	 * @param index
	 * @param modelData
	 * @return
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		ArrayList<SJmoPoolDetail> retList = new ArrayList<SJmoPoolDetail>();
		m_ModelData = modelData;
		if(null != index && index instanceof SJmoPoolVolDetail){
			SJmoPoolVolDetail idxPoolVolDetail =(SJmoPoolVolDetail)index;
			List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
			if(null!=poolDetailList && 0!=poolDetailList.size()){
				// Collections.binarySearch compares the SJmoPoolVolDetail key with each pool
				// detail, so the list must already be sorted in that same ordering. A negative
				// result means there is no match; it is logged and the returned list stays empty.
				int iPoolDetailIdx = Collections.binarySearch(poolDetailList, idxPoolVolDetail);
				if(0 <= iPoolDetailIdx ){
					SJmoPoolDetail poolDetail = poolDetailList.get(iPoolDetailIdx);
					retList.add(poolDetail);
				}else{
					SJctrLogUty.warn(this.getClass().getSimpleName(),"getNeedModelData","SJmoPoolDetail is not found");
				}
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(),"getNeedModelData","SJmoPoolDetail List is null or size 0");
			}
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"getNeedModelData","index is null or Class Error");
		}
		return retList;
	}

	/**
	 * 表示用文字列を作成
	 * @param dataList
	 * @return
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		// An empty list, such as getNeedModelData returns when no pool matched, is logged and
		// shown as "?".
		if(null!=dataList && 0!=dataList.size()){
			Object obj = dataList.get(0);
			if(obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toPoolWarningThresholdDisplay(poolDtl);
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(),"toDispString","dataList is class error");
				strRtn = "?";
			}
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"toDispString","dataList is null or size 0");
			strRtn = "?";
		}
		return strRtn;
	}


	@Override
	public int getFilterType(){
		return 0;
	}

	@Override
	public int getSortType(){
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat){
		// The sort value is -1 whenever the pool list is missing or empty or holds no match;
		// otherwise it is the raw getPoolThreshold() value. Unlike the pool-detail threshold
		// column, no placeholder text is checked here.
		long lPoolThreshold =-1;
		SJmoPoolDetail poolDtl;
		SJmoPoolVolDetail poolVolDtl = (SJmoPoolVolDetail) this.getPrimaryKeyObject(dat);
		// m_ModelData must already have been set by a getNeedModelData call, since it is
		// dereferenced here without a null check.
		List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)m_ModelData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if(null != poolDetailList && 0 !=poolDetailList.size()){
			int iPoolDetailIdx = Collections.binarySearch(poolDetailList, poolVolDtl);
			if(0 <= iPoolDetailIdx){
				poolDtl = poolDetailList.get(iPoolDetailIdx);
				lPoolThreshold = poolDtl.getPoolThreshold();
			}
		}
		return lPoolThreshold;
	}

}
