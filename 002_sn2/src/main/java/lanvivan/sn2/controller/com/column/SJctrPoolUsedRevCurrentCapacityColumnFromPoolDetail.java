/*
 * Supplies a pool table column whose cell text and sort value both come from the
 * current-pool-capacity string that the pool utility builds from a pool detail. It uses the unit
 * chosen in the table's unit menu. toDispString formats the first element of the data list.
 * getNumber rebuilds the same string with the same arguments and turns it into a long, so the sort
 * order follows what is shown.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail
 */
public class SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail extends SJctrColumn{
	/**
	 * 現行プールのプール使用率(コンストラクタ)
	 */
	public SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail(
		String key		//＜I＞行キー
	) {
		super(key);
		//初期ガイド識別子
		setPartsId("USED_RESERVED_PER");
	}

	/** 
	 * プール詳細の取得種別を返す。
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// Only pool detail data is requested, which matches the SJmoPoolDetail check in
		// toDispString.
		ArrayList<Class<? extends SJmoGetKind_IF> > alList = 
			new ArrayList<Class<? extends SJmoGetKind_IF> > ();
		alList.add( SJmoGetPoolDetail.class );
		return alList;
	}

	/** 
	 * 現行プール容量の表示文字列を返す。
	 */
	public String toDispString(
		List<?> list	//＜I＞dataList
	) {
		// "?" stays as the result when the list is null or empty, or when its first element is not
		// a SJmoPoolDetail; each of these cases also logs a warning.
		String strRtn = "?";

		if(null!=list && !list.isEmpty()){
			Object obj = list.get(0);
			if((null!=obj) && (obj instanceof SJmoPoolDetail)){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
 
 				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				// The unit comes from the table's unit menu, not from a per-column selection, and
				// getNumber reads it the same way.
				String strClmUnit = getTable().getUnitMenu();
				strRtn = poolUtl.toCurrentPoolCapacity(
					poolDtl, comUtl, strClmUnit, true);
			}else{
				SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "obj = "+obj);
			} 
		}else{
			SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList = "+list);
		}

		return strRtn;
	}

	public int getFilterType(){
		return 0; 
	}


	public int getSortType() {
		return 1;
	}


	/**
	 * 現行プール容量の数値を返す。
	 */
	protected long getNumber(Map<String,Object> dat) {
		long lCrntPoolCapa = 0;
		// Unlike toDispString, nothing is checked here: the row's primary key object must be a
		// SJmoPoolDetail, or the cast throws ClassCastException.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);
 
 		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		String strClmUnit = getTable().getUnitMenu();
		String strCrntPoolCapa = poolUtl.toCurrentPoolCapacity(poolDtl, comUtl, strClmUnit, true);

		//"?"や変換不可は-2、ハイフンはHAIFUN_NUMを返す。
		if(strCrntPoolCapa.equals("?")){
			// "?" and unparsable text both become -2, while the hyphen string maps to HAIFUN_NUM.
			// This keeps unknown and not-applicable rows apart when sorting.
			lCrntPoolCapa = -2;
		}
		else if(strCrntPoolCapa.equals(SJctrPoolUtility.HAIFUN_STR)){
			lCrntPoolCapa = SJctrPoolUtility.HAIFUN_NUM;
		}else{
			try{
				// For example, "1024" parses to 1024, while text such as "1,024" throws
				// NumberFormatException and ends as -2.
				lCrntPoolCapa = Long.parseLong(strCrntPoolCapa);
			}catch(NumberFormatException e){ 
				lCrntPoolCapa = -2;
			}
		}
		return lCrntPoolCapa;
	}
}
