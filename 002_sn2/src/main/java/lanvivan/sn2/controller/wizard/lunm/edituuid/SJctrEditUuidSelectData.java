/*
 * Keeps the port LUN info list chosen for UUID editing; it stays null until setData receives a
 * list whose first port has at least one LUN.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

public class SJctrEditUuidSelectData {
	
	/** UUID編集対象LUデータ */
	public static final String KEY_EDIT_UUID_SELECT_DATA = "EDIT_UUID_SELECT_DATA";
	
	/** ポート LUN情報リスト */
	List<SJmoPortLunInfo> mPortLunInfoList = null ;
	
	/**コンストラクタ*/
	public SJctrEditUuidSelectData(){}
	
	/**
	 * UUID編集対象LU情報リストを設定します。
	 * @param portLunInfoList ポートごとのLU情報リスト
	 */
	public void setData(List<SJmoPortLunInfo> portLunInfoList){
		if(portLunInfoList == null || portLunInfoList.size() == 0){
			return ;
		}
		SJmoPortLunInfo portLunInfo = portLunInfoList.get(0);

		ArrayList<SJmoPortLunDetail> lunDetailList = portLunInfo.getAlPortLun();
		// Only the first port's LUN list is checked: if it is empty the call changes nothing, even
		// when later ports have LUNs.
		if(lunDetailList.size() > 0){
			mPortLunInfoList = new ArrayList<SJmoPortLunInfo>();
			mPortLunInfoList = portLunInfoList;
		}
	}

	/**
	 * UUID編集対象LU情報リストを取得します。
	 * 
	 * @return UUID編集対象LU情報リスト
	 */
	public List<SJmoPortLunInfo> getPortLunInfoList() {
		return mPortLunInfoList;
	}
}
