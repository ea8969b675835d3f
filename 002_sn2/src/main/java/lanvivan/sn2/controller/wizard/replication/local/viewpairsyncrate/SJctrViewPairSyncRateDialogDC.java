/*
 * Data controller for a dialog that shows the copy rate of local replication pairs passed in
 * through the proxy cache. The constructor registers the table, a refresh button and a close
 * footer, then wires the button: its selection fires SELECT_REFRESH, whose listener calls
 * refreshTable. checkStartData rejects a missing or empty selection, and checkConstructData hands
 * the selection to setTableData. That method reloads the pair manager without cache, keeps the
 * pairs that still exist, fetches their rate details, keeps the pairs with a matching rate entry,
 * and gives the table those pairs plus freshly fetched LDEV, nickname, CLPR, pool, snapshot set
 * and virtual volume lists. Refresh repeats setTableData on the rows currently shown.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーションのペア一致率表示ダイアログのデータコントローラです。<br>
 * 選択されたペア("KEY_SELECTED_SVOL")の一致率を装置から取得して表に表示し、更新ボタンで取り直します。
 */
public class SJctrViewPairSyncRateDialogDC extends SJctrDialogDataController {

	/** 画面ID */
	private static final int DISP_ID = 35319857;

	/** テーブルのキー */
	protected static final String KEY_TABLE = "COM_TABLE";
	/** 更新ボタンのキー */
	private static final String KEY_REFRESH = "COM_REFRESH";
	/** 選択ペアのキャッシュキー */
	private static final String KEY_SELECTED_SVOL = "KEY_SELECTED_SVOL";

	/** メッセージID */
	public static enum SYNC_RATE_MSG implements SJctrNotifyState {
		/** 更新ボタン押下 */
		SELECT_REFRESH
	}

