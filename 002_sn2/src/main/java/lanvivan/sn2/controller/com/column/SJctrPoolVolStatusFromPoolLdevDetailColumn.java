/*
 * Supplies a pool-volume status column whose cells carry both an icon code and a label.
 * createCellObject builds a SJctrDataObject that holds the status icon under "COM_ICON" and the
 * toDispString text under "label". getString later reads that label back from the row map under
 * the column's full path key, so it depends on that cell object having been stored first.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

/**
 * SJctrPoolVolStatusFromPoolLdevDetailColumn
 * 
 * プールボリュームの状態(カラム)
 */
public class SJctrPoolVolStatusFromPoolLdevDetailColumn extends SJctrColumn{
	/**
	 * コンストラクタ
	 */
	public SJctrPoolVolStatusFromPoolLdevDetailColumn (
		String key		//＜I＞行キー
	) {
		super(key);
		//アイコン表示付きカラム
		setItemInfo(1);
	}

	/**
	 * 初期ガイド情報設定
	 */
	public void initGuidance(
		SJctrComUtility	com
	){
		super.initGuidance(com);
		setLabel(com.getGuidance("STATUS"));
	}
 
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList =
			new ArrayList<Class<? extends SJmoGetKind_IF>> ();
		alList.add( SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL );
		return alList;
	}

	/**
	 * アイコンとラベルを持つDataObjectをセルオブジェクトとして返す。
	 */
	public Object createCellObject(
		List<?> list // 列位置と同じ値をもつ子孫列リスト１
	){  
		SJctrDataObject retDataObj = new SJctrDataObject();

		//＜１＞アイコン
 		Object obj =  list.get(0);
		// Unlike toDispString, nothing is checked here: the list must be non-empty and start with
		// a SJctrPoolLdevDetail, or the cast or get throws.
		SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail)obj;
		SJmoPoolVolInfo poolVolInfo = poolLdevDtl.getPoolVolInfo();
		SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
		int iStatIcon = poolUtl.toPoolVolStatusIconDisplay(poolVolInfo);
		retDataObj.setData("COM_ICON", iStatIcon);
		//＜２＞ラベル
		String strDisp = toDispString(list);
		// The label reuses toDispString, so the text matches what the column displays without the
		// icon.
		retDataObj. setData("label", strDisp);

		return retDataObj;
	}

	/* 
	 * プールボリュームの状態の表示文字列を返します。
	 */  
	public String toDispString(
		List<?> list	//＜I＞dataList
	) {
		String strRtn = "";
		// A null or empty list, or a first element of another class, gives "?" and logs a warning.
		if(( null == list) || (0 == list.size())) {
			SJctrLogUty.warn(
				getClass().getSimpleName(),
				"toDispString",  
				"dataList is null or size 0");
			strRtn = "?";
		}else{
			Object obj =  list.get(0);
			if( obj instanceof SJctrPoolLdevDetail ) {
				SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail)obj;
				SJmoPoolVolInfo poolVolInf = poolLdevDtl.getPoolVolInfo();
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toPoolVolStatusDisplay(poolVolInf);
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
	 
	/**
	 * 行のセルオブジェクトからラベル文字列を返す。
	 */
	public String getString(Map<String,Object> dat) {
		String strDisp = "";
		if(null!=dat){ 
			// A non-null row map must hold a SJctrDataObject under this column's key, or the cast
			// or the getData call fails; a null map gives an empty string.
			SJctrDataObject dataObj = (SJctrDataObject)dat.get(getMyFullPathKey());
			strDisp = (String)dataObj.getData("label");
		}
		return strDisp;
	}
	
	public int getFilterType(){
		return 3;
	}
}
