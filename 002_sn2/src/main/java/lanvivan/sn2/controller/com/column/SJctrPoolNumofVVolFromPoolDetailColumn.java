/*
 * Number-of-virtual-volumes column for pool rows. getNeedModelData gathers the row's pool detail
 * plus the HDP relation entry found for that pool. toDispString picks those objects out by type
 * and formats the count for pool kind 2, shows a hyphen for kind 8, and "?" for anything else.
 * getNumber repeats both steps on the table's basic data map, so the sort value follows the
 * displayed text.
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
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール仮想ボリューム数セルデータ取得クラス
 * 
 */
public class SJctrPoolNumofVVolFromPoolDetailColumn  extends SJctrColumn {

	public SJctrPoolNumofVVolFromPoolDetailColumn(String key)
	{
		super(key);
	}
	
	@Override
    public void initGuidance(SJctrComUtility util)
    {
    	super.initGuidance(util);
        setLabel(util.getGuidance("NUMBER_OF_VVOLS"));
    }

    /** 
     * カラムに必要なデータ種別のリストを取得します。
     * @return Class<? extends SJmoGetKind_IF> カラムに必要なデータ種別のリスト
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    	alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
    	alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
        return alList;
    }

    /** 
	 * カラムに表示するデータに必要なKeyとModelデータを取得します。
	 * KeyとModelデータを返します。（idx）
	 * @param index Model情報のインデックス（Key主としたいModelのリスト）
	 * @param modelData プール一覧表示データ
	 * @return 仮想ボリューム数に必要なModelDataのリスト
	 */
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
    	// The pool detail goes in first, and the HDP relation is appended only when found, so the
    	// list holds zero, one or two elements.
    	ArrayList retList = new ArrayList();
    	if(null != index && index instanceof SJmoPoolDetail) {
    		SJmoPoolDetail idxPoolDetail = (SJmoPoolDetail)index;
    		retList.add(idxPoolDetail);

    		// Unchecked cast: the list stored under the HDP relation key is taken to hold
    		// SJmoHDPRelationByPool entries.
    		List<SJmoHDPRelationByPool> hdpRelList = (List<SJmoHDPRelationByPool>)modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
    		if(null == hdpRelList || 0 == hdpRelList.size()) {
    			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "SJmoHDPRelationByPool List is null or size 0");
    		} else {
   				// The binary search compares HDP relation entries against a pool detail, so the
   				// list must be sorted consistently with that comparison. On a miss only the pool
   				// detail is returned.
   				int iHDPRelIdx = Collections.binarySearch(hdpRelList, idxPoolDetail);
    			if(0 <= iHDPRelIdx) {
    				SJmoHDPRelationByPool hdpRel = hdpRelList.get(iHDPRelIdx);
    				retList.add(hdpRel);
    			} else {
    				SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "SJmoHDPRelationByPool is not found");
    			}
    		}
    	} else {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
    	}
    	return retList;
    }

    /** 
     * データのリストから表示文字列を取得します。
     * @param dataList
     */
    public String toDispString(List<?> dataList)
    {
    	String strRtn = "?";
    	// Blank objects are the defaults, so a list lacking an HDP relation still passes an empty
    	// SJmoHDPRelationByPool to the formatter.
    	SJmoPoolDetail poolDtl = new SJmoPoolDetail();
    	SJmoHDPRelationByPool hdpRlt = new SJmoHDPRelationByPool();
		if (null == dataList || 0 == dataList.size())
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
		}
		else
		{

			// Elements are matched by type, not position. If a type appears twice, the later
			// element wins.
			for(int iListCnt = 0; iListCnt < dataList.size(); iListCnt ++) {
				
				Object obj = dataList.get(iListCnt);
				if((null != obj) && (obj instanceof SJmoPoolDetail)) {
					poolDtl = (SJmoPoolDetail)obj;
				} else if((null != obj) && (obj instanceof SJmoHDPRelationByPool)) {
					hdpRlt = (SJmoHDPRelationByPool)obj;
				}

			}
			
			// Kind 2 is formatted from the HDP relation, kind 8 becomes a hyphen, and any other
			// kind keeps "?".
			if(poolDtl.getPoolKind() == 2) {
				SJctrComUtility comUtl = this.getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				strRtn = poolUtl.toNumOfVVolDisplay(hdpRlt);
			} else if (poolDtl.getPoolKind() == 8) {
				strRtn = SJctrPoolUtility.HAIFUN_STR;
			}
			
		}
    	return strRtn;
    }

	/** 
	 * 使用するフィルターの種類を取得します。
     * @return フィルター種類
	 */
	public int getFilterType() {
		return 0;
	}

	/** 
     * 使用するソートの種類を取得します。
     * @return ソート種類
     */
    public int getSortType()
    {
        return 1;
    }

	/** 
     *  ソートを行う為の数値に変換して返します。 
	 * @param dat データ行（ソート対象選択行）
	 * @return ソートを行う為の数値
	 */
	protected long getNumber(Map<String, Object> dat) {

		List dpList = null;
		Map basicMap = null;

		long lRtn = 0;

		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		
		basicMap = this.getTable().getBasicDataMap();
		// The same lookup as display is rebuilt from the table's basic data map, so sorting and
		// display agree.
		dpList = this.getNeedModelData(poolDetail, basicMap);
		
		String strRtn = this.toDispString(dpList);

		// These checks use ==, so they match only because toDispString returns the HAIFUN_STR
		// constant itself or the same interned "?" literal.
		if(strRtn == SJctrPoolUtility.HAIFUN_STR) {
			
			lRtn = SJctrPoolUtility.HAIFUN_NUM;
		} else if(strRtn == "?") {
			
			// -2 is the sort value for rows whose count is unknown.
			lRtn = -2;
		} else {

			// Any other text must be a plain decimal count; parseLong throws NumberFormatException
			// otherwise.
			lRtn = Long.parseLong(strRtn);
		}
		
		return lRtn;
	}

}
