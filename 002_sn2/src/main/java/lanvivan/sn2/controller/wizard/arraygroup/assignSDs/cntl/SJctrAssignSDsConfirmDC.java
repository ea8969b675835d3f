/*
 * Data controller for the confirm screen of the spare-drive assignment wizard. It reads the drives
 * to assign and to release from the proxy cache under KEY_NEW_SPARE_DRIVE and
 * KEY_REMOVAL_SPARE_DRIVE, then loads them into two table models in checkConstructData and returns
 * them in getConfirmData. The tables are created in the constructor through initDataModel, so they
 * exist before checkConstructData refreshes them. chkForciblyMsg checks both lists and merges
 * their errors; if any remain, it prepares an OK/Cancel warning that the COM_CHILD model hands out
 * once.
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model.SJctrAssignSDsDrivesTableModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPdev;

/*
 * 概要：AssignSDs-内容確認画面データコントローラクラス
 *
 */
public class SJctrAssignSDsConfirmDC extends SJctrConfirmDataController {
	/**
	 * Screen id passed to the superclass constructor.
	 */
	public static final int DISP_ID = 17832335;
	//SpareDriveリスト用テーブルモデルオブジェクト
	private SJctrAssignSDsDrivesTableModel assignedDrvsTable;
	//release SpareDriveリスト用テーブルモデルオブジェクト
	private SJctrAssignSDsDrivesTableModel releasedDrvsTable;
	//Forcibly警告メッセージ用
	private SJctrRelatedDispDataObject _WarningMsg = null;
	
	
	/**
	 * コンストラクタです。
	 *
	 * @throws SJcException
	 */
	public SJctrAssignSDsConfirmDC() throws SJcException {
		//画面IDを渡す
		super(DISP_ID);
		//画面初期化
		initDataModel();
		//Forcibly警告メッセージ用
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// The warning is one-shot: it is returned once and then cleared, so later calls
				// return an empty list until chkForciblyMsg sets a new one.
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});

	}

	@Override
	public boolean checkStartData() {
		// There is no start condition; this always returns true.
		return true;
	}

	@Override
	public boolean checkConstructData() {
		
		// The cache values are cast without a check, and both tables are refreshed on every call
		// so they follow the current cache contents.
		List<SJmoPdevDetail> assigned = (List<SJmoPdevDetail>) getProxy().getCache("KEY_NEW_SPARE_DRIVE");
		List<SJmoPdevDetail> released = (List<SJmoPdevDetail>) getProxy().getCache("KEY_REMOVAL_SPARE_DRIVE");

		assignedDrvsTable.refreshData(assigned);
		releasedDrvsTable.refreshData(released);

		return true;
	}

	/**
	 * TableModelのセットを行います。
	 */
	protected void initDataModel() {
		//SpareDriveリスト用テーブルモデルをセットする
		assignedDrvsTable = new SJctrAssignSDsDrivesTableModel();
		// These keys register the two tables as data object models for the screen.
		addDataObjectModel("COM_ASSIGNED_DRIVES_TBL", assignedDrvsTable);
		
		//release SpareDriveリスト用テーブルモデルをセットする
		releasedDrvsTable = new SJctrAssignSDsDrivesTableModel();
		addDataObjectModel("COM_RELEASED_DRIVES_TBL", releasedDrvsTable);
	}
	
	
	
	/**
	 * 確認画面にて内容表示する情報をMapで返します。
	 *
	 * @return 確認画面にて内容表示する情報
	 */

	@Override
	public Map<String,List<?>> getConfirmData(){
		Map<String,List<?>> map = new HashMap<String,List<?>>(); 
		
		List<SJmoPdevDetail> assigned = (List<SJmoPdevDetail>) getProxy().getCache("KEY_NEW_SPARE_DRIVE");
		List<SJmoPdevDetail> released = (List<SJmoPdevDetail>) getProxy().getCache("KEY_REMOVAL_SPARE_DRIVE");
		
		// The map reuses the cache keys as its own keys and passes on the cached lists unchanged.
		map.put("KEY_NEW_SPARE_DRIVE", assigned);
		map.put("KEY_REMOVAL_SPARE_DRIVE", released);
		
		return map;
	}
	
	/**
	 * PDEV Utility情報を取得します。
	 *
	 * @return リソースユーティリティリスト
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil() {
	    List<SJmoRscUtil> rtn = new ArrayList<SJmoRscUtil>();
		//PDEV Utilityの情報取得
	    List<?> PDEVDataList = getCache(SJctrAssignSDsDC.KEY_CLASS_PDEV_UTIL);

	    // Only the first cached element is used; a null or empty cache gives an empty list.
	    if (PDEVDataList != null && PDEVDataList.size() > 0) {
	        SJmoRscUtilPdev PDEVUty = (SJmoRscUtilPdev) PDEVDataList.get(0);
	        rtn.add(PDEVUty);

	    }
		return rtn;
	}

	public void chkForciblyMsg() {
		List<SJmoPdevDetail> assigned = (List<SJmoPdevDetail>) getProxy().getCache("KEY_NEW_SPARE_DRIVE");
		// Each list is checked separately, the assign list first, and its errors become the base
		// of the merged list.
		ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkDriveList(this, assigned, 301);
		List<SJmoPdevDetail> released = (List<SJmoPdevDetail>) getProxy().getCache("KEY_REMOVAL_SPARE_DRIVE");
		ArrayList<SJctrErrorColumnData> errColumnList2 = SJctrComCVSUtility.chkDriveList(this, released, 302);

		// 割当側と重複しない解除側のエラーのみ追加する
		for (int i = 0; i < errColumnList2.size(); i++) {
			SJctrErrorColumnData err = errColumnList2.get(i);
			boolean bAdd = true;
			for (int j = 0; j < errColumnList.size(); j++) {
				SJctrErrorColumnData err1 = errColumnList.get(j);
				if (err.getKeyObj().equals(err1.getKeyObj())) {
					bAdd = false;
					break;
				}
			}
			if (bAdd) {
				errColumnList.add(err);
			}
		}
		// With no errors, _WarningMsg is left unchanged and no error table is registered.
		if (errColumnList.size() > 0) {
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// A new error table is registered under COM_ERRTABLE on each call that finds errors,
			// and the dialog below refers to it by that key.
			addDataObjectModel("COM_ERRTABLE", errTable);
			errTable.addRowData(errColumnList);
			// The dialog is stored in _WarningMsg, so the COM_CHILD model delivers it on its next
			// request.
			_WarningMsg = SJctrCVSUtility.createOkCancelMsgDialogEx(205211, null, this,
					getDataObjectModel("COM_ERRTABLE"), errColumnList);
		}
	}
	

}
