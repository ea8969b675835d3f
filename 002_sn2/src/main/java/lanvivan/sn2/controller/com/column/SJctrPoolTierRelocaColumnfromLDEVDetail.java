/*
 * Shows tier relocation text under the "TIER_RELOCATION" guidance header for rows indexed by
 * SJmoLdevDetail. getNeedModelKind requests pool detail, LDEV detail and HDP relation data.
 * getNeedModelData finds the row's SJmoHDPRelation by binary search in the HDP relation list.
 * toDispString passes that relation, the pool detail list from the table's basic data map, and the
 * SJctrComUtility to SJctrPoolUtility.toTierRelocationDisplay to build the text.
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
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrPoolTierRelocaColumnfromLDEVDetail extends SJctrColumn{
	private Map<Class<?>, List<?>> m_ModelData;

	public SJctrPoolTierRelocaColumnfromLDEVDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("TIER_RELOCATION"));
	}

	/**
	 * 必要なDataObjectを取得
	 * @return
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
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
		m_ModelData = modelData;
		ArrayList<SJmoHDPRelation> retList = new ArrayList<SJmoHDPRelation>();
		if(null != index && index instanceof SJmoLdevDetail){
			SJmoLdevDetail idxLdevDetail =(SJmoLdevDetail)index;
			List<SJmoHDPRelation> hdpRelList = (List<SJmoHDPRelation>)modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
			if(null!=hdpRelList && 0!=hdpRelList.size()){
				// The HDP relation list must be sorted in the ordering used to compare its entries
				// with a SJmoLdevDetail. A negative index means this LDEV has no relation; that
				// case is logged and the returned list stays empty.
				int iHDPRelIdx = Collections.binarySearch(hdpRelList, idxLdevDetail);
				if(0 <= iHDPRelIdx ){
					SJmoHDPRelation hdpRel = hdpRelList.get(iHDPRelIdx);
					retList.add(hdpRel);
				}else{
					SJctrLogUty.warn(this.getClass().getSimpleName(),"getNeedModelData","SJmoHDPRelation is not found");
				}
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(),"getNeedModelData","SJmoHDPRelation List is null or size 0");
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
		// The pool detail list is taken from the table's basic data map, because dataList carries
		// only the HDP relation.
		List pooldetail = (List)this.getTable().getBasicDataMap().get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		// Both lists must be non-empty. If either one is null or empty, control goes to the "?"
		// branch, whose warning text names only dataList.
		if(null!=dataList && 0!=dataList.size() && null!=pooldetail && 0!=pooldetail.size()){
			Object Obj = dataList.get(0);
			if(Obj instanceof SJmoHDPRelation){
				SJctrComUtility comUtl = getTable().getComUtility();
				SJmoHDPRelation dhpRel = (SJmoHDPRelation)Obj;
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toTierRelocationDisplay(pooldetail, dhpRel, comUtl);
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
		return 3;
	}

}
