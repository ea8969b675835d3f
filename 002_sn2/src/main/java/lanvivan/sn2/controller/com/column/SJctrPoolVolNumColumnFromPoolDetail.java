/*
 * Supplies a pool column that shows how many pool volumes a pool has. The display text is built by
 * the pool utility from the first SJmoPoolDetail in the data list. Sorting uses the raw count from
 * the row's primary key object, independent of the formatted text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * SJctrPoolVolNumColumnFromPoolDetail
 * 
 * [概要]設定されたプールボリュームの数(カラム)
 */
public class SJctrPoolVolNumColumnFromPoolDetail extends SJctrColumn{
	/**
	 * コンストラクタ
	 */
	public SJctrPoolVolNumColumnFromPoolDetail(
		String key		//＜I＞行キー
	) {
		super(key);
	}

	/**
	 * 初期ガイド情報設定
	 */
	public void initGuidance(
		SJctrComUtility	com
	){
		super.initGuidance(com);
		// The label is set after the parent's guidance, so it replaces any label the parent set.
		setLabel( com.getGuidance("NUMBER_OF_PL_VOLS") );
	}

 	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF> > alList =  
			new ArrayList<Class<? extends SJmoGetKind_IF> >();
		alList.add( SJctrPoolUtility.KEY_CLASS_POOL_DETAIL );
		return alList;
		
	}  

	@Override
	/**
	 * プールボリューム数の表示文字列を返します。
	 */
	public String toDispString(
		List<?> list	//＜I＞dataList
	) {
 		String strRtn = "";
		
		// A null or empty list, or a first element that is not a SJmoPoolDetail, gives "?" and
		// logs a warning.
		if(( null == list) || (0 == list.size())) {
			SJctrLogUty.warn(
				getClass().getSimpleName(),
				"toDispString",  
				"dataList is null or size 0");
			strRtn = "?";
		}else{
			Object obj =  list.get(0);
			if(obj instanceof SJmoPoolDetail ) {
 
			 	SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		 				
				strRtn = poolUtl.toPoolVolNumDisplay(poolDtl, comUtl, false);
			
			}else{
				SJctrLogUty.warn(
						getClass().getSimpleName(),
						"toDispString",  
						"dataList is class error");
								
				strRtn =  "?";
			} 
		 
		}
 
		return strRtn;
	}

	public int getFilterType(){
		return 0;
	}

	public int getSortType(){
		return 1;
	}
  
	protected long getNumber(Map<String,Object> dat){ 
		// No null or type check is made: the primary key object must be a SJmoPoolDetail, or the
		// cast throws.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat); 
		long lPoolVolNum = poolDtl.getPoolVolNum();
		return lPoolVolNum;
	}
}
