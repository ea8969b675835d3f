/*
 * Data controller for the expand confirmation screen. It passes its resource ID to the base class,
 * registers the confirmation table model under "COM_TABLE", and registers an anonymous model under
 * "COM_CHILD" that hands out any pending warning. getConfirmData reads the cached confirmation
 * data by KEY_CLASS_EXPANDVVOLCONFIRMDATA and returns it in a map keyed by that class's name. When
 * the cache is null or empty, it logs a warning and returns an empty map.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVVOLConfirmData;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.model.SJctrExpandVVOLConfirmTableModel2;

/**
 *	VVOL拡張ウィザードの確認画面用のデータコントローラ
 *
 */
public class SJctrExpandVVOLConfirmDC extends SJctrConfirmDataController implements SJctrHDPDef {

	/**
	 * Warning waiting for the message area; null means there is none to show.
	 */
	private SJctrRelatedDispDataObject _WarningMsg = null;
	/**
	 *	コンストラクタ<br>
	 *	コンストラクタでは、管理しているモデルクラスのマッピングを行う。<br>
	 *	マッピング方法は、モデル名 と コントローラのデータモデル を対にして登録する。<br>
	 *	また、メッセージ表示部に関しては common としてモデルに登録する。
	 * 	@throws SJcException\n
	 *					基底クラスで生成した例外
	 */
	public SJctrExpandVVOLConfirmDC() throws SJcException {
		super(17827167);					// 表示IDに対し、自コントローラが実装するリソースIDを渡す。
		initDataModel();															// 各種モデル(自身がもつリストを処理するモデル)を生成・登録する。
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel(){			// 自コントローラにて検知した警告情報などを表示するためのモデルを登録する。
    		public Object getDataObject(SJctrDataObject inputObject){ // 保持している警告メッセージを一度だけ返す。
    			ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
    			if( _WarningMsg != null ){
    				retList.add(_WarningMsg);
    				// Because the field is cleared after use, a second request returns an empty
    				// list until a new warning is stored.
    				_WarningMsg = null;
    			}
    			return retList;																// リストを返す。
    		}
    	});
	}
	
	/**
	 *	各リストに対するデータモデルを登録するメソッド<br>
	 *
	 */
	private void initDataModel() {
		addDataObjectModel("COM_TABLE", new SJctrExpandVVOLConfirmTableModel2());
	}

	public Map<String,List<?>>getConfirmData(){
		Map<String,List<?>>map = new HashMap<String,List<?>>();
		
		List<?> confirmDataList  = getCache(KEY_CLASS_EXPANDVVOLCONFIRMDATA);
		
		if ( (confirmDataList == null) || (confirmDataList.size() == 0) ){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getConfirmData", "confirmDataList not found");
		} else {
			// The key is the class's name string, not the class object used for the cache lookup.
			map.put(KEY_CLASS_EXPANDVVOLCONFIRMDATA.getName(),confirmDataList);
		}

		return map;
	}

	public void showWarningMsg(){
		boolean wk4TbOver = false;
		// This reads through the proxy's cache, unlike getConfirmData. The list must be non-null
		// and non-empty, and its first element must be an SJctrExpandVVOLConfirmData, or the
		// following lines throw.
		List<?> confirmDataList  = getProxy().getCache(KEY_CLASS_EXPANDVVOLCONFIRMDATA);
		
		SJctrExpandVVOLConfirmData confirmData = (SJctrExpandVVOLConfirmData)confirmDataList.get(0);
		
		SJctrHDPLDEVDetail ldev;
		// A null LDEV list inside the confirmation data would make the size call throw
		// NullPointerException.
		List<SJctrHDPLDEVDetail> ldevList = confirmData.getLdevDetailList();
		
		for (int i = 0; i < ldevList.size(); i++) {
			ldev = ldevList.get(i);		
		}
	}
}