	/**
	 * コンストラクタ
	 * @throws SJcException 生成失敗時
	 */
	public SJctrViewPairSyncRateDialogDC() throws SJcException {
		// initDataModel creates the refresh button whose message initListener then maps to
		// refreshTable; both run once per instance, after the super constructor has received the
		// screen ID.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrViewPairSyncRateTableModel());
		SJctrButtonDataModel refreshButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REFRESH, refreshButton);
		// The button does not refresh directly; it posts SELECT_REFRESH, so the work runs through
		// the message listener registered in initListener.
		refreshButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrViewPairSyncRateDialogDC.this.fireMessageEvent(SYNC_RATE_MSG.SELECT_REFRESH);
			}
		});
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	private void initListener() {
		addMessageEventListener(SYNC_RATE_MSG.SELECT_REFRESH, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dataModel) {
				refreshTable();
			}
		});
	}

	/**
	 * 選択されたペアがあることを確認します。
	 */
	@Override
	public boolean checkStartData() {
		// The cache entry is read untyped here only to test its size; a null or empty list throws
		// error 107001. The typed, unchecked cast of the same key happens in checkConstructData.
		List<?> inheritedList = getProxy().getCache(KEY_SELECTED_SVOL);
		if (null == inheritedList || inheritedList.isEmpty()) {
			logUty.putlog("checkStartData", "Inherited list data is null or empty.");
			SJctrError err = new SJctrError(209, 22, 107001);
			throw err.createException();
		}
		return true;
	}

	/**
	 * 選択されたペアの一致率を取得して表を作ります。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		List<SJmoLocalReplicationPairVolInfo> inheritedList =
			(List<SJmoLocalReplicationPairVolInfo>) getProxy().getCache(KEY_SELECTED_SVOL);
		// Any failure inside setTableData, such as no pair manager or none of the selected pairs
		// left, surfaces as an exception from here, so the table is not filled.
		setTableData(inheritedList);
		return true;
	}

	/**
	 * 表示中のペアの一致率を取り直します。
	 */
	@SuppressWarnings("unchecked")
	private void refreshTable() {
		SJctrViewPairSyncRateTableModel table = (SJctrViewPairSyncRateTableModel) getDataObjectModel(KEY_TABLE);
		// The selection is captured before setTableData replaces the table data. After doRefresh,
		// these previously selected row objects are passed back to addRowSelectionList.
		List<Object> selectData = table.getSelectedRowData();
		List<SJmoLocalReplicationPairVolInfo> dispList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// The refresh works from the rows now on screen, not from the original cache entry, so
		// pairs dropped by an earlier load do not come back. If every displayed pair has since
		// disappeared, setTableData throws error 206502.
		for (Object row : table.getAllRowData()) {
			dispList.add((SJmoLocalReplicationPairVolInfo) row);
		}
		setTableData(dispList);
		table.doRefresh();
		table.addRowSelectionList(selectData);
	}

	/**
	 * ペアの存在を確認し、一致率を取得して表に設定します。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void setTableData(List<SJmoLocalReplicationPairVolInfo> pairList) {
		// Pair information is read with getModelInfoNotUsedCache so that each load, including a
		// refresh, asks for current pairs. Only the first element is used as the manager.
		List<Object> mgrList = SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetLocalReplicationPairVolInfoMgr());
		if (null == mgrList || mgrList.isEmpty()) {
			logUty.putlog("setTableData", "Information of SJmoLocalReplicationPairVolInfoMgr is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			throw err.createException();
		}
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr) mgrList.get(0);
		// Order of checks: a missing manager list gives 107001, and no surviving pair after
		// matching gives 206502. An empty rate list is not an error and just yields an empty
		// table.
		List<SJmoLocalReplicationPairVolInfo> existList = checkModelData(pairList, pairMgr);
		if (existList.isEmpty()) {
			logUty.putlog("setTableData", "Selected pairs do not exist.");
			SJctrError err = new SJctrError(209, 22, 206502);
			throw err.createException();
		}
		// checkAndGetDispPairList sorts rmiDataList in place, so the table below receives the rate
		// list in sorted order.
		List<SJctrViewPairSyncRateInfo> rmiDataList = getPairSyncRate(existList);
		List<SJmoLocalReplicationPairVolInfo> dispList = checkAndGetDispPairList(existList, rmiDataList);

		SJctrViewPairSyncRateTableModel table = (SJctrViewPairSyncRateTableModel) getDataObjectModel(KEY_TABLE);
		// The table takes a list of managers, so the single manager is wrapped in a one-element
		// list.
		List<SJmoLocalReplicationPairVolInfoMgr> mgrs = new ArrayList<SJmoLocalReplicationPairVolInfoMgr>(1);
		mgrs.add(pairMgr);
		table.setAllPairInfoMgr(mgrs);
		table.setRmiData(rmiDataList);
		// Each lookup list is fetched without cache on every call, including every refresh. The
		// raw casts are needed because the utility returns List<Object>.
		table.setInfoLdev((List) SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetLdevDetail()));
		table.setInfoLdevNickname((List) SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetLdevNicknameInfo()));
		table.setInfoClpr((List) SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetClprInfo()));
		table.setInfoPool((List) SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetPoolDetail()));
		table.setInfoSnapshotSet((List) SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetSnapshotSetInfoMgr()));
		table.setInfoVirtualLdev((List) SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualLdev()));
		table.setInfoVirtualDkc((List) SJctrReplicationUtility.getModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualDkc()));
		table.setBasicDataList(dispList);
	}

	/**
	 * 引き継いだペアのうち、装置にまだ存在するものを返します。
	 * @param inheritedList 引き継いだペア
	 * @param manager ペア情報
	 * @return 存在するペア
	 */
	public List<SJmoLocalReplicationPairVolInfo> checkModelData(List<SJmoLocalReplicationPairVolInfo> inheritedList,
			SJmoLocalReplicationPairVolInfoMgr manager) {
		// Returns the manager's current objects rather than the inherited ones, keeping input
		// order and dropping pairs the manager no longer returns. Example: three inherited pairs,
		// one of them deleted, give a two-element list of fresh objects. A null inheritedList
		// throws NullPointerException at size().
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>(inheritedList.size());
		for (SJmoLocalReplicationPairVolInfo pair : inheritedList) {
			SJmoLocalReplicationPairVolInfo current = manager.getLocalReplicationPairVolInfo(pair);
			if (current != null) {
				retList.add(current);
			}
		}
		return retList;
	}

	/**
	 * ペアの一致率を装置から取得します。
	 * @param pairList ペア
	 * @return 一致率の情報 (S-VOLごと)
	 */
	public List<SJctrViewPairSyncRateInfo> getPairSyncRate(List<SJmoLocalReplicationPairVolInfo> pairList) {
		// A null result from the utility gives an empty list rather than an error.
		MRCFgetPairRateDetail[] details = SJctrReplicationUtility.getPairSynchRateInfo(this, pairList);
		List<SJctrViewPairSyncRateInfo> retList = new ArrayList<SJctrViewPairSyncRateInfo>();
		if (details == null) {
			return retList;
		}
		for (MRCFgetPairRateDetail detail : details) {
			SJctrViewPairSyncRateInfo info = new SJctrViewPairSyncRateInfo();
			// Only the P-VOL index is built as a separate SJmoLdevIndex; the S-VOL index is set on
			// the info object itself through setLdevIndex. Both use the LDKC, CU and LDEV parts of
			// the device index in each detail.
			SJmoLdevIndex pvol = new SJmoLdevIndex();
			pvol.setLdevIndex(detail.getPVolIndex().sLDKC, detail.getPVolIndex().sCU, detail.getPVolIndex().sLDEV);
			info.setPvolIndex(pvol);
			info.setLdevIndex(detail.getSVolIndex().sLDKC, detail.getSVolIndex().sCU, detail.getSVolIndex().sLDEV);
			info.setMuNum(detail.getMuNum());
			info.setPairstatus(detail.getPairStatus());
			info.setPairrate(detail.getPairRate());
			info.setPairCopyPace(detail.getCopyPace());
			retList.add(info);
		}
		return retList;
	}

	/**
	 * 一致率が取得できたペアだけを返します。
	 * @param pairList ペア
	 * @param rmiDataList 一致率の情報
	 * @return 表示するペア
	 */
	protected List<SJmoLocalReplicationPairVolInfo> checkAndGetDispPairList(List<SJmoLocalReplicationPairVolInfo> pairList,
			List<SJctrViewPairSyncRateInfo> rmiDataList) {
		List<SJmoLocalReplicationPairVolInfo> dispPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(pairList.size());
		// binarySearch only works on a list sorted by the ordering it searches with, so this sort
		// must come before the loop. The search compares SJctrViewPairSyncRateInfo entries against
		// a pair info key, so that ordering must accept a pair as key. A result of zero or more
		// means a match and keeps the pair; a negative insertion point means no rate entry.
		Collections.sort(rmiDataList);
		for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
			if (0 <= Collections.binarySearch(rmiDataList, pairInfo)) {
				dispPairList.add(pairInfo);
			}
		}
		return dispPairList;
	}

	/**
	 * TIのスナップショットペア一覧をキャッシュを使わずに取得します。
	 * @return スナップショットペア一覧
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List<SJmoTiSnapshotPairList> getSJmoTiSnapshotPairListMgrNotUsedCache() {
		// Returns the whole list from getRequiredList, so callers can rely on a non-null first
		// element.
		return (List) getRequiredList(new SJmoGetTiSnapshotPairList(), "SJmoTiSnapshotPairList");
	}

	/**
	 * TIのP-VOL状態をキャッシュを使わずに取得します。
	 * @return P-VOL状態
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List<SJmoTiPvolStatus> getSJmoTiPvolStatusMgrNotUsedCache() {
		return (List) getRequiredList(new SJmoGetTiPvolStatus(), "SJmoTiPvolStatus");
	}

	private List<Object> getRequiredList(lanvivan.sn2.model.connector.inf.SJmoGetKind_IF kind, String name) {
		List<Object> list = SJctrReplicationUtility.getModelInfoNotUsedCache(this, kind);
		// Treats a null list, an empty list and a null first element alike as missing data: it
		// logs the given name and throws error 107001.
		if (null == list || list.isEmpty() || null == list.get(0)) {
			logUty.putlog("getRequiredList", "Information of " + name + " is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			throw err.createException();
		}
		return list;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		return super.getModelDirect();
	}

	/** 画面種別の判定に使うコントローラを返します。 */
	protected SJctrDataController getController() {
		return this;
	}
}
