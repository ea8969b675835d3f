/*
 * Shows the volume migration history dialog. It reads a cached migration history record and
 * resource group data, keeps only the entries whose source and target LDEVs pass the resource
 * group check, and loads them into the table model. Outside HM mode, a paging component turns page
 * changes into a message that refetches history data and redraws the table. Export sends the table
 * model and a built TSV name on as MAKE_EXPORT. Delete All Histories checks license and role, then
 * swaps this dialog for a sub-wizard. makeDataModel reads KEY_AVAILABLE_RESOURCE_LDEV, which
 * checkConstructData writes to the cache.
 */
package lanvivan.sn2.controller.wizard.volumemigration.histories;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.HIHsmMigrationHistoryEx;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrHistoriesPagingComponentDataModel;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMDialogDataController;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories.SJctrDeleteAllHistoriesSubWizard;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * ボリュームマイグレーション : Histories [DataController]
 */
public class SJctrVMHistoriesDC extends SJctrVMDialogDataController {
	//****************************************
	//	コンストラクタ
	//****************************************
	/**
	 * オブジェクトを構築します。
	 * 
	 * @throws SJcException システムエラー
	 */
	public SJctrVMHistoriesDC() throws SJcException {
		// initDataModel attaches model listeners that only fire messages, and initListener maps
		// those messages to this controller's handlers; together they make up each event path.
		super(34664533);

		//	DataModel初期化
		initDataModel();
		//	Listener初期化
		initListener();
	}

	//****************************************
	//	内部クラス定義
	//****************************************
	public enum HIST_MSG implements SJctrNotifyState {
		/**
		 * These constants are the message keys handled in initListener. EXPORT is fired by the
		 * Export button, and the DEL_ALL_HIST handler is registered only when not in HM mode.
		 */
		DEL_ALL_HIST, //	Delete All Histories
		EXPORT //	Export
	}

