/*
 * Builds and refreshes a dialog that shows the synchronization rate of remote-copy pairs, split
 * into open-system pairs (copy type 1) and mainframe pairs (copy type 0). The constructor
 * registers the table, refresh button, information-message flag and footer models, and wires the
 * button to a message that runs the refresh. checkStartData validates the pair selection cached by
 * the parent screen, checkConstructData turns it into table rows, and refreshTableAction repeats
 * that build from the rows already shown. Both builds share createConstructData, which filters,
 * queries, matches, status-checks and sorts the pairs, and sets the flag that shows an information
 * message when any pair was dropped.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrViewPairSyncrateInfoMsgFlagData;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;

public class SJctrViewPairSyncRateTcDC extends SJctrDialogDataController {
	// 画面ID
	private static final int DISP_ID = 35319861;

	/**
	 * Keys under which the models are registered and later fetched with getDataObjectModel;
	 * KEY_TABLE_VIEW_INFO is stored as managed data whose value is KEY_TABLE_TC, not as a model.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	private static final String KEY_TABLE_VIEW_INFO = "COM_TABLE_VIEW_INFO";
	private static final String KEY_TABLE_TC = "COM_TABLE_TC";
	private static final String KEY_REFRESH = "COM_REFRESH";
	
	private static final String KEY_VIEWMSG = "COM_VIEWMSG";

	/** メッセージID */
	public static enum SYNC_RATE_MSG implements SJctrNotifyState {
		/**
		 * The only message this dialog raises: the refresh button fires it and initListener maps
		 * it to refreshTableAction.
		 */
		SELECT_REFRESH
		;
	}

	/**
	 * コンストラクタ
	 */
	public SJctrViewPairSyncRateTcDC() {
		// initDataModel runs before initListener, so the table and flag models already exist by
		// the time any refresh message can be handled.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	// Model生成、登録メソッド
	private void initDataModel() {

		
		/***************
		 * 
		 * テーブル(SJctrViewPairSyncRateTcTableDataModel)
		 * 
		 ***************/
		SJctrViewPairSyncRateTcTableDataModel viewPairSyncRateTableModel = new SJctrViewPairSyncRateTcTableDataModel();
		super.addDataObjectModel(KEY_TABLE, viewPairSyncRateTableModel);

		
		/***************
		 * 
		 * 更新ボタン
		 * 
		 ***************/
		SJctrButtonDataModel refreshButton = new SJctrButtonDataModel();
		super.addDataObjectModel(KEY_REFRESH, refreshButton);
		// The button handler only fires SELECT_REFRESH; the reload itself runs in the listener
		// registered by initListener.
		refreshButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
				
				// メッセージイベント
				SJctrViewPairSyncRateTcDC.this.fireMessageEvent(SYNC_RATE_MSG.SELECT_REFRESH);
			}
		});
			
			
		/***************
		 * 
		 * 情報メッセージ
		 * 
		 ***************/
		super.addDataObjectModel(KEY_VIEWMSG, new SJctrViewPairSyncrateInfoMsgFlagData());

		// Stored as managed data, not as a data object model, so getDataObjectModel cannot fetch
		// it.
		super.getManageData().setData(KEY_TABLE_VIEW_INFO, KEY_TABLE_TC);

		// フッター
		super.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}


	// 処理登録メソッド
	private void initListener() {
		// Routes the refresh message to refreshTableAction; the event and data model arguments are
		// passed through unchanged.
		addMessageEventListener(SYNC_RATE_MSG.SELECT_REFRESH, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dataModel) {
				refreshTableAction(e, dataModel);
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData() {
		// Never returns false: a missing or empty selection throws the error built from code
		// 107001 instead.
		boolean ret = true;
		List<?> inheritedList = null;

		// 親からの引き継ぎデータを取り出す。
		inheritedList = (List<SJmoTrueCopyPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		if (null == inheritedList) {
			// エラーログ出力
			logUty.putlog("checkStartData", "Inherited list data is null.");
			// エラー発行
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// 取得リストサイズ=0判定(親からの取得データ=０：データなし、エラー)
		if (0 == inheritedList.size()) {
			// エラーログ出力
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			// エラー発行
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		List<SJmoTrueCopyPairVolInfo> inheritedList;

		try {
			// 親からの引き継ぎデータを取り出す。
			inheritedList = (List<SJmoTrueCopyPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			// Only the first manager of the returned list is used, so the list must hold at least
			// one entry.
			List<SJmoTrueCopyPairVolInfoMgr> tcPairInfoMgrList = (List<SJmoTrueCopyPairVolInfoMgr>) SJctrRemoteReplicationUtility
			.getSpecifiedModelInfoMgrNotUsedCache(this, new SJmoGetTrueCopyPairVolInfoMgr());
			 SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel =
			 (SJctrViewPairSyncrateInfoMsgFlagData) getDataObjectModel(KEY_VIEWMSG);
			 List<SJctrViewPairSyncRateTcTcmfInfo> rmiDataList =
			 createConstructData(inheritedList, tcPairInfoMgrList.get(0), informationFlagModel);

			// 取得したデータをマッピングする。
			SJctrViewPairSyncRateTcTableDataModel pairTable = (SJctrViewPairSyncRateTcTableDataModel) getDataObjectModel(
					KEY_TABLE);
			// The rows are set first, then the five lookup lists (LDEV detail, nickname, CLPR,
			// virtual DKC, virtual LDEV) on the same table model.
			pairTable.setBasicDataList(rmiDataList);
			pairTable.setInfoLdev((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevDetail()));
			pairTable.setInfoLdevNickname((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevNicknameInfo()));
			pairTable.setInfoClpr((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetClprInfo()));
			pairTable.setInfoVirtualDkc((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualDkc()));
			pairTable.setInfoVirtualLdev((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualLdev()));
		} catch (SJcException exp) {
			// Any SJcException from the build is rethrown converted with code 107002, whereas a
			// refresh failure uses 107004.
			throw  SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107002);
		}

		return ret;
	}


	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void refreshTableAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dataModel) {
		try {
			SJctrViewPairSyncRateTcTableDataModel pairTable = (SJctrViewPairSyncRateTcTableDataModel) getDataObjectModel(
					KEY_TABLE);
			// The refresh input is the rows currently displayed, not the parent's cache, so pairs
			// dropped by an earlier build are not queried again and the information flag compares
			// against the shown row count.
			List<?> inheritedList = pairTable.getAllRowData();
			List<SJmoTrueCopyPairVolInfoMgr> tcPairInfoMgrList = (List<SJmoTrueCopyPairVolInfoMgr>) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoMgrNotUsedCache(this, new SJmoGetTrueCopyPairVolInfoMgr());
			 SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel =
			 (SJctrViewPairSyncrateInfoMsgFlagData) getDataObjectModel(KEY_VIEWMSG);
			 List<SJctrViewPairSyncRateTcTcmfInfo> rmiDataList =
			 createConstructData(inheritedList, tcPairInfoMgrList.get(0), informationFlagModel);

			// 取得したデータをマッピングする。
			pairTable.setBasicDataList(rmiDataList);
			pairTable.setInfoLdev((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevDetail()));
			pairTable.setInfoLdevNickname((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevNicknameInfo()));
			pairTable.setInfoClpr((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetClprInfo()));
			pairTable.setInfoVirtualDkc((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualDkc()));
			pairTable.setInfoVirtualLdev((List) SJctrRemoteReplicationUtility
					.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualLdev()));
			// 以前の選択を保持する。
			List<Object> selectData = pairTable.getSelectedRowData();
			pairTable.doRefresh();
			pairTable.addRowSelectionList(selectData);
			
			// Marked dirty after createConstructData may have changed the information flag.
			informationFlagModel.setDirty();
		} catch (SJcException exp) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107004);
		}

	}



	// 駆動用取得データ創出メソッド
	@SuppressWarnings("unchecked")
	private List<SJctrViewPairSyncRateTcTcmfInfo> createConstructData(List<?> inheritedList,
			SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
			SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel) {

		List<SJctrViewPairSyncRateTcTcmfInfo> rmiDataList = new ArrayList<SJctrViewPairSyncRateTcTcmfInfo>();
		// Keeps only those selected pairs that the manager still holds; if none remain, error
		// 206502 is thrown before any pair query is sent.
		List<SJmoTrueCopyPairVolInfo> checkPairList = SJctrRemoteReplicationUtility.getExistTcPairVolInfo(
				(List<SJmoTrueCopyPairVolInfo>) inheritedList, tcPairInfoMgr);
		if (checkPairList.isEmpty()) {
			// size=0での処理
			// エラーログ出力
			logUty.putlog("createConstructData", "Size of checkPairList is zero.");
			// エラー発行
			SJctrError err = new SJctrError(210, 22, 206502);
			SJcException exp = err.createException();
			throw exp;
		}

		// TC、TCMFを分ける。
		List<SJmoTrueCopyPairVolInfo> tcPairList     = new ArrayList<SJmoTrueCopyPairVolInfo>();
		List<SJmoTrueCopyPairVolInfo> tcmfPairList   = new ArrayList<SJmoTrueCopyPairVolInfo>();
		// A pair that is neither open nor mainframe goes into neither list and so never reaches
		// the result.
		setPairListSeparateTcTcmf(tcPairList, tcmfPairList, checkPairList);
		
		// コピータイプ: TC=1, TCMF=0
		RMCPgetPair tcSyncInfo = null;
		RMCPgetPair tcmfSyncInfo = null;
		// Each group is queried only when non-empty, with copy type 1 for open pairs and 0 for
		// mainframe pairs; a skipped group leaves its info null.
		if (!tcPairList.isEmpty()) {
			SJmoThroughRmiData tcRmiData = SJctrRemoteReplicationUtility.getRMCPgetPairModelDirect(this, tcPairList,
				1);
			tcSyncInfo = (RMCPgetPair) tcRmiData.getObjRmi();
		}
		if (!tcmfPairList.isEmpty()) {
			SJmoThroughRmiData tcmfRmiData = SJctrRemoteReplicationUtility.getRMCPgetPairModelDirect(this,
				tcmfPairList, 0);
			tcmfSyncInfo = (RMCPgetPair) tcmfRmiData.getObjRmi();
		}

		// Reached, for example, when every remaining pair is neither open nor mainframe, so both
		// lists were empty and no query was sent.
		if ((tcSyncInfo == null) && (tcmfSyncInfo == null)) {
			// TC、TCMFともにペア情報が取得できない場合
			// エラーログ出力
			logUty.putlog("createConstructData", "tcSyncInfo and tcmfSyncInfo is null.");
			// エラー発行
			SJctrError err = new SJctrError(210, 22, 206502);
			SJcException exp = err.createException();
			throw exp;
		}

		RMCPget1PairSummary[] tcPairSummaryInfo                     = null;
		RMCPget1PairSummary[] tcmfPairSummaryInfo                   = null;
		if (tcSyncInfo != null) {
			tcPairSummaryInfo = (RMCPget1PairSummary[]) tcSyncInfo.get_PairSummary();
		}
		if (tcmfSyncInfo != null) {
			tcmfPairSummaryInfo = (RMCPget1PairSummary[]) tcmfSyncInfo.get_PairSummary();
		}


		// データを取得する。
		rmiDataList = makeDataList(tcPairSummaryInfo, tcmfPairSummaryInfo, checkPairList);
		// 状態チェック
		removeInvalidStatusPair(rmiDataList);
		// ソートする。
		Collections.sort(rmiDataList, new SJctrTrueCopyPairInfoComparator());
		// Also reached when every matched row failed the status check.
		if (0 == rmiDataList.size()) {
			// エラーログ出力
			logUty.putlog("createConstructData", "Size of local replication pair list is zero.");
			// エラー発行
			SJctrError err = new SJctrError(210, 22, 206502);
			SJcException exp = err.createException();
			throw exp;
		}
		// 除外されたペアがあれば情報メッセージを表示する(1:表示, 0:非表示)
		if (rmiDataList.size() < inheritedList.size()) {
			informationFlagModel.setInformationFlag(1);
		} else {
			informationFlagModel.setInformationFlag(0);
		}
		return rmiDataList;

	}

	// データ生成メソッド
	private List<SJctrViewPairSyncRateTcTcmfInfo> makeDataList(RMCPget1PairSummary[] tcPairDetail,
			RMCPget1PairSummary[] tcmfPairDetail, List<SJmoTrueCopyPairVolInfo> checkPairList) {
		
		// Only both arrays null is an error; a single null array just adds no rows, because
		// setViewPairSyncRateTcTcmfInfo skips a null array.
		if (null == tcPairDetail && tcmfPairDetail == null) {
			// エラーログ出力
			logUty.putlog("makeDataList", "Parameter is null.");
			// エラー発行
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJctrViewPairSyncRateTcTcmfInfo> rtnList = new ArrayList<SJctrViewPairSyncRateTcTcmfInfo>();

		// TC,TCMFを分けて処理する
		setViewPairSyncRateTcTcmfInfo(rtnList, tcPairDetail, 1, checkPairList);
		setViewPairSyncRateTcTcmfInfo(rtnList, tcmfPairDetail, 0, checkPairList);

		return rtnList;

	}

	
	
	// --------------------------------------------------------
	// 内部処理メソッド
	// --------------------------------------------------------

	/**
	 * ペア情報を、TrueCopyとTrueCopyMainFRAMEに分別する。
	 * @param tcPairList TC用リスト
	 * @param tcmfPairList TCMF用リスト
	 * @param checkPairList TCペア情報リスト
	 */
	private void setPairListSeparateTcTcmf(List<SJmoTrueCopyPairVolInfo> tcPairList,
			List<SJmoTrueCopyPairVolInfo> tcmfPairList, List<SJmoTrueCopyPairVolInfo> checkPairList ) {
		
		for (SJmoTrueCopyPairVolInfo pairInfo : checkPairList) {
			// isOpen is tested first, so a pair that satisfied both tests would go only to the
			// open list.
			if (SJctrRemoteReplicationUtility.isOpen(pairInfo)) {
				tcPairList.add(pairInfo);
			} else if (SJctrRemoteReplicationUtility.isMainframe(pairInfo)) {
				tcmfPairList.add(pairInfo);
			}
		}
	}


	/**
	 * 個々のペア情報をセットする
	 * @param pairInfoList         生成したペア情報を設定するリスト
	 * @param pairDetailArray      ペアの情報
	 * @param copytype             コピータイプ
	 * @param checkPairList        選択したペア情報
	 * */
	private void setViewPairSyncRateTcTcmfInfo(List<SJctrViewPairSyncRateTcTcmfInfo> pairInfoList,
			RMCPget1PairSummary[] pairDetailArray, int copytype, List<SJmoTrueCopyPairVolInfo> checkPairList) {

		// Rows are built into a local list first because that list must be sorted for the binary
		// search below.
		List<SJctrViewPairSyncRateTcTcmfInfo> syncPairList = new ArrayList<SJctrViewPairSyncRateTcTcmfInfo>();
		
		if (pairDetailArray != null) {
			for (int i = 0; i < pairDetailArray.length; i++) {

				RMCPget1PairSummary pairDetail = pairDetailArray[i];
				// A null summary entry produces no row and raises no error.
				if (null == pairDetail) {
					// nullの要素は読み飛ばす。
					continue;
				}

				SJctrViewPairSyncRateTcTcmfInfo basicData = new SJctrViewPairSyncRateTcTcmfInfo(pairDetail);
				// Queue state, copy progress and the summary's type value are copied onto the row;
				// the log line below records them next to the copy type and pair status.
				basicData.setQueu(pairDetail.Queu);
				basicData.setSyncRate(pairDetail.getCopyProgress());
				basicData.setSyncRateSupported(pairDetail.Type);
				
				// このペアの位置(P/S)取得
				basicData.setIPairVolPos(SJctrRemoteReplicationUtility.getPairVolPosInfoFromPairSummaryTCTCMF(copytype,
						pairDetail));
				
				SJctrLogUty.info(SJctrViewPairSyncRateTcDC.class.getSimpleName(), "setViewPairSyncRateTcTcmfInfo",
					"PairDetailType = " + pairDetail.getType() + ", CopyType = " + copytype 
					+ ", PairStatus = " + pairDetail.getPairStatus() + ", QueueState = " + pairDetail.Queu
					+ ", SynchronousRate = " + pairDetail.getCopyProgress()
					+ ", SyncRateSupported = " + basicData.isSyncRateSupported());
				
				// ローカルVOL
				SJmoReplicationPairVolInfo localVolIndex = new SJmoReplicationPairVolInfo();
				// The local volume address comes from the summary's SLDKC, SCU and SLDEV fields;
				// which index field receives it depends on the pair position set just above, so
				// the position must be set first.
				localVolIndex.setLdevIndex(pairDetail.getSLDKC(), pairDetail.getSCU(), pairDetail.getSLDEV());

				// A position that is neither P-VOL nor S-VOL throws error 107001, which aborts the
				// whole build instead of skipping the pair.
				if (SJctrRemoteReplicationUtility.isPvol(basicData)) {
					// P-VOL
					ArrayList<SJmoReplicationPairVolInfo> alSVolIndex = new ArrayList<SJmoReplicationPairVolInfo>(1);
					alSVolIndex.add(localVolIndex);
					basicData.setAlSVolIndex(alSVolIndex);

				} else if (SJctrRemoteReplicationUtility.isSvol(basicData)) {
					// S-VOL
					basicData.setPVolIndex(localVolIndex);

				} else {
					// P-VOLでもS-VOLでもない場合
					// エラーログ出力
					logUty.putlog("setrViewPairSyncRateTcTcmfInfo", "Pair position is invalid.");
					// エラー発行
					SJctrError err = new SJctrError(210, 22, 107001);
					SJcException exp = err.createException();
					throw exp;
				} 

				syncPairList.add(basicData);
				
			}
		}
		
		// Sorted by the rows' natural order so binarySearch can find selected pairs; each selected
		// SJmoTrueCopyPairVolInfo is compared against the rows, so that ordering must agree with
		// how a row compares to a selected pair.
		Collections.sort(syncPairList);
		
		// 選択したペアに該当するペア情報のみを設定する。
		for (SJmoTrueCopyPairVolInfo selectedPair : checkPairList) {
			// A selected pair with no matching summary is left out without an error; a selected
			// pair listed twice adds the same row twice, and rows are added in the order of
			// checkPairList.
			int index = Collections.binarySearch(syncPairList, selectedPair);
			if (index >= 0) {
				pairInfoList.add(syncPairList.get(index));
			}
		}
	}

	
	/**
	 * 不正状態のペアを除外する
	 * @param rmiPairList 状態チェック対象リスト
	 */
	private void removeInvalidStatusPair(List<SJctrViewPairSyncRateTcTcmfInfo> rmiPairList) {

		// Removal goes through the iterator, which avoids the ConcurrentModificationException that
		// removing from the list inside a for-each loop would raise.
		Iterator<SJctrViewPairSyncRateTcTcmfInfo> ite = rmiPairList.iterator();
		while(ite.hasNext()) {
			SJctrViewPairSyncRateTcTcmfInfo rmiPair = ite.next();
			if (!checkViewPairSyncRateTcStatus(rmiPair.getIPairStatus())) {
				ite.remove();
			}
		}
		return;

	}

	// 状態チェックメソッド
	private boolean checkViewPairSyncRateTcStatus(int pairStatus) {
		
		// Only status codes in the effective-status set pass; the int is boxed to Integer for
		// contains, so a match requires the set to hold Integer elements.
		boolean rtn =
		SJctrRemoteReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_TC_TCMF.contains(pairStatus);
		
		return rtn;
		
	}
}
