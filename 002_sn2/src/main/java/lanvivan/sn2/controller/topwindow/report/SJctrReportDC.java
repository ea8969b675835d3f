/*
 * Controls the report list screen. It registers the summary, table and action menu models, loads
 * the report history through the model manager, and handles the report control messages fired by
 * the menu and the detail link. Each handler reads the table selection and uses isAvailableReport
 * to check that the user may act on each chosen report. It then opens a related display: the
 * create or delete wizard, a file download, the error dialog or the report detail display.
 * getReportList fetches the report list once and caches it in mDspReportList.
 */
package lanvivan.sn2.controller.topwindow.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.report.com.SJctrReportDef;
import lanvivan.sn2.controller.wizard.report.createreport.SJctrCreateReportSubWizard;
import lanvivan.sn2.controller.wizard.report.deletereport.SJctrDeleteReportSubWizard;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * レポート画面用 DataContoller
 */
public class SJctrReportDC extends SJctrDataController {

	/** KEY_TABLE */
	public static final String KEY_TABLE = "COM_TABLE";

	/** KEY_SUMMARY */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** KEY_ACTION_MENU */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/** LIST_ELEMNT_ONE */
	private static final int LIST_ELEMNT_ONE = 1;

	/**  取得リスト  */
	public	ArrayList<SJctrReportInfoData> 	mDspReportList;

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 */
	public SJctrReportDC() throws SJcException {
		// Display id 5120 goes to the base controller; only this public constructor registers the
		// models and listeners, while the protected one just passes the id on.
		this(5120);
		initDataObjectModel();
		initListener();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param dispId
	 * @throws SJcException
	 */
	protected SJctrReportDC(int dispId) throws SJcException {
		super(dispId);
	}

	/**
	 * データモデルの初期設定
	 */
	private void initDataObjectModel() {
		getLogUty().putlog("SJctrReportsDC", "initDataObjectModel Start");
		// Other code finds the models by these keys; the menu listeners and the handlers below
		// look up KEY_TABLE, so the table model must be registered under it.
		addDataObjectModel(KEY_SUMMARY, new SJctrReportSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrReportTableModel());
		addDataObjectModel(KEY_ACTION_MENU,
				new SJctrReportActionMenuModel());
		// Clearing the cache makes the first getReportList call fetch from the server.
		mDspReportList = null;

		getLogUty().putlog("SJctrReportsDC", "initDataObjectModel End");
	}

	/**
	 * Returns the cached report list and fetches it only when the cache is null.
	 */
	public List<SJctrReportInfoData> getReportList()
	{
		getLogUty().putlog("SJctrReportsDC", "getReportList Start");
		// getReportData returns null when no report exists, so an empty history is not cached and
		// is fetched again on every call.
		if(mDspReportList == null){
			mDspReportList = getReportData();
		}		else {
			getLogUty().putlog("SJctrReportsDC", "getReportList Data AllReady!");
		}
		getLogUty().putlog("SJctrReportsDC", "getReportList End");

		return mDspReportList;
	}

	/**
	 * リスナを追加する
	 */
	private void initListener() {
		// 詳細リンク押下
		addMessageEventListener(
				SJctrReportDef.REPORT_CONTROL_MSG.MAKE_DETAIL,
				new SJctrMessageEventListener() {

					// The notify object is expected to be a List holding the data controller class
					// at index 0 and the clicked SJctrReportInfoData at index 1; anything other
					// than a List is ignored without error.
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// イベント実施用データ
						Object obj = event.getNofifyObject();
						// データ取り取得
						if (obj instanceof List) {
							List<Object> list = (List) obj;

							SJctrReportInfoData reportInfo = (SJctrReportInfoData) list
									.get(LIST_ELEMNT_ONE);
							// Users without the delete role may only open their own reports;
							// otherwise the request is refused with error 105310 before any
							// display is registered.
							if (! isAvailableReport(reportInfo)){
								getLogUty().putlog("SJctrReportDC", "Display authority none:"+reportInfo.getUserId());
								throw new SJcException(
										String.valueOf(205),
										String
												.valueOf(22),
										"105310");
								
							}
							
							String pReport = reportInfo.getMReportHtml();
							// レポート出力先ディレクトリ
							String pDir = reportInfo.getReportDir();

							// 関連画面作成、画面遷移するため、各UserControllerに登録を行う。
							@SuppressWarnings("unchecked")
							Class<SJctrDataController> dcClass = (Class<SJctrDataController>) list
									.get(0);
							// The related display is registered with the user controller before
							// the report values are validated, so each failure path below removes
							// it again by its uId.
							SJctrUserController uc = getOwner();
							SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(dcClass);

							// 関連画面のデータコントローラーからデータモデルを操作する。
							SJctrReportInfoDispDC infoDisp =
								(SJctrReportInfoDispDC) uc.getDataController(relatedDisp);
							// An empty report HTML name aborts with error 107021 after the display
							// is unregistered.
							if (pReport == null || pReport == "") {
								uc.removeRelatedDispData(infoDisp.getuId());
								throw new SJcException(
										"201",
										"22",
										"107021");
							}
							// The output directory is checked the same way, so a report needs both
							// values before it can be shown.
							if (pDir == null || pDir == "") {
								uc.removeRelatedDispData(infoDisp.getuId());
								throw new SJcException(
										"201",
										"22",
										"107021");
							}

							// If loading the detail data fails, the display is unregistered and
							// the original exception is rethrown unchanged.
							try {
								infoDisp.initDataObjectModel(pReport, pDir);
							} catch (SJcException e) {
								// 登録した関連画面を削除する。
								uc.removeRelatedDispData(infoDisp.getuId());
								throw e;
							}
							// Reached only when initialization succeeded; the display is then
							// queued with addUpdateDisp.
							addUpdateDisp(relatedDisp);
						}
					}
				});

		// 削除ボタン押下
		addMessageEventListener(
				SJctrReportDef.REPORT_CONTROL_MSG.BTN_DELETE,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// Delete is all-or-nothing; see makeDeleteReport.
						makeDeleteReport(event, dstModel);
					}
				});

		// 作成ボタン押下
		addMessageEventListener(
				SJctrReportDef.REPORT_CONTROL_MSG.BTN_CREATE,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// Creation needs no selection, so the event and target model are not used.
						makeCreateReport(event, dstModel);
					}
				});

		// ダウンロードボタン押下
		addMessageEventListener(
				SJctrReportDef.REPORT_CONTROL_MSG.RTN_DOWMLOAD,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// The event's notify list supplies the export data model and an optional
						// default file name.
						makeDownloadReport(event, dstModel);
					}
				});

	}

	/**
	 * 選択データを取得する
	 * 
	 * @return 選択データ
	 */
	private ArrayList<SJctrReportInfoData> getTableSelData() {
		// Copies the table's selected rows into a typed list; an empty selection is only logged
		// and gives an empty list, and a row that is not SJctrReportInfoData fails the cast.
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(SJctrReportDC.KEY_TABLE);
		@SuppressWarnings("unchecked")
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("getTableSelData", "not selected");
		}
		// 選択されたデータリストを保持しておく
		ArrayList<SJctrReportInfoData> selectReportList = new ArrayList<SJctrReportInfoData>();
		for (int i = 0; i < selectedRowList.size(); i++) {
			SJctrReportInfoData selectData = (SJctrReportInfoData) selectedRowList
			.get(i);
			selectReportList.add(selectData);
		}
		return selectReportList;
	}

	/**
	 * ダウンロード処理
	 * 
	 * @param event
	 * @param dstModel
	 */
	private void makeDownloadReport(
			SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		getLogUty().putlog("SJctrReportsDC", "makeDownloadReport Start");
		// 選択されたデータをtableより取得
		SJctrTableDataModel table = ((SJctrTableDataModel) getDataObjectModel(KEY_TABLE));

		// Only the first selected row is downloaded; an empty selection makes get(0) throw
		// IndexOutOfBoundsException.
		@SuppressWarnings("unchecked")
		List<Object> selectedRowList = (List) table.getSelectedRowData();

		// 選択されたデータより１件目の値を取得
		SJctrReportInfoData selectData = (SJctrReportInfoData) selectedRowList
		.get(0);

		// The authority check runs before the notify object is examined, so a refused user gets
		// error 105310 even when the parameters are invalid.
		if (! isAvailableReport(selectData)){
			getLogUty().putlog("SJctrReportDC", "Operation authority none:"+selectData.getUserId());
			throw new SJcException(
					String.valueOf(205),
					String.valueOf(22),
					"105310");
			
		}

		// ダウンロード処理
		// とっとと 初期化して
		SJctrReportDownload makeDownload = new SJctrReportDownload();
		// The file name comes from getReportTgz and the directory from getReportDir of the
		// selected row.
		makeDownload.setFileName(selectData.getReportTgz());
		// レポート出力先ディレクトリ
		makeDownload.setMiddleDir(selectData.getReportDir());

		Object obj = event.getNofifyObject();
		// A notify object that is not a List ends the method after logging, and no download
		// display is created.
		if (!(obj instanceof List)) {
			getLogUty().putlog("SJctrReportsDC", "makeDownloadReport Parameter Error(Not List)");
			return;
		}
		@SuppressWarnings("unchecked")
		List<?> list = (List) obj;
		SJctrDataObjectModel<?> exportDataModel = (SJctrDataObjectModel<?>) list
				.get(0);

		makeDownload.setExportDataModel(exportDataModel);
		// Element 1 is optional; the menu's download listener sends only the table model, so in
		// that case no default file name is set.
		if (list.size() > 1) {
			String defaultFileName = (String) list.get(1);
			makeDownload.setDefaultFileName(defaultFileName);
		}

		// ダウンロード処理を開始する
		SJctrRelatedDispDataObject related = createFileDownload(makeDownload);
		// The related display returned by createFileDownload is queued with addUpdateDisp, as is
		// done for the wizards.
		addUpdateDisp(related);

		getLogUty().putlog("SJctrReportsDC", "makeDownloadReport End");
	}

	/**
	 * 削除処理
	 * 
	 * @param event
	 * @param dstModel
	 */
	private void makeDeleteReport(
			SJctrMessageEvent event, 
			SJctrDataObjectModel<?> dstModel) {
		getLogUty().putlog("SJctrReportsDC", "makeDeleteReport Start");
		
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(SJctrReportDC.KEY_TABLE);
		@SuppressWarnings("unchecked")
		List<Object> selectedRowList = table.getSelectedRowData();

        // Sized to the selection, since at most one error entry is recorded per row.
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectedRowList.size());

		boolean result = true;
		// Every selected row is checked before anything is deleted, and a single disallowed row
		// blocks the whole request. For example, three rows where one belongs to another user, for
		// a user lacking the delete role, give one error entry and no wizard.
		for (Object selectData : selectedRowList) {
			SJctrReportInfoData reportInfo = (SJctrReportInfoData)selectData;
			if (! isAvailableReport(reportInfo)){
				getLogUty().putlog("SJctrReportDC", "Operation authority none:ReportName="+reportInfo.getName()+"UserID="+reportInfo.getUserId());
    			result = false;

                // The error code string parses to the same 105310 used by the detail and download
                // refusals.
                SJctrError err = new SJctrError(205, 22, Integer.parseInt("105310"));
                SJctrErrorColumnData errData = new SJctrErrorColumnData(reportInfo, err);
                errList.add(errData);
			}
		}
		// The error dialog receives the table model and the per-row errors, and the thrown
		// exception carries that dialog through setErrDisp so the error display travels with it.
		if(!result) {
			// エラーダイアログ作成のため、作成するダイアログを登録する
	        @SuppressWarnings("unchecked")
	        SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);

	        SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);

	        errDc.setParameter(table, errList);

	        // (1) エラーの代表情報取得
	        SJctrError representErrorInfo = errDc.getRepresentativeError(errList);

	        // (2) エラー代表IDを設定して、SJcExceptionを作成
	        SJcException exp = representErrorInfo.createException();

	        // (3) エラー画面生成時に必要なエラーダイアログIDを設定
	        exp.setErrDisp(rel);

			// 例外発生
	        throw exp;
		}

		// The wizard receives the selection under KEY_SELECT_REPORT_DATA; getTableSelData reads
		// the table again and returns the same rows that were just checked.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_REPORT_DATA", getTableSelData());
		// ウィザード作成のため、作成するウィザードを登録する
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrDeleteReportSubWizard.class, param);
		addUpdateDisp(wizardRelated);

		getLogUty().putlog("SJctrReportsDC", "makeDeleteReport End");
	}

	/**
	 * 作成処理
	 * 
	 * @param event
	 * @param dstModel
	 */
	private void makeCreateReport(
			SJctrMessageEvent event, 
			SJctrDataObjectModel<?> dstModel) {
		// Creation has no selection or authority check here; the wizard is opened with null
		// parameters.
		getLogUty().putlog("SJctrReportsDC", "makeCreateReport Start");
		// 作成ウィザードの生成
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrCreateReportSubWizard.class,
				null);
		addUpdateDisp(wizardRelated);
		getLogUty().putlog("SJctrReportsDC", "makeCreateReport End");
	}
	
	private SJcException setErrorListParameterSet(
			SJctrUserController uc, 
			List<SJctrReportInfoData> errReportList,
			int error_code){
		//取りあえず　Reportテーブルの情報をセット
		SJctrTableDataModel etable = (SJctrTableDataModel) getDataObjectModel(SJctrReportDC.KEY_TABLE);
        //エラー情報受け渡し用のリスト
        List<SJctrErrorColumnData> errlist = new ArrayList<SJctrErrorColumnData>();
        //Errorの代表値をセット
        SJctrError err_Top = new SJctrError (
				Integer.valueOf(205), Integer.valueOf(22),
				error_code);
        for(SJctrReportInfoData Report_err :errReportList){

	        SJctrError err_detail = new SJctrError (
					Integer.valueOf(205), Integer.valueOf(22),
					error_code);
	        //レポート情報　＋　エラー情報をセット
			SJctrErrorColumnData errData = new SJctrErrorColumnData(Report_err, err_detail);
			//リストに追加
			errlist.add(errData);
        }
		// エラーダイアログ作成のため、作成するダイアログを登録する
        @SuppressWarnings("unchecked")
        SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);

        SJctrErrorDataController errDc = (SJctrErrorDataController) uc.getDataController(rel);
        errDc.setParameter(etable ,errlist);

        // (2) エラー代表IDを設定して、SJcExceptionを作成
        SJcException exp = err_Top.createException();
        // (3) エラー画面生成時に必要なエラーダイアログIDを設定
        exp.setErrDisp(rel);
        
		return exp;
	}

	/**
	 * Requests the report history with no range and no filter, as a single request whose single
	 * RMI result is taken from index 0 at both levels.
	 */
	private ArrayList<SJctrReportInfoData> getReportData() {
		getLogUty().putlog("SJctrReportsDC", "getReportData Start");

		ArrayList<SJctrReportInfoData> rptList = new ArrayList<SJctrReportInfoData>(0);

		ArrayList listDirect = new ArrayList();

		//サービス定義オブジェクト設定
		SJmoGetKind_IF kind = new SJctrGetReportInfo();

		//サービス条件設定
		SJmoGetRange_IF range = null;

		//Filter条件設定
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		//サービス条件設定
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);

		//データ取得
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();

		//取得要求
		List<List<?>> getList = agent.getDataInf(listDirect);

		//取得結果の確認　→　RMI経由
		List<?> throughRmiList = getList.get(0);

		// The first result must be an SJmoThroughRmiData wrapping REPORTgetReportHistory_OUT,
		// which matches the REPORTgetReportHistory_IN service that SJctrGetReportInfo supplies.
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);

		REPORTgetReportHistory_OUT rptObj = (REPORTgetReportHistory_OUT)throughRmi.getObjRmi();

		REPORTgetReportHistory reportHistory = rptObj.getDataObject();

		//レポート一覧取得
		REPORTReportInfo[] reportList = reportHistory.getReportList();
		// getIResult sets the loop count, so the report array must hold at least that many
		// entries.
		int iNumber = reportHistory.getIResult();		

		//取得したレポート情報を設定
		for (int ii = 0; ii < iNumber; ii++) {
			SJctrReportInfoData dReport = new SJctrReportInfoData();

			// Ids are list positions; for example, a count of 3 gives ids 0, 1 and 2.
			dReport.setId(ii);
			dReport.setReportDir(reportList[ii].getOutputDir());
			dReport.setName(reportList[ii].getSzReportName());
			dReport.setUserId(reportList[ii].getSzUserName());
			dReport.setSubmitTime(reportList[ii].getSzStartTime());

			rptList.add(dReport);
		}

		// A zero count yields null instead of an empty list, and getReportList's null check then
		// treats the list as not yet loaded.
		if (iNumber == 0) {
			rptList = null;
		}

		getLogUty().putlog("SJctrReportsDC", "getReportData End GetData=[" + iNumber + "]");

		return rptList;
	}


	private ArrayList<SJctrReportInfoData> getReportDataDummy() {
		ArrayList<SJctrReportInfoData> dmmyList = new ArrayList<SJctrReportInfoData>(0);

		dmmyList = null;

		return dmmyList;
	}
	
	/**
	 * レポートが操作可能かどうかを検査する
	 * 
	 * @param reportInfo　
	 * @return true:操作可能 false:不可能
	 */
	private boolean isAvailableReport(SJctrReportInfoData reportInfo) {

		// ロールの権限
		SJctrReportDeleteAuthorize reportDeleteAuthorize = new SJctrReportDeleteAuthorize();
		// A new SJctrReportDeleteAuthorize is built on every call, so the role is evaluated from
		// the current container each time; passing the role, which needs authorities 32 and 33,
		// allows any report.
		SJctrAuthorizeContainer container_new = getOwner().getAuthorizeContainer();
		reportDeleteAuthorize.setContainer(container_new);
		if (reportDeleteAuthorize.chkRole()) {
			return true;
		}
		//ログインユーザIDとレポートのユーザIDを比較
		String userId = getOwner().getUserSession().getUserID();
		
		String reportUserId = reportInfo.getUserId();

		// Otherwise only the login user's own reports are allowed; for example, user A acting on a
		// report of user B gets false.
		if (userId.equals(reportUserId)) {
			return true;
		}
		return false;
	}




}
