/*
 * Confirmation step of the parity group creation wizard, built around the map of selected parity
 * group info that the proxy cache holds under "KEY_SELECTED_PGINFO_FOR_CONFIRM", always read as
 * the list's first element. checkConstructData fills the table from that map, and getConfirmData
 * hands the same map plus the drive box list to the next step. The detail button fires a message
 * event whose listener opens a properties dialog for the first selected row. chkForciblyMsg may
 * build a warning dialog into _WarningMsg, which the COM_CHILD model hands out once on its next
 * poll and then clears.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.PgPdevInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.ScatteredPgInfo;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsSelectedPGsTableModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPdev;

/**
 * PG（パリティグループ）作成ダイアログの確認DataController
 *
 */
public class SJctrCreatePGsConfirmDC extends SJctrConfirmDataController {
	/**
	 * Key under which actShowDetail passes a one-element list to the properties dialog;
	 * SJctrParityGroupPropertiesDC reads the same literal "KEY_SELECTED_PGINFO".
	 */
	public static final String KEY_SELECTED_PGINFO = "KEY_SELECTED_PGINFO";

	private static final int DISP_ID = 16847119;

	/** パリティグループ情報テーブル */
	private SJctrCreatePGsSelectedPGsTableModel table;

	/**
	 * Empty marker state: only its identity matters, pairing the fireMessageEvent call from the
	 * detail button with DETAIL_LISTENER.
	 */
	private static final SJctrNotifyState DETAIL = new SJctrNotifyState() {
	};
	