	//****************************************
	//	[Init] メソッド
	//****************************************
	/**
	 * モデルの初期化を行います。
	 */
	private void initDataModel() {
		// In HM mode no paging component is created, so every later use of COM_PAGING_COMPO is
		// guarded by the same isHM check.
		if (!SJctrDataController.isHM()) {
			//	Common_PagingComponent
			//	PagingComponent生成
			this.addDataObjectModel("COM_PAGING_COMPO", new SJctrHistoriesPagingComponentDataModel());

			//	ページ更新監視
			this.getDataObjectModel("COM_PAGING_COMPO").addObjectSetListener(new SJctrObjectSetListener() {
				// Any object set on the paging model becomes a PAGING_CHANGED message, which
				// initListener routes to pageChangeEvent.
				@Override
				public void doAction(Object setObject) {
					//	ページ変更
					fireMessageEvent(SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED);
				}
			});
		}

		//	Histories_Table
		this.addDataObjectModel("COM_TABLE", new SJctrVMHistoryTableModel());

		//	Histories_Button[Export]
		SJctrButtonDataModel exportButton = new SJctrButtonDataModel();
		this.addDataObjectModel("COM_EXPORT", exportButton);

		//	リスナ登録
		exportButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// Any selection change on the Export button starts an export, whatever the event
				// carries.
				fireMessageEvent(HIST_MSG.EXPORT);
			}
		});

		//	Histories_Footer
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * リスナーの登録を行います。
	 */
	private void initListener() {
		if (!SJctrDataController.isHM()) {
			//	ページ変更
			this.addMessageEventListener(SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED, new SJctrMessageEventListener() {
				@Override
				public void doMessageAction(SJctrMessageEvent messageEvent, SJctrDataObjectModel<?> dstModel) {
					pageChangeEvent();
				}
			});
		}

		if (!SJctrDataController.isHM()) {
			//	Delete All Histories
			this.addMessageEventListener(HIST_MSG.DEL_ALL_HIST, new SJctrMessageEventListener() {
				@Override
				public void doMessageAction(SJctrMessageEvent messageEvent, SJctrDataObjectModel<?> dstModel) {
					delAllHistEvent();
				}
			});
		}

		//	Export
		this.addMessageEventListener(HIST_MSG.EXPORT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent messageEvent, SJctrDataObjectModel<?> dstModel) {
				exportEvent();
			}
		});
	}

	//****************************************
	//	推奨メソッド
	//****************************************
	//	オーバーライド
	@Override
	public boolean checkStartData() {
		// The result is true on every path; each failed check throws the 207006 error instead of
		// returning false.
		boolean bRet = true;

		// Both cached lists must be non-null and non-empty, with a non-null first element, because
		// later steps read only element 0 without checking again.
		List<?> migHistList = (List<?>)this.getCache("KEY_HISTDATA");
		if (migHistList == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "History List null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		else if (migHistList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "History List size 0");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}

		HIHsmMigrationHistoryEx migHistData = (HIHsmMigrationHistoryEx)migHistList.get(0);
		if (migHistData == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "History RMI Data null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}

		List<SJmoRSGgetAllRsgs> rsgInfoList = (List<SJmoRSGgetAllRsgs>)this.getCache(SJctrVolumeMigrationMacro.KEY_RSG_INFO);
		if (rsgInfoList == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "RsgInfo List null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		else if (rsgInfoList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "RsgInfo List size 0");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}

		SJmoRSGgetAllRsgs rsgData = rsgInfoList.get(0);
		if (rsgData == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "RsgInfo Data null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}

		return bRet;
	}

	@Override
	public boolean checkConstructData() {
		boolean bRet = true;

		this.getCache("KEY_HISTDATA");
		List<SJmoRSGgetAllRsgs> rsgInfoList = (List<SJmoRSGgetAllRsgs>)this.getCache(SJctrVolumeMigrationMacro.KEY_RSG_INFO);
		// This relies on checkStartData having confirmed that the RSG list is non-empty; only its
		// first entry builds the utility. The available LDEV list computed from it is cached for
		// makeBasicDataList.
		SJctrResourceGroupUtility rsgUtil = SJctrVolumeMigrationUtility.makeRsgUtil(this, rsgInfoList.get(0));
		List<SJmoLdevIndex> availableLdevList = SJctrVolumeMigrationUtility.getAvailableRsgLdevList(rsgUtil);

		this.putCache("KEY_AVAILABLE_RESOURCE_LDEV", availableLdevList);

		return bRet;
	}

	//	オーバーライド
	@Override
	public void makeDataModel() {
		//	テーブル情報更新
		List<SJctrVMHistoryInfo> basicDataList = makeBasicDataList();
		// The table is filled before super.makeDataModel runs, and the pager then starts at page 1
		// with the last page taken from the cached history's total count.
		this.updateTableDisp(basicDataList);

		super.makeDataModel();

		if (!SJctrDataController.isHM()) {
			//	ページコンポーネント表示更新
			this.updatePageComp(1, this.getLastPageNum());
		}
	}

	//****************************************
	//	[EDT] メソッド
	//****************************************
	/**
	 * 基本情報を作成します。
	 * 
	 * @return 基本情報の一覧
	 */
	private List<SJctrVMHistoryInfo> makeBasicDataList() {
		// KEY_HISTDATA holds a single-element list, either the initial data or the list written by
		// getRmiHistoryInfo, so element 0 is always the page to show.
		List<?> migHistList = (List<?>)this.getCache("KEY_HISTDATA");
		@SuppressWarnings("unchecked")
		List<SJmoLdevIndex> availableLdevList = (List<SJmoLdevIndex>)this.getCache("KEY_AVAILABLE_RESOURCE_LDEV");

		List<SJctrVMHistoryInfo> basicDataList = this.createHistDataList((HIHsmMigrationHistoryEx)migHistList.get(0), availableLdevList);

		return basicDataList;
	}

	//	ページ変更
	private void pageChangeEvent() {
		//	再表示response用のメッセージを準備
		SJcMessage msg = null;

		//　1ページ目を取り直して最終ページを算出
		this.getRmiHistoryInfo(1);
		// Page 1 is fetched first so the last page reflects the current total count, since
		// histories may have been added or removed since the last fetch.
		int iLastPageNum = this.getLastPageNum();

		//	現在ページ取得
		int iCurrentPage;
		SJctrHistoriesPagingComponentDataModel pageComp = (SJctrHistoriesPagingComponentDataModel)this.getDataObjectModel("COM_PAGING_COMPO");
		iCurrentPage = pageComp.getCurrentPage();

		//	現ページ再取得(1ページ目は取得済み)
		if (iCurrentPage != 1) {
			//　最終ページと比較し、有効かチェック
			if (iLastPageNum >= iCurrentPage) {
				//	ページ範囲内ならそのまま再取得
				//	現ページの値をそのまま保存
				this.getRmiHistoryInfo(iCurrentPage);
			}
			else {
				//	目的のページより最終ページが小さい場合、　MSGCODE:206086表示、1ページ目に変更
				msg = SJctrVolumeMigrationUtility.getMsgObject(206086);
				// If, for example, page 3 is current but the total count drops to 20000, the last
				// page becomes 2. The page resets to 1 and message 206086 is prepared. The table
				// then shows the page 1 data that is already cached.
				iCurrentPage = 1;
			}
		}

		//	テーブル情報作成
		List<SJctrVMHistoryInfo> basicDataList = this.makeBasicDataList();

		//	テーブル情報更新
		this.updateTableDisp(basicDataList);

		//	ページコンポーネント表示更新
		this.updatePageComp(iCurrentPage, iLastPageNum);

		//	ページが不正の際、メッセージ表示
		if (msg != null) {
			// The out-of-range notice is built as a message dialog with a single OK button and
			// queued for display along with the refreshed page.
			SJctrRelatedDispDataObject related = this.createMsgDialog(msg);

			SJctrUserController uc = this.getOwner();
			SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(related);
			msgDC.addButton(SJctrMessageDataController.MD_OK);

			this.addUpdateDisp(related);
		}

		// Marks every model dirty so the updated table and pager are sent to the screen.
		this.setDirtyAll();
	}

	//	Export
	private void exportEvent() {
		//	Export TSVFileNameの取得
		String strTsvFileName = this.getExportFileName();

		//	Table取得
		Object tblObj = this.getDataObjectModel("COM_TABLE");

		//	転送情報準備
		List<Object> transDataList = new ArrayList<Object>();
		// The list carries the table model first and the file name second.
		transDataList.add(tblObj);
		transDataList.add(strTsvFileName);

		this.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, transDataList);
	}

	/**
	 * TSVファイル名の設定を行います。
	 * 
	 * @return TSVファイル名
	 */
	private String getExportFileName() {
		// The name is built from the HISTORIES guidance, an underscore, the VOLUMEMIGRATION
		// guidance, the current page (outside HM mode only), and the VM HISTORIES_EXPORT guidance,
		// and is then passed through getTsvFileName.
		StringBuffer tsvFileNameBuf = new StringBuffer();
		tsvFileNameBuf.append(this.getComUtility().getGuidance("HISTORIES"));
		tsvFileNameBuf.append("_");
		tsvFileNameBuf.append(this.getComUtility().getGuidance("VOLUMEMIGRATION"));
		if (!SJctrDataController.isHM()) {
			SJctrHistoriesPagingComponentDataModel pageComp = (SJctrHistoriesPagingComponentDataModel)this.getDataObjectModel("COM_PAGING_COMPO");
			//現ページの算出
			int iCurrentPage = pageComp.getCurrentPage();

			// The page number goes through toPaddingZeroString with width 2, so a file can be
			// matched to the page it was exported from.
			tsvFileNameBuf.append(SJctrComUtility.toPaddingZeroString(iCurrentPage, 2));
		}
		tsvFileNameBuf.append(this.getComUtility().getGuidance("VM", "HISTORIES_EXPORT"));

		return SJctrComUtility.getTsvFileName(tsvFileNameBuf.toString());
	}

	//	ページ情報の再取得
	private void getRmiHistoryInfo(int iPageNum) {
		//	現ページ変換(ReqParamsのIndexの算出）
		int iFrom = SJctrVolumeMigrationUtility.getHistFromIndex(iPageNum);
		// The request index range for the page comes from the utility, and the fetch bypasses any
		// cached result.
		int iTo = SJctrVolumeMigrationUtility.getHistToIndex(iPageNum);

		//	RMI情報の再取得
		HIHsmMigrationHistoryEx rmiHistData = SJctrVolumeMigrationUtility.getHistoryInfoNotUsedCache(this, iFrom, iTo);

		List<HIHsmMigrationHistoryEx> rmiHIstList = new ArrayList<HIHsmMigrationHistoryEx>();
		// The result is wrapped in a one-element list to match the format the other readers of
		// KEY_HISTDATA expect; this replaces the previous page's data.
		rmiHIstList.add(rmiHistData);

		this.putCache("KEY_HISTDATA", rmiHIstList);
	}

	//	ページ部表示更新
	private void updatePageComp(int iCurrentPage, int iLastPage) {
		SJctrHistoriesPagingComponentDataModel pageComp = (SJctrHistoriesPagingComponentDataModel)this.getDataObjectModel("COM_PAGING_COMPO");

		// Only called outside HM mode, because the paging component exists only there.
		pageComp.setCurrentPage(iCurrentPage);
		pageComp.setLastPageLabel(iLastPage);
	}

	/**
	 * Migration Historyの一覧を作成します。
	 * 
	 * @param rmiHistData Migration Historyの一覧
	 * @param availableLdevList アサインされたLDEVの一覧
	 * @return Migration Historyの一覧
	 */
	private List<SJctrVMHistoryInfo> createHistDataList(HIHsmMigrationHistoryEx rmiHistData, List<SJmoLdevIndex> availableLdevList) {
		List<SJctrVMHistoryInfo> migHistDataList = new ArrayList<SJctrVMHistoryInfo>();

		//	データ作成(アサインされているLDEVだけで作成)
		int iElementCnt = rmiHistData.getSize();
		// Every history entry is examined, but entries that fail chkLdevRsgGrp are skipped, so the
		// table can hold fewer rows than the fetched page.
		for (int iCnt = 0; iCnt < iElementCnt; iCnt++) {
			SJmoLdevIndex srcLdev = new SJmoLdevIndex();
			SJmoLdevIndex targetLdev = new SJmoLdevIndex();
			// The LDKC, CU and LDEV values are narrowed to short before being set into the index.
			srcLdev.setLdevIndex((short)rmiHistData.getSourceLDKC(iCnt), (short)rmiHistData.getSourceCU(iCnt), (short)rmiHistData.getSourceLDEV(iCnt));
			targetLdev.setLdevIndex((short)rmiHistData.getTargetLDKC(iCnt), (short)rmiHistData.getTargetCU(iCnt), (short)rmiHistData.getTargetLDEV(iCnt));

			if (SJctrVolumeMigrationUtility.chkLdevRsgGrp(srcLdev, targetLdev, availableLdevList)) {
				SJmoPgIndex srcPg = new SJmoPgIndex();
				SJmoPgIndex targetPg = new SJmoPgIndex();
				srcPg.setFB4(rmiHistData.getSourceFB4(iCnt));
				srcPg.setPG(rmiHistData.getSourcePG(iCnt));
				targetPg.setFB4(rmiHistData.getTargetFB4(iCnt));
				targetPg.setPG(rmiHistData.getTargetPG(iCnt));

				SJctrVMHistoryInfo histInfo = new SJctrVMHistoryInfo(srcLdev, targetLdev, srcPg, targetPg,
						rmiHistData.getOwnerID(iCnt), rmiHistData.isHUVM(iCnt), rmiHistData.getAction(iCnt),
						rmiHistData.getMigrationDate(iCnt));

				migHistDataList.add(histInfo);
			}
		}

		return migHistDataList;
	}

	/**
	 * Table情報を更新します。
	 * 
	 * @param histBasicDataList テーブル情報
	 */
	private void updateTableDisp(List<SJctrVMHistoryInfo> histBasicDataList) {
		((SJctrVMHistoryTableModel)this.getDataObjectModel("COM_TABLE")).setBasicDataList(histBasicDataList);
		((SJctrVMHistoryTableModel)this.getDataObjectModel("COM_TABLE")).doRefresh();
	}

	/**
	 * 最終ページ数の算出を行います。
	 * 
	 * @return 最終ページ数
	 */
	private int getLastPageNum() {

		// Starting at 1 means a history with a total count of 0 still reports one page.
		int iLastPageNum = 1;

		//	キャッシュからデータ取得
		List<?> migHistList = (List<?>)this.getCache("KEY_HISTDATA");
		HIHsmMigrationHistoryEx rmiHistData = (HIHsmMigrationHistoryEx)migHistList.get(0);

		//	最終ページの算出(1ページ16384件)
		if (rmiHistData.getTotalCount() > 0) {
			// At 16384 entries per page, a total of 16384 gives 1.0 and one page, while 16385
			// gives about 1.00006, which ceil raises to 2.
			double dTmp = ((double)rmiHistData.getTotalCount()) / 16384.0;
			iLastPageNum = (int)Math.ceil(dTmp);
		}

		return iLastPageNum;
	}

	//	Delete All Histories
	private void delAllHistEvent() {
		//	PPチェック
		if (!this.isEnablePP()) {
			// A failed license check and a failed role check throw the same 206094 error, so the
			// user cannot tell which one failed.
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(206094);
		}

		//	ロールチェック
		if (!this.isEnableRole()) {
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(206094);
		}

		SJctrUserController uc = this.getOwner();
		SJctrRelatedDispDataObject newRelated = this.createWizard(SJctrDeleteAllHistoriesSubWizard.class, null);

		// This dialog's display data is removed from the owner, and both the removal and the new
		// sub-wizard are queued, so the wizard takes this dialog's place.
		SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(this.getuId());
		this.addUpdateDisp(removeRelated);
		this.addUpdateDisp(newRelated);
	}

	/**
	 * 必要なライセンスが登録されているか確認します。
	 * 
	 * @return 必要なライセンスの確認結果
	 */
	private boolean isEnablePP() {
		//	チェック
		boolean bPPRet = true;

		SJctrSystemParamContainer sysCont = this.getOwner().getAuthorizeContainer().getSystemParamContainer();
		SJctrLicenseContainer licenseCont = this.getOwner().getAuthorizeContainer().getLisenceContainer();
		// The license check is skipped on the local host, where the result stays true.
		if (!sysCont.isLocalHost()) {
			bPPRet &= licenseCont.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		return bPPRet;
	}

	/**
	 * 必要なロールが付与されているか確認します。
	 * 
	 * @return 必要なロールの確認結果
	 */
	private boolean isEnableRole() {
		//	チェック
		boolean bRoleRet = true;

		// The role result comes from checkAuthority with code 32; the &= on a true start just
		// passes that result through.
		bRoleRet &= this.getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(32);

		return bRoleRet;
	}
}
