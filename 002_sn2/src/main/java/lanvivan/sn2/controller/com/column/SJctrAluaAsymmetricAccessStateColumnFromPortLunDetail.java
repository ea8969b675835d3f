/*
 * Defines the column that shows the ALUA asymmetric access state, with parts id ASY_ACC_STAT,
 * filter type 3 and port-LUN info as the requested model. toDispString hands the first element of
 * its data list, a port-LUN detail, to the port utility's ALUA state display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ALUAのAsymmetric Access Stateの状態を表示するカラム。
 */
public class SJctrAluaAsymmetricAccessStateColumnFromPortLunDetail extends SJctrColumn {
	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrAluaAsymmetricAccessStateColumnFromPortLunDetail(String key) {
		super(key);	
		setPartsId("ASY_ACC_STAT");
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
	 * 利用するモデルの取得。
	 * 
	 * @return 利用するモデルのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list 
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		list.add(SJmoGetPortLunInfo.class);
		
		return list;
	}
	
	/**
	 * ハッシュの内容からデータを解決し、表示する文字列を返す。
	 * データリストにはポート-LUN詳細が直接渡される。
	 * 
	 * @param dataList モデルデータのリスト
	 * @return 文字列
	 */
	public String toDispString(List<?> dataList) {	
		SJmoPortLunDetail portLunDetail = null;
		
		// Null or empty data passes null to the display instead of failing.
		if(dataList != null && dataList.size() > 0){
			portLunDetail = (SJmoPortLunDetail)dataList.get(0);
		}
		
		SJctrPortUtility util = getTable().getComUtility().getPortUtility(); 
 		return util.toAluaStateDisplay(portLunDetail);
	}
	
}