	/**
	 * Instance field rather than static so the anonymous listener can call actShowDetail on this
	 * controller.
	 */
	private final SJctrMessageEventListener DETAIL_LISTENER = new SJctrMessageEventListener() {
		@Override
		public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
			actShowDetail();
		}
	};
	
	/** 表示する警告メッセージダイアログ */
	private SJctrRelatedDispDataObject _WarningMsg = null;

	/**
	 * 詳細ボタンをクリックしたときのイベントを処理するメソッドです。
	 */
	@SuppressWarnings("unchecked")
	private void actShowDetail() {
		// 選択行の先頭を取得する
		SJctrSelectedPGData selectedPg = (SJctrSelectedPGData)table.getSelectedRowData().get(0);

		// パリティグループ情報
		List<Map<Integer, ScatteredPgInfo>> cache = (List<Map<Integer, ScatteredPgInfo>>)getProxy()
							.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
		// Assumes the cache list holds at least one map; its keys are parity group indexes.
		Map<Integer, ScatteredPgInfo> info = cache.get(0);

		// The selected row's PgDetail index is the map key, so the row and its scattered info line
		// up.
		ScatteredPgInfo scatteredPgInfo = info.get(selectedPg.getPgDetail().getIndex());

		List<ScatteredPgInfo> data = new ArrayList<ScatteredPgInfo>();
		data.add(scatteredPgInfo);
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(KEY_SELECTED_PGINFO, data);

		// The dialog gets only the one scattered info; registering it and adding it as an update
		// display is what makes it appear.
		SJctrRelatedDispDataObject related = super.createDialog(SJctrParityGroupPropertiesDC.class, map);
		registerDataController(related);
		addUpdateDisp(related);
	}

	/**
	 * コンストラクタ。
	 * 各種モデルの初期化およびリスナの登録を行います。
	 */
	public SJctrCreatePGsConfirmDC()
		throws SJcException
	{
		super(DISP_ID);

		table = new SJctrCreatePGsSelectedPGsTableModel();
		// Registered as "COM_TABLE" so the screen binds to this table; actShowDetail reads its
		// selection.
		addDataObjectModel("COM_TABLE", table);

		// The listener is registered before the button, so DETAIL already has a handler by the
		// time the button can fire it.
		addMessageEventListener(DETAIL, DETAIL_LISTENER);

		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel("COM_DETAIL", button);
		button.addEventListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The button does not open the dialog itself; it routes through the DETAIL message
				// so actShowDetail runs via the message event path.
				fireMessageEvent(DETAIL);
			}
		});
		
		// 警告メッセージダイアログを一度だけ返す
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel(){
			@Override
			public Object getDataObject(SJctrDataObject inputObject){
				ArrayList<SJctrRelatedDispDataObject> retList
					= new ArrayList<SJctrRelatedDispDataObject>();
				// Hands the pending warning out at most once: it is cleared after being added, so
				// later polls return an empty list.
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});
	
	}

	/**
	 * 開始データチェックを行います。
	 */
	@Override
	public boolean checkStartData() {
		// No start-data condition; the wizard may always open this step.
		return true;
	}

	/**
	 * 構築データチェックを行います。
	 */
	@Override
	public boolean checkConstructData() {
		// パリティグループ情報
		@SuppressWarnings("unchecked")
		List<Map<Integer, ScatteredPgInfo>> cache = (List<Map<Integer, ScatteredPgInfo>>)getProxy()
							.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
		Map<Integer, ScatteredPgInfo> info = cache.get(0);

		// The table is rebuilt from the whole map on every construct, and setDirtyAll marks every
		// cell for redisplay.
		table.refreshData(info);
		table.setDirtyAll();
		return true;
	}

	/**
	 * 確認用データを取得します。
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// パリティグループ情報
		@SuppressWarnings("unchecked")
		List<Map<Integer, ScatteredPgInfo>> cache = (List<Map<Integer, ScatteredPgInfo>>)getProxy()
							.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
		Map<Integer, ScatteredPgInfo> info = cache.get(0);

		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// Arrays.asList wraps the map as a one-element list, the same shape as the cache, so
		// readers can use get(0) here too.
		map.put("KEY_SELECTED_PGINFO_FOR_CONFIRM", Arrays.asList(info));

		// ドライブボックス一覧情報(SJmoGetDriveBoxInfo)
		List<SJmoDriveBoxInfo> driveBoxInfo
			= SJctrParityGroupUtility.getCache(this, SJmoGetDriveBoxInfo.class);
		// Keyed by Class.toString(), i.e. "class " plus the full class name;
		// SJctrParityGroupPropertiesDC falls back to this same key.
		map.put(SJmoGetDriveBoxInfo.class.toString(), driveBoxInfo);

		return map;
	}

	/**
	 * 更新禁止状態の管理オブジェクトを取得します。
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil() {
		List<SJmoRscUtil> rtn = new ArrayList<SJmoRscUtil>();

		List<?> PGIDDataList = getCache(SJctrCreatePGsDC.KEY_CLASS_INNERPG_UTIL);
		List<?> PDEVDataList = getCache(SJctrCreatePGsDC.KEY_CLASS_PDEV_UTIL);

		// Both utilities are returned only when both lists are non-empty; otherwise the result is
		// an empty list.
		if((PGIDDataList != null) && (PGIDDataList.size() > 0) 
			&& (PDEVDataList != null) && (PDEVDataList.size() > 0))
		{
			SJmoRscUtilInnerPg PGIDUty = (SJmoRscUtilInnerPg)PGIDDataList.get(0);
			SJmoRscUtilPdev PDEVUty = (SJmoRscUtilPdev)PDEVDataList.get(0);

			rtn.add(PGIDUty);
			rtn.add(PDEVUty);
		}

		return rtn;
	}

	
	/**
	 * 警告メッセージ作成メソッド
	 */ 

	public void chkForciblyMsg() {

		// パリティグループ情報
		@SuppressWarnings("unchecked")
		List<Map<Integer, ScatteredPgInfo>> cache = (List<Map<Integer, ScatteredPgInfo>>)getProxy()
							.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
		Map<Integer, ScatteredPgInfo> info = cache.get(0);
		
		// Flattens every parity group from every scattered info; for example, two infos holding 2
		// and 1 groups give a list of 3.
		ArrayList<SJmoPgDetail> pgList = new ArrayList<SJmoPgDetail>();
		
		// 強制実行を必要とするパリティグループ一覧を作成
		for (ScatteredPgInfo pgInfo : info.values()) {
			for (PgPdevInfo pgPdev : pgInfo.getPgPdevs()) {
				SJmoPgDetail pgDtl = pgPdev.getPg();
				pgList.add(pgDtl);
			}
		}
		
		// 一覧が正しくできているかのチェック
		ArrayList<SJctrErrorColumnData> errColumnList 
			= SJctrComCVSUtility.chkPgList(this, pgList, 202);
		
		// チェックの結果警告を表示する必要があればメッセージダイアログを生成する
		if(errColumnList.size() > 0) {
			
	    	SJctrErrorTableModel errTable = new SJctrErrorTableModel();
	    	// Registered as "COM_ERRTABLE" first because the dialog call below looks the table up
	    	// by that name.
	    	addDataObjectModel("COM_ERRTABLE", errTable);
	    	// The dialog built next is stored in _WarningMsg and reaches the screen only when
	    	// COM_CHILD is next polled.
	    	errTable.addRowData(errColumnList);
	    	
	    	// 警告を出すエラーテーブルが無い場合以外はダイアログ生成
			_WarningMsg = SJctrCVSUtility.createOkCancelMsgDialogEx(
				205211
					, null, this, getDataObjectModel("COM_ERRTABLE")
					, errColumnList);
		}
	}
}
