/*
 * Backs a dialog that shows a table of LDEV details and can open two child dialogs: one that
 * changes the settings of the selected volumes and one that edits SSIDs. Input arrives in the
 * cache under KEY_DD104_DIALOG_IN. checkConstructData copies the input LDEVs and registers their
 * IDs and SSIDs in working lists that the other methods share. Before a child dialog opens, those
 * lists are cloned and the affected LDEVs are removed from the clones. When a child exits, its
 * output replaces table rows and updates the working lists, and checkEndData hands both the input
 * LDEVs and the final rows back to the caller.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.editfptvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.comdialog.editssid.SJctrEditSSIDDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions.SJctrChgFPTVolLDEVIDData;
import lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions.SJctrChgFPTVolSettingDC;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * FPT VOL EDIT
 */
public class SJctrEditFptVolsDC extends SJctrDialogDataController
                                implements SJctrCreateLDEVsDef, SJctrCVSMacro {

    /** ダイアログディスプレイID */
	public static final int DD104_DISP_ID = 33595652;

	/** LdevIDList */
	protected List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe = null;

    /** SSID_Summary リスト */
    protected List<SJmoSsidSummary> ssidSummaryListOpe = null;

    /** SSID_Detail リスト */
    protected List<SJmoSsidDetail> ssidDetailListOpe = null;

	/** コンポーネントID(FPT) */
	private static final String COM_CHGFPT   = "COM_POOL_DED_BTN";// FPT

	/** コンポーネントID(SSID) */
	private static final String COM_EDITSSID = "COM_EDTSSID_BTN";// SSID

	/** 入力データキー */
	public static String KEY_DD104_DIALOG_IN = "KEY_DD104_DIALOG_IN";// 入力データ

	/** リターンキー */
	public static String KEY_DD104_DIALOG_OUT = "KEY_DD104_DIALOG_OUT";

	/** 新規LDEVデータ */
	public static String KEY_NEWLDEV_DETAIL = "KEY_NEWLDEV_DETAIL";

	/**
	 * 状態別判断識別子
	 */
	public enum NOTIFY_EDIT_FPT implements SJctrNotifyState {
		/**
		 * CHG_FPTL leads to enterChangeFpt and EDIT_SSID leads to enterEditSSID, through the
		 * listeners registered in initListener.
		 */
		CHG_FPTL, EDIT_SSID
	}

	/**
	 * Constructor<br>
	 */
	public SJctrEditFptVolsDC() throws SJcException {
		// The constructor registers the table, the two column buttons and the OK/Cancel footer
		// under their component IDs, then adds the message listeners that act on them.
		super(DD104_DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * initComponent
	 */
	private void initDataModel() {
		// TABLE
		addDataObjectModel("COM_TABLE",new SJctrEditFptVolsTable());
		// FPT列のボタン
		addDataObjectModel(COM_CHGFPT,new SJctrEditFptVolsChgFptBtn());
		// SSID列のボタン
		addDataObjectModel(COM_EDITSSID,new SJctrEditFptVolsEditSsidBtn());
		// フッター部ボタン
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * リスナ初期化
	 */
	private void initListener() {
		// OKボタン押下イベント、CANCELボタン押下イベント
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			// Runs when a child dialog closes. The notify object is read as a map from each
			// child's output key to its result list, and any non-Map object is ignored.
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object notifyObj = event.getNofifyObject();
				if (notifyObj instanceof Map) {
					@SuppressWarnings("unchecked")
					Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
					exitEvent(map);
				}
			}
		});

		// POOLボタン
		addMessageEventListener(NOTIFY_EDIT_FPT.CHG_FPTL,new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
				// ログ
				getLogUty().putlog("[SJctrEditFptVolsDC]", "[enterChangeFpt]:START");
				// 遷移ダイアログ「チェンジボリューム」
				enterChangeFpt();
				// ログ
				getLogUty().putlog("[SJctrEditFptVolsDC]", "[enterChangeFpt]:END");
			}
		});

		// SSIDボタン
		addMessageEventListener(NOTIFY_EDIT_FPT.EDIT_SSID, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// ログ
				getLogUty().putlog("[SJctrEditFptVolsDC]", "[enterEditSSID]:START");
				// 遷移ダイアログ「SSID EDIT」
				enterEditSSID();
				// ログ
				getLogUty().putlog("[SJctrEditFptVolsDC]", "[enterEditSSID]:END");
			}
		});
	}

	@Override
	public boolean checkStartData() {
		// No start checks are made, so the dialog always starts.
		boolean ret = true;
		return ret;
	}

	/**
	 * checkConstructData
	 */
	@SuppressWarnings("unchecked")
	public boolean checkConstructData() {
		boolean ret = true;

		// キャッシュよりCU:LDKCリスト、SSID_SummaryList、SSID_DetailListを取得
		cuLdevIdInfoListOpe = getFptData().getSelectCuLdevIdList();
		ssidSummaryListOpe = getFptData().getSelectSsidSummaryList();
		ssidDetailListOpe = getFptData().getSelectSsidDetailList();

		//TABLE_DATAに変更後のデータを設定
		List ldevList = getFptData().getInLdevList();
		// Each input LDEV is copied into a new SJctrLDEVDetail through setDetailExData. The
		// copies, not the input objects, are registered and cached, while getInLdevList still
		// yields the input objects for checkEndData.
		ArrayList newLdevList = new ArrayList();
		for(int i = 0;i < ldevList.size();i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			SJctrLDEVDetail newLdev  = new SJctrLDEVDetail();
			newLdev.setDetailExData(ldev);
			newLdevList.add(newLdev);
		}
		// Registers each copy's LDEV ID and, where none exists yet, its SSID in the working lists,
		// before the copies are cached under KEY_NEWLDEV_DETAIL.
		createLDEV(newLdevList);
		putCache(KEY_NEWLDEV_DETAIL, newLdevList);

		return ret;
	}

	/**
	 * checkEndData
	 */
	@SuppressWarnings("unchecked")
	public boolean checkEndData() {
		// dirtyフラグクリア
		SJctrEditFptVolsTable table = (SJctrEditFptVolsTable) getDataObjectModel("COM_TABLE");
		table.clearDirty();

		// データを親画面に返す
		ArrayList outputDataList = new ArrayList();
		outputDataList.add(getFptData().getInLdevList());
		outputDataList.add(table.getAllRowData());
		putCache(KEY_DD104_DIALOG_OUT, outputDataList);
		return true;
	}

	/**
	 *  exitEvent
	 *
	 */
	@SuppressWarnings("unchecked")
	private void exitEvent(Map<String, List<?>> map ) {
		// dirtyフラグクリア
		SJctrEditFptVolsTable table = (SJctrEditFptVolsTable) getDataObjectModel("COM_TABLE");
		table.clearDirty();

		// 送信エリアより、「CHANCEWWN」の呼び出し
		List<?> carryWwnList = map.get("KEY_DD103_DIALOG_OUT");
		// The change-volume dialog returns [old LDEVs, new LDEVs]. The old ones are unregistered
		// from the working lists before the new ones are registered, and then the selected rows
		// are replaced.
		if (carryWwnList != null && carryWwnList.size() != 0) {
			List<SJctrLDEVDetail> oldLdev = (List<SJctrLDEVDetail>) carryWwnList.get(0);
			deleteLDEV(oldLdev);
			List<SJctrLDEVDetail> newLdev = (List<SJctrLDEVDetail>) carryWwnList
					.get(1);
			createLDEV(newLdev);
			setChangeLdevData(newLdev,oldLdev);
		}

		// 送信エリアより、「SSID EDIT」の呼び出し
		carryWwnList = map.get("KEY_DD39_DIALOG_OUT");
		// The SSID edit dialog returns its edited SSID detail list at index 0. When that entry is
		// absent or empty, the method ends here.
		if (carryWwnList == null || carryWwnList.size() == 0) {
			return;
		}
		// This local variable shadows the field. setSSIDData copies values from this list into the
		// field's list.
		List<SJmoSsidDetail> ssidDetailListOpe = (List<SJmoSsidDetail>)carryWwnList.get(0);
		setSSIDData(ssidDetailListOpe);
		// Each table row then has its SSID recomputed from the updated working list.
		setChangeLDEVinSSID();
	}

	/**
	 * setSSIDData
	 */
	public void setSSIDData(List<SJmoSsidDetail> ssidDetailList){
		// For each edited entry, every working entry with the same LDKC, CU and start LDEV takes
		// its SSID. Working entries with no match keep their old value.
		for(int i = 0 ;i < ssidDetailList.size();i++){
			SJmoSsidDetail ssidDetail = ssidDetailList.get(i);
			for(int j = 0; j < this.ssidDetailListOpe.size();j++){
				SJmoSsidDetail ssidOpe = this.ssidDetailListOpe.get(j);
				if(ssidDetail.getLDKC() == ssidOpe.getLDKC() &&
					ssidDetail.getCU() == ssidOpe.getCU() &&
					ssidDetail.getStartLDEV() == ssidOpe.getStartLDEV()){
					ssidOpe.setSSID(ssidDetail.getSSID());
				}
			}
		}
	}

	/**
	 * setChangeLDEVinSSID
	 */
	public void setChangeLDEVinSSID(){
		SJctrEditFptVolsTable table = (SJctrEditFptVolsTable) getDataObjectModel("COM_TABLE");

		if (table != null) {
			ArrayList NewList = new ArrayList();
	        // The selected indices are saved, then all rows are selected and removed. Each row is
	        // rebuilt as a copy and reinserted at its old index, and the saved selection is
	        // restored at the end.
	        int[] selectData=table.getSelectedRows();
	        table.selectAll();
	        List ldevList = table.removeSelectedRowData();

			for(int i = 0;i < ldevList.size();i++){
				SJctrLDEVDetail newldev = new SJctrLDEVDetail();
				SJctrLDEVDetail oldldev = (SJctrLDEVDetail)ldevList.get(i);
				newldev.setDetailExData(oldldev);
				// The copy receives the SSID of the first working range that holds its LDEV.
				setLDEVinSSID(newldev);
				ArrayList ary = new ArrayList();
				ary.add(newldev);
				table.addRowData(ary, i);
				NewList.add(newldev);
				table.setSortColumn(null, true);
			}
            table.addRowSelectionList(selectData);
		}
		table.doRefresh("COM_COL_LDEVID");
		// The whole dialog is marked dirty because any row's SSID may have changed.
		super.setDirtyAll();
	}

	/**
	 * setDetailDataSSID
	 */
	public void setLDEVinSSID(SJctrLDEVDetail newldev){
		for(int i = 0; i <this.ssidDetailListOpe.size();i++){
			SJmoSsidDetail ssidDetail = ssidDetailListOpe.get(i);
			// The LDKC, the CU and the LDEV range are compared here. The first range that
			// contains the LDEV wins, and an LDEV with no matching range keeps its current SSID.
			if(newldev.getSLdkc() == ssidDetail.getLDKC() &&
			   newldev.getSCu() == ssidDetail.getCU() &&
			   newldev.getSLdev() >= ssidDetail.getStartLDEV() &&
			   newldev.getSLdev() <= ssidDetail.getEndLDEV()){
				newldev.setISSID(ssidDetail.getSSID());
				break;
			}
		}
	}

	/**
	 * deleteLDEV
	 */
	public void deleteLDEV(List<SJctrLDEVDetail> ldevList){

		// For each LDEV, its ID is removed from cuLdevIdInfoListOpe and its SSID from
		// ssidDetailListOpe. delSSID also receives the SSID detail list cached under
		// KEY_CLASS_SSID_DETAIL.
		for(int i = 0;i < ldevList.size();i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			List originSsidDetailList = (List) getCache(KEY_CLASS_SSID_DETAIL);
			SJctrCVSUtility.deleteLdevID(ldev, cuLdevIdInfoListOpe);
			SJctrCVSUtility.delSSID(ldev, cuLdevIdInfoListOpe, ssidDetailListOpe, originSsidDetailList);		}
	}

	/**
	 * createLDEV
	 */
	public void createLDEV(List<SJctrLDEVDetail> ldevList){

		for(int i = 0;i < ldevList.size();i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			// The emulation type code is turned into a name, and the name into a group ID.
			// createLDEVID records that group ID with the LDKC, CU and LDEV in the working ID
			// list.
			String strEmu = getComUtility().getCVSUtility().getEmulationTypeName(ldev.getIEmulationType());
			int iEmuGrouopID = getComUtility().getCVSUtility().getEmuTypeGroup(strEmu);
			SJctrCVSUtility.createLDEVID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), iEmuGrouopID, this.cuLdevIdInfoListOpe);
			//setSSID
			if (SJctrCVSUtility.getSSID(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev(),ssidDetailListOpe) == 0){
				this.ssidDetailListOpe = SJctrCVSUtility.setSSID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), ldev.getISSID(), ssidDetailListOpe, ssidSummaryListOpe.get(0).getSSIDBoundary());
			}
		}
	}

	/**
	 * setChangeLdevData
	 */
	@SuppressWarnings("unchecked")
	public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList,List<SJctrLDEVDetail> oldLDEVList){

		SJctrEditFptVolsTable table = (SJctrEditFptVolsTable) getDataObjectModel("COM_TABLE");
		if (table != null) {
			ArrayList NewList = new ArrayList();
	        // The removed rows keep the order of the selected indices. The i-th removed row is
	        // replaced by a copy of newLDEVList[i] at index[i], so newLDEVList must be at least as
	        // long as the selection and in the same order. For example, with rows 2 and 5 selected
	        // and a new list [A, B], A goes to row 2 and B to row 5.
	        int[] index=table.getSelectedRows();
	        List ldevList=table.removeSelectedRowData();

			for(int i = 0;i < ldevList.size();i++){
				SJctrLDEVDetail newldev = new SJctrLDEVDetail();
				SJctrLDEVDetail chgldev = (SJctrLDEVDetail)newLDEVList.get(i);
				newldev.setDetailExData(chgldev);

				ArrayList ary = new ArrayList();
				ary.add(newldev);
                table.addRowData(ary, index[i]);
                NewList.add(newldev);
				table.setSortColumn(null, true);
			}
	        // The new rows become the selection in place of the removed ones.
	        table.addRowSelectionList(NewList);
		}
		table.doRefresh("COM_COL_LDEVID");
	}

	/**
	 * enterChangeFpt
	 */
	@SuppressWarnings("unchecked")
	private void enterChangeFpt(){
		// 現時点で選択されている行の情報を、選択順に取得（選択解除された行も取得）
		SJctrEditFptVolsTable table = (SJctrEditFptVolsTable) getDataObjectModel("COM_TABLE");
		List fptList = table.getSelectedRowDataOrder();

		// Nothing happens when no row is selected.
		if(fptList.size() > 0){

			// Clones keep the working lists unchanged while the child dialog runs. The selected
			// LDEVs are removed only from the clones.
			List<SJmoCuLdevIdInfo> LDEVID = SJctrCVSUtility
					.cloneLDEVID(cuLdevIdInfoListOpe);
			List<SJmoSsidDetail> SSID = SJctrCVSUtility
					.cloneSSIDDetail(ssidDetailListOpe);
			List<SJmoSsidSummary> ssidsummarylist = (List<SJmoSsidSummary>) getCache(KEY_CLASS_SSID_SUMMARY);
            getCache(KEY_CLASS_ALLDKC_INFO);
            List originSsidDetailList = (List) getCache(KEY_CLASS_SSID_DETAIL);

			// 自分自身のrscUtyリストからLDEV用のRsvIDを解放する
			((SJmoRscUtilLdev) getFptData().getRscLdevUtyList().get(0))
				.clearRsvData();

			// 自分自身のrsgUtyリストからSSID用のRsvIDを解放する
			((SJmoRscUtilSsid) getFptData().getRscSsidUtyList().get(0))
				.clearRsvData();

			for(int i = 0;i < fptList.size();i++){
				SJctrLDEVDetail ldev = (SJctrLDEVDetail)fptList.get(i);
				// LDEVIDの一時保管リストから消す
				SJctrCVSUtility.deleteLdevID(ldev, LDEVID);
				// SSIDの一時保管リストから消す
				SJctrCVSUtility.delSSID(ldev, LDEVID, SSID, originSsidDetailList);
			}

	        // FPT選択後の画面に渡す入力データを取得
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			// The child's input is a one-element list under KEY_DD103_DIALOG_IN. It holds the
			// trimmed clones, the selected LDEVs, their shared RSG ID (or -1), and settings passed
			// through from this dialog's own input. The TSE attribute is fixed at 0 and SSID
			// setting is switched off.
			List<SJctrChgFPTVolLDEVIDData> changeFptList = new ArrayList<SJctrChgFPTVolLDEVIDData>(1);
			SJctrChgFPTVolLDEVIDData chgFptInf = new SJctrChgFPTVolLDEVIDData();
			SJctrChgFPTVolLDEVIDData oldFptInf = getFptData();
			chgFptInf.setSelectCuLdevIdList(LDEVID);
			chgFptInf.setInLdevList(fptList);
			chgFptInf.setIRsgID(getIRsgId(fptList));
			chgFptInf.setInClprInfo(oldFptInf.getInClprInfo());						//CLPR情報
			chgFptInf.setInpolicyInfo(oldFptInf.getInpolicyInfo());					//POLICY情報
			chgFptInf.setSelectSsidDetailList(SSID);
			chgFptInf.setSelectSsidSummaryList(ssidsummarylist);
			chgFptInf.setSelectAllDKCInfoList(oldFptInf.getSelectAllDKCInfoList());
			chgFptInf.setRscLdevUtyList(oldFptInf.getRscLdevUtyList());				//削除したLDEVの情報
			chgFptInf.setRscSsidUtyList(oldFptInf.getRscSsidUtyList());				//削除したSSIDの情報
			chgFptInf.setRsgUty(oldFptInf.getRsgUty());
			chgFptInf.setITseAttribute(0);
			chgFptInf.setVirtualLdevList(oldFptInf.getVirtualLdevList());
			chgFptInf.setBSetSsid(false);
			changeFptList.add(chgFptInf);
			map.put("KEY_DD103_DIALOG_IN", changeFptList);

			// ポップアップ・ダイアログ(ChangeVolume Setting)生成する。
			SJctrRelatedDispDataObject relatedObj = createDialog(
					SJctrChgFPTVolSettingDC.class, map);
			// ナビゲータを再生成する
			addUpdateDisp(relatedObj);
        }
	}

	/**
	 * enterEditSSID
	 */
	@SuppressWarnings("unchecked")
	private void enterEditSSID(){
		// 入力情報をmapに追加
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		SJctrEditFptVolsTable table = (SJctrEditFptVolsTable) getDataObjectModel("COM_TABLE");
		// Every row, not only the selection, is removed from the cloned lists, so the clone handed
		// to the SSID dialog leaves out each LDEV in the table.
		List ldevList = table.getAllRowData();

		List<SJmoCuLdevIdInfo> LDEVID = SJctrCVSUtility
				.cloneLDEVID(cuLdevIdInfoListOpe);

		// 本ダイアログの最初の画面表示時に取得したSSIDリストをまず取得
		List originSsidDetailList = (List) getCache(KEY_CLASS_SSID_DETAIL);

		List<SJmoSsidDetail> SSID = SJctrCVSUtility.cloneSSIDDetail(ssidDetailListOpe);
		for(int i = 0;i < ldevList.size();i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			// LDEVIDの一時保管リストから消す
			SJctrCVSUtility.deleteLdevID(ldev, LDEVID);
			// SSIDの一時保管リストから消す
			SJctrCVSUtility.delSSID(ldev, LDEVID, SSID, originSsidDetailList);
		}

		SJctrChgFPTVolLDEVIDData oldFptInf = getFptData();

		// The child receives both the untouched working SSID list and the trimmed clone, along
		// with the summary list and SSID resource utility list from this dialog's input.
		map.put("SSID_SUMMARY_DATA", oldFptInf.getSelectSsidSummaryList()); 	//SSIDサマリーリスト
		map.put("SSID_DETAIL_DATA", ssidDetailListOpe); 						//SSID明細リスト
		map.put("KEY_CREATE_TABLE_DATA", SSID); 								//SSID明細リスト
		map.put("KEY_STR_CHANGESSID_UTL",oldFptInf.getRscSsidUtyList()); 		//SSID明細リスト

		// ポップアップ・ダイアログ(Edit SSID)を生成する。
		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrEditSSIDDC.class, map);
		// ナビゲータを再生成する
		addUpdateDisp(relatedObj);
	}

	/**
	 * getIRsgID
	 */
	private int getIRsgId(List fptList){
		// Returns the RSG ID shared by every LDEV. An empty list gives 0, a list whose IDs all
		// match gives that ID, and otherwise the result is -1. For example, IDs 4,4,4 give 4,
		// while IDs 4,7,4 give -1: the value becomes -1 at the 7 and stays -1.
		int rtn = 0;

		for(int i=0; i<fptList.size(); i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)fptList.get(i);
			if(i == 0){
				rtn = getFptData().getRsgUty().getRsgId(ldev);
			}
			if(rtn != getFptData().getRsgUty().getRsgId(ldev)){
				rtn = -1;
			}
		}
		return rtn;
	}

	/**
	 * @return the FPTVOlData
	 */
	public SJctrChgFPTVolLDEVIDData getFptData() {
		// Reads the input list from the cache on every call and returns its first element. A
		// non-empty list must already be cached under KEY_DD104_DIALOG_IN before
		// checkConstructData runs.
		List<SJctrChgFPTVolLDEVIDData> fptDataList = (List<SJctrChgFPTVolLDEVIDData>) getCache(KEY_DD104_DIALOG_IN);
		return fptDataList.get(0);
	}
}
