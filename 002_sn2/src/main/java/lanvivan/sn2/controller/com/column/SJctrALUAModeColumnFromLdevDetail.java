/*
 * Defines a table column that shows the ALUA mode of an LDEV, with filter type 3, sort type 0 and
 * a label from the ALUA_MODE guidance entry. It requests LDEV detail model data and formats the
 * first element of its data list through the CVS utility's ALUA mode display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ALUAのモードを表示するカラム。
 */
public class SJctrALUAModeColumnFromLdevDetail extends SJctrColumn {

	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrALUAModeColumnFromLdevDetail(String key) {
		super(key);
	}
	
	/**
	 * フィルター種別の取得。
	 * 
	 * @return フィルター種別
	 */
	public int getFilterType() {
		return 3;
	}
	
	/**
	 * 以下の各項目内容をガイダンスから取得する。
	 * setLabel
	 * 
	 * @param util ユーティリティ。
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		
		setLabel(util.getGuidance("ALUA_MODE"));
	}

	/**
	 * ソートタイプの取得。
	 * 
	 * @return ソートタイプ
	 */
	public int getSortType() {
		return 0;
	}
	
	/**
	 * 利用するモデルの取得。
	 * 
	 * @return 利用するモデルのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list 
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		// LDEV detail is the only model this column requests.
		list.add(SJmoGetLdevDetail.class);
		
		return list;
	}
	
	/**
	 * ハッシュの内容からデータを解決し、表示する文字列を返す。
	 * データリストにはLDEV詳細が直接渡される。
	 * 
	 * @param dataList モデルデータのリスト
	 * @return 文字列
	 */
	public String toDispString(List<?> dataList) {
		SJctrComUtility util = getTable().getComUtility();
		// A null or empty data list shows "?"; otherwise only the first element is used, and it
		// must be an SJmoLdevDetail.
		String rtn = "?"; 
		if(dataList != null && dataList.size() > 0) {
			SJmoLdevDetail ldev = (SJmoLdevDetail)dataList.get(0);	
			rtn = util.getCVSUtility().getALUAModeDisplay(ldev);
		}	
		return 	rtn;	
	}
	
}
