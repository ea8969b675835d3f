/*
 * Table column that shows the page status of each LDEV row. getNeedModelData uses the row's
 * SJmoLdevDetail to binary-search the HDP relation list and returns the single matching relation,
 * if there is one. toDispString reads only the first element and passes it to the pool utility's
 * toPageStatusDisplay. Each failure path logs a warning and ends in "?": wrong index type, a
 * missing or empty relation list, no match, or an element of the wrong type.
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

/**
 *
 *  本テーブルの関連モデルのを取得するためのキーにSJmoLdevDetailクラスを使用し、
 *  ページ状態を表示するテーブルカラムを提供するクラス.<br>
 */
public class SJctrPageStatusFromLdevDetailColumn
									extends SJctrColumn{

	/**
	 * コンストラクタ.
	 *
	 * @param key このカラムにセットしたいカラム名に対応するキー
	 */

	public SJctrPageStatusFromLdevDetailColumn(String key){
		super(key);
	}

	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("PAGE_STATUS"));
	}

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){

        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);

		alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);

        return alList;
    }

    public List<?> getNeedModelData(Object index , Map<Class<?> , List<?>> modelData){

        ArrayList<SJmoHDPRelation> retList = new ArrayList<SJmoHDPRelation>();

        if(null != index && index instanceof SJmoLdevDetail){

            SJmoLdevDetail idxLdevDetail = (SJmoLdevDetail)index;

			// The list must be sorted so that calling each relation's compareTo with an
			// SJmoLdevDetail gives ascending order, as binarySearch requires.
			List<SJmoHDPRelation> hdpRelList = (List<SJmoHDPRelation>)modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
			if(null != hdpRelList && 0 != hdpRelList.size()){

				// A negative result means this LDEV has no relation, so an empty list is returned
				// and the cell shows "?".
				int iHDPRelIdx = Collections.binarySearch(hdpRelList , idxLdevDetail);

				if(0 <= iHDPRelIdx){
					SJmoHDPRelation hdpRel = hdpRelList.get(iHDPRelIdx);
					retList.add(hdpRel);
				}else{
					SJctrLogUty.warn(this.getClass().getSimpleName() , "getNeedModelData" , "SJmoHDPRelation is not found");
				}


			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName() , "getNeedModelData" , "SJmoHDPRelation List is null or size 0");
			}
        }else{
            SJctrLogUty.warn(this.getClass().getSimpleName() , "getNeedModelData" , "index is null or Class Error");
        }

        return retList;

    }

    public String toDispString(List<?> dataList){

    	// Every branch below overwrites this empty string, so callers never receive it.
    	String strRtn = "";

    	if(null != dataList && 0 != dataList.size()){
    		// Only index 0 is read, which matches getNeedModelData returning at most one relation.
    		Object obj = dataList.get(0);
    		if(obj instanceof SJmoHDPRelation){
    			SJmoHDPRelation hdpRel = (SJmoHDPRelation)obj;
    			SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();
    			strRtn = poolUtl.toPageStatusDisplay(hdpRel);
    		}else{
    			SJctrLogUty.warn(this.getClass().getSimpleName() , "toDispString" , "dataList is class error");
    			strRtn = "?";
    		}
    	}else{
    		SJctrLogUty.warn(this.getClass().getSimpleName() , "toDispString" , "dataList is null or size 0");
    		strRtn = "?";
    	}

        return strRtn;

    }

    public  int getFilterType() {
    	return 3;
    }

}
