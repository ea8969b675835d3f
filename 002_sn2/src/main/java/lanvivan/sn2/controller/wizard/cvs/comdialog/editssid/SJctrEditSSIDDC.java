/*
 * Drives the Edit SSID dialog, which lists SSID blocks in a table and lets the user reassign their
 * SSIDs through a nested Change SSID dialog. checkStartData takes the summary, detail and
 * create-table lists from the cache and fills ssidDetailWk with clones of the detail rows. The
 * Change SSID button sends CHANGE_SSID, and enterChangeSSIDAction then opens SJctrChangeSSIDDC
 * with the selected rows. When an EXIT message carries a Map, exitChangeSSIDAction picks free
 * SSIDs from the returned start value and writes them into the table rows and ssidDetailWk.
 * checkEndData hands ssidDetailWk back under KEY_DD39_DIALOG_OUT.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.editssid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrSSIDDetail;
import lanvivan.sn2.controller.wizard.cvs.comdialog.changessid.SJctrChangeSSIDDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * <p>
 * Edit SSIDダイアログ用データコントローラ。
 * </p>
 *
 *
 */
public class SJctrEditSSIDDC extends SJctrDialogDataController implements
		SJctrCreateLDEVsDef, SJctrCVSMacro {

	/**
	 * <p>
	 * 非同期通知名前空間。
	 * </p>
	 *
	 */
	public enum NOTIFY_EDIT_SSID implements SJctrNotifyState{
		/**
		 * Change SSID要求を表します。
		 */
		CHANGE_SSID,
	}


	/** SSIDサマリ画面データ*/
	public List<SJmoSsidSummary> ssidSummary = null;

	/** SSID画面データ*/
	public List<SJmoSsidDetail> ssidDetail = null;

	/** SSID画面データ作業用(ssidDetailの複製)*/
	public List<SJmoSsidDetail> ssidDetailWk = null;

	/** 作成予定LDEV一覧テーブルデータ*/
	public List<SJctrCreateLDEVsBaseTableModel> createTable = null;

	/**
	 * <p>
	 * インスタンスを作成します.
	 * </p>
	 *
	 *
	 * @throws SJcException
	 *             ｺﾝﾄﾛｰﾗ処理例外
	 */
	public SJctrEditSSIDDC() throws SJcException {
		super(33595449);
		initDataModel();
		initListener();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CVS", "DISP_EDIT_SSID");
	}

	/**
	 *
	 * <p>
	 * PM画面で使用するデータモデルを初期化します。　<br>
	 * <ul>
	 * </ul>
	 * </p>
	 *
	 */
	private void initDataModel() {
		addDataObjectModel("COM_TABLE", new SJctrEditSSIDTableModel());
		// COM_CHGSSID_BTN is the same key as SJctrEditSSIDTableModel.KEY_CHANGE_SSID. This model
		// fires the CHANGE_SSID message that initListener handles.
		addDataObjectModel("COM_CHGSSID_BTN", new SJctrChangeSSIDButtonModel());

		// フッタを設定
		addDataObjectModel("COM_FOOTER",
				new SJctrFooterDataModel(
						SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * スタートデータチェックです.
	 * <p>
	 *
	 * </p>
	 *
	 * @return boolean
	 * @return true:OK / false:NG
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// 前画面からCacheしてきたデータを取り出します
		@SuppressWarnings("unchecked")
		List<SJmoSsidSummary> targetList = (List<SJmoSsidSummary>) getCache("SSID_SUMMARY_DATA");

		@SuppressWarnings("unchecked")
		List<SJmoSsidDetail> targetList2 = (List<SJmoSsidDetail>) getCache("SSID_DETAIL_DATA");

		@SuppressWarnings("unchecked")
		List<SJctrCreateLDEVsBaseTableModel> targetList3 = (List<SJctrCreateLDEVsBaseTableModel>) getCache("KEY_CREATE_TABLE_DATA");

		@SuppressWarnings("unchecked")
		List<SJmoRscUtilSsid> SSIDList = (List<SJmoRscUtilSsid>) getCache("KEY_STR_CHANGESSID_UTL");

		// チェック範囲内には「空」のパータンが複数あるので確認が必要
		if (targetList == null) {
			//targetList存在確認
			ret = false;
		}
		// Each list is checked on its own, so any missing list fails the start data. Empty lists
		// are still accepted here.
		if (targetList2 == null) {
			//targetList2存在確認
			ret = false;
		}
		if (targetList3 == null) {
			//targetList3存在確認
			ret = false;
		}
		// スタートデータが正常設定されている場合は画面のパラメータを設定
		if (ret) {
			//データ代入
			this.ssidSummary = targetList;
			this.ssidDetail = targetList2;
			//変更の必要があるので作業用の格納領域も作成
			this.ssidDetailWk = new ArrayList<SJmoSsidDetail>();
			// Only this working list is edited later: exitChangeSSIDAction replaces its elements
			// and checkEndData returns it, while ssidDetail keeps the list read from the cache.
			for (SJmoSsidDetail ssid: ssidDetail) {
				SJmoSsidDetail createSsidDetail = null;

				try {
					createSsidDetail = (SJmoSsidDetail) ssid.clone();
				} catch (Exception e) {
					// 複製に失敗した場合は処理を終了
					this.getLogUty().putlog("EditLDEVs", "SJmoLdevDetail clone fail", e, 20000);
					// A failed clone stops the loop, leaving ssidDetailWk with only the rows
					// cloned so far, and fails the start check.
					ret = false;
					break;
				}

				ssidDetailWk.add(createSsidDetail);
			}
		}

		// 変更SSIDで使用するデータをチェック
		if (SSIDList == null) {
			//SSIDList存在確認
			ret = false;
		} else if ( SSIDList.size() == 0) {
			//SSIDListが0件になっているか確認
			ret = false;
		}

		// All failures share one error report, issued once after every check has run.
		if (! ret) {
			SJctrCVSUtility.output_Error(200, 22, 105133);
		}
		return ret;

	}

	/**
	 * エンドデータチェックです.
	 * <p>
	 *
	 * </p>
	 *
	 * @return boolean
	 * @return true:OK / false:NG
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		 SJctrError error = new SJctrError(0,0,0);
		List<Object> outList = new ArrayList<Object>();
		// The whole working list is added as the single element of the output, and the method
		// always returns true.
		outList.add(ssidDetailWk);
		putCache("KEY_DD39_DIALOG_OUT", outList);

		SJctrLogUty.debug(getClass().getSimpleName(), "checkEndData",
				"return = " + ret);
		return ret;
	}

	/**
	 * 各種リスナーを登録します.
	 */
	private void initListener() {
		//変更SSIDボタン押下時のアクション
		addMessageEventListener(NOTIFY_EDIT_SSID.CHANGE_SSID,new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				enterChangeSSIDAction();
			}
		});


		// EXIT is acted on only when its payload is a Map, and any other payload is ignored.
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				//先程のアクションで連携したデータを取得
				Object notifyObj = event.getNofifyObject();
				if(notifyObj instanceof Map<?, ?>){
					@SuppressWarnings("unchecked")
					Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
					//後アクション
					exitChangeSSIDAction(map);
				}
			}
		});
	}

	/**
	 * Change SSIDボタン押下で実行されるアクションを実装します.
	 *
	 */
	private void enterChangeSSIDAction() {


		//入力テーブル連携
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// Table rows are the SJctrSSIDDetail objects built by
		// SJctrEditSSIDTableModel.getBasicDataList, which is why the cast below holds.
		SJctrEditSSIDTableModel selectTable = (SJctrEditSSIDTableModel) getDataObjectModel("COM_TABLE");
		List<?> addList = selectTable.getSelectedRowData();

		//SJmoSsidDetailをSJctrSSIDDetailにつめかえる
		ArrayList<SJctrSSIDDetail> selectSsidList = new ArrayList<SJctrSSIDDetail>(addList.size());

		for(Object rowObj :addList){
			SJctrSSIDDetail ssid = (SJctrSSIDDetail)rowObj;
			// Every selected row must be flagged "Yes". A single row flagged "No" or "-" aborts
			// with an SJcException before any dialog opens.
			if(!ssid.getNewSSID().equals("Yes")){
				SJctrError err = new SJctrError(30, 22, 105182);
				SJcException exp = err.createException();
				throw exp;
			}
			selectSsidList.add(ssid);
		}
		// SELECT_SSID_DATA is the key SJctrChangeSSIDDC.checkStartData reads. The SSID utility
		// list is passed on from this dialog's own cache.
		map.put("SELECT_SSID_DATA", selectSsidList);
		map.put("KEY_STR_CHANGESSID_UTL", (List<?>) getCache("KEY_STR_CHANGESSID_UTL"));
		//ダイアログを生成
		SJctrRelatedDispDataObject relatedObj = this.createDialog(SJctrChangeSSIDDC.class, map);
		this.addUpdateDisp(relatedObj);
	}


	/**
	 * Change SSIDボタン押下のアクション後処理を実装します.<br>
	 *
	 * @param carryMap SJctrChangeSSIDDCよりのデータが格納<br>
	 * carryMap : <br>
	 * [Key = String 固定 KEY_DD40_DIALOG_OUT / Value = List(1) SJctrSSIDDetailData]
	 */
	private void exitChangeSSIDAction(Map<String, List<?>> carryMap){

		//carryMap がNull または Emptyの場合の確認
		List<?> carrySsidList = carryMap.get("KEY_DD40_DIALOG_OUT");
		// A missing or empty result only logs a warning and leaves the table unchanged.
		if(carrySsidList == null || carrySsidList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "exitChangeSSIDAction", "KEY_DD40_DIALOG_OUT Not Found!!");
		} else {
			//選択したSSIDを取り出す
			SJctrSSIDDetail startSsid = (SJctrSSIDDetail)carrySsidList.get(0);
			// The SSID typed in the Change SSID dialog is the lowest value the search below may
			// assign.
			int iSSID = startSsid.getSSID();
			//未使用のSSIDを取り出す(rsc)
			SJctrEditSSIDTableModel selectTable = (SJctrEditSSIDTableModel) getDataObjectModel("COM_TABLE");
			int[] iSelList = selectTable.getSelectedRows();		//チェックされているものを抽出
			ArrayList tableListAll = (ArrayList)selectTable.getAllRowData();  //全ライン
			ArrayList tableListSrt = (ArrayList)selectTable.getSelectedRowData();	//チェックされている範囲SSID
			// Marks the SSIDs 0..65534 that unselected rows hold. Selected rows are matched by
			// LDKC, CU and start LDEV and are not marked, so their current SSIDs stay available.
			// Negative SSIDs are skipped.
			boolean[] bSSIDList = new boolean[65535];
			for(int  i = 0; i < tableListAll.size(); i++){
				SJctrSSIDDetail ssid =(SJctrSSIDDetail)tableListAll.get(i);
				boolean bSel = false;
				for(int  j = 0; j < tableListSrt.size(); j++){
					SJctrSSIDDetail wkSsid =(SJctrSSIDDetail)tableListSrt.get(j);
					if(ssid.getLDKC() ==wkSsid.getLDKC() && ssid.getCU() ==wkSsid.getCU() && ssid.getStartLDEV() ==wkSsid.getStartLDEV()){
						bSel = true;
				break;
					}
				}
				if (! bSel && ssid.getSSID() >=0) {
					bSSIDList[ssid.getSSID()]= true;
				}
			}
			ArrayList<SJctrSSIDDetail> freeSSID = new ArrayList<SJctrSSIDDetail>();
			// Candidates are every unmarked value from iSSID up to 65534, in ascending order. With
			// iSSID 15 and an unselected row holding 16, the list begins 15, 17, 18.
			for(int i = iSSID; i <65535; i++){
				if(! bSSIDList[i]){
					SJctrSSIDDetail ssid = new SJctrSSIDDetail();
					ssid.setSSID( i);
					freeSSID.add(ssid);
				}
			}
			SJctrSSIDDetail ssidDetail;		//選択したSSID情報
			List<SJmoRscUtilSsid> wkSSIDList = (List<SJmoRscUtilSsid>) getCache(KEY_CLASS_SSID_UTIL);
			SJmoRscUtilSsid wkSsidUsc = (SJmoRscUtilSsid)wkSSIDList.get(0);
			 wkSsidUsc.clearRsvData();
			ArrayList wktableList = (ArrayList)selectTable.getSelectedRowDataOrder();
			for(int  i = 0; i < wktableList.size(); i++){
				ssidDetail =(SJctrSSIDDetail)wktableList.get(i);
				// 空き領域から取り出したSSIDをロック
				for(int j=0; j <freeSSID.size(); j++){
					int chgSsid = freeSSID.get(j).getSSID();
					SJmoLdevIndex  ssidLdev = new SJmoLdevIndex();
					ssidLdev.setLdevIndex(ssidDetail.getLDKC(), ssidDetail.getCU(),ssidDetail.getStartLDEV());
					// A candidate is dropped when chkSsid returns 1 for any selected row. Stepping
					// j back after the removal also checks the candidate that shifts into slot j.
					int iChk = wkSsidUsc.chkSsid(chgSsid, ssidLdev);
					if(iChk == 1){
				// Removing at j steps back so the candidate that moves into slot j is also
				// checked.
				freeSSID.remove(j);
				j--;
					}
				}
			}
			// 選択したLDEV数にたいしてSSID数が少ないとエラー
			if(freeSSID.size() < iSelList.length){
				// メッセージ出力（全てのエリアに必要となるSSID数は選択状態にするよう）
				int iErrorCnt = iSelList.length - freeSSID.size();
				// The shortfall becomes the message argument, so three selected rows with one
				// candidate left report 2.
				String[] msgArg = { Integer.toString(iErrorCnt) };
				SJctrError err = new SJctrError(30, 22, 105473);
				SJcException exp = err.createException();
		        exp.getMsg().setMsg_argument(msgArg);
		        throw exp;
			}else{

				// 選択リストから削除し直す
				ArrayList tableList = (ArrayList)selectTable.removeSelectedRowData();
				// The j-th removed row gets the j-th candidate and goes back at index iSelList[j].
				// With candidates 15 and 17, the first row gets 15 and the second gets 17.
				for(int j=0; j < tableList.size(); j++){
					ssidDetail = (SJctrSSIDDetail)tableList.get(j);
					ssidDetail.setSSID(freeSSID.get(j).getSSID());
					ArrayList ary = new ArrayList();
					ary.add(ssidDetail);

					selectTable.addRowData(ary,iSelList[j]);
					selectTable.setSortColumn(null, Boolean.TRUE);

					//一応リストのデータも変更しておく
					for(int i = 0; i < ssidDetailWk.size(); i++){
						// The working entry with the same LDKC, CU and start LDEV is replaced by
						// the table row object, so checkEndData returns the new SSID.
						SJmoSsidDetail wkSsid = ssidDetailWk.get(i);
						if( ssidDetail.getLDKC() ==wkSsid.getLDKC() &&  ssidDetail.getCU() ==wkSsid.getCU() &&  ssidDetail.getStartLDEV() ==wkSsid.getStartLDEV()){
							ssidDetailWk.set(i, ssidDetail);
							break;
						}
					}
				}
				// The reinserted rows are selected again, and the SSID column is refreshed to show
				// the assigned values.
				selectTable.addRowSelectionList(tableList);
				// リフレッシュをかける
				selectTable.doRefresh("COM_COL_SSID");
			}
		}
	}
}
