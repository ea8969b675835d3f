/*
 * Runs the license-key installation screen of a wizard. It keeps the key information fetched at
 * construction unchanged and edits a cloned working array. The user adds keys by key code or by an
 * uploaded key file, or asks to enable or disable the selected table rows. Each action runs a
 * check object against the working array and takes back its result array, its list of keys whose
 * status changes, and its error list. Errors open a result dialog, and the table refresh waits
 * until that dialog closes. Without errors the table refreshes at once. The table rows, sorted
 * with the PPID comparator, and the working array become the confirmation data for the sub-wizard.
 */
package lanvivan.sn2.controller.wizard.license.installlicenses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.license.com.SJctr1PPInfo;
import lanvivan.sn2.controller.wizard.license.com.SJctrFileInstallCheckExecute;
import lanvivan.sn2.controller.wizard.license.com.SJctrGetKeyDetail;
import lanvivan.sn2.controller.wizard.license.com.SJctrInstall1PPCheckExecute;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseConfirmData;
import lanvivan.sn2.controller.wizard.license.com.SJctrPPIDAscendingComparator;
import lanvivan.sn2.controller.wizard.license.com.SJctrPPSetCheckExecute;
import lanvivan.sn2.controller.wizard.license.com.SJctrSelectLicenseKeysTableModel;
import lanvivan.sn2.controller.wizard.license.licensecheckresult.SJctrLicenseCheckResultDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * ライセンスの導入のデータコントローラークラス
 * ※仕様書：DISP_DI166S
 */
public class SJctrInstallLicensesDC extends SJctrWizardDataController {

	/** データコントローラーＩＤ */
	public static final int DISP_ID = 17831521;

	// パターン・ディスプレイのタイトル・キー
	public static final String TITLE = "DISP_DI166S_TITLE";

	// 【データモデル】（キー）
	/** キー＞インストールに使用する情報 */
	public static final String KEY_SEL_KEY_INF = "COM_SEL_KEY_INF";
	/** キー＞キーコード */
	public static final String KEY_CODE_TEXT = "COM_CODE_TEXT";
	/** キー＞ファイル名 */
	public static final String KEY_FILE_TEXT = "COM_FILE_TEXT";
	/** ライセンス・キーテーブル */
	public static final String KEY_TABLE = "COM_TABLE";
	/** 参照ボタン */
	public static final String KEY_BROWSE = "COM_BROWSE";
	/** 追加ボタン */
	public static final String KEY_ADD = "COM_ADD";
	/** 有効化ボタン */
	public static final String KEY_ENABLE = "COM_ENABLE";
	/** 無効化ボタン */
	public static final String KEY_DISABLE = "COM_DISABLE";
	/** Clear Allボタン */
	public static final String KEY_CLEARALL = "COM_CLEARALL";


	/** ライセンス・チェック実行後、ステータス・フラグの変更があるキー情報リストの一時格納 */
	private List<SJctr1PPInfo> updateList = Collections.emptyList();


	/** 【データモデル】（インスタンス） */
	private SJctrSelectInputTypeModel selKeyInfoModel = null;
	/**
	 * Holds the typed key code; installKeyCode reads it and sets it back to an empty string after
	 * every check that returns.
	 */
	private SJctrTextBoxDataModel keyCodeTxtModel = null;
	/**
	 * Shared with each upload helper that the browse button creates, which writes the chosen file
	 * into it; installFile reads it and then resets it to its default.
	 */
	private SJctrKeyFileTextModel fileTxtModel = null;
	/**
	 * Its rows are SJctr1PPInfo objects. updateTable swaps rows in and out, and both checkEndData
	 * and createConfirmData read all of them.
	 */
	private SJctrSelectLicenseKeysTableModel licensesTableModel = null;


	/** データコントローラ生成時に取得した PPキー情報 */
	private PPKget1PPInfo[] orgPPInfoArray = null;

	/** データコントローラが編集する PPキー情報／出力用のPPキー情報、出力時に使用 */
	private PPKget1PPInfo[] wkPPInfoArray = null;



	/** PPIDの昇順（＝文字順）でソートするためのcompareTo実装 */
	private static SJctrPPIDAscendingComparator PPID_COMP = new SJctrPPIDAscendingComparator();

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrInstallLicensesDC() throws SJcException {
		// Only the models and listeners are set up here; the key arrays stay null until
		// checkConstructData fills them.
		super(DISP_ID);

		// データ・モデルの初期化
		initDataModel();

		//リスナ登録の初期化
		initListener();

	}

	/**
	 * ライセンスの導入 概念データ・モデル
	 * データ・モデルの初期化
	 */
	private void initDataModel() {

		//(1) インストールに使用する情報
		selKeyInfoModel = new SJctrSelectInputTypeModel();
		addDataObjectModel(KEY_SEL_KEY_INF, selKeyInfoModel);

		//(2) キーコード
		keyCodeTxtModel = new SJctrTextBoxDataModel();
		addDataObjectModel(KEY_CODE_TEXT, keyCodeTxtModel);

		//(3) ファイル名
		fileTxtModel = new SJctrKeyFileTextModel();
		addDataObjectModel(KEY_FILE_TEXT, fileTxtModel);

		//(4) ライセンス・キーテーブル	(列は取得したデータに合わせる）
		//フィールドを初期化しておく
		licensesTableModel = new SJctrSelectLicenseKeysTableModel();
		// Gives the table an empty key list up front; makeDataModel resets it the same way each
		// time the models are built.
		licensesTableModel.setTableKeyData(new ArrayList<Object>());

		//テーブルのインスタンスを addDataObjectModel()へセットした順に表示が並ぶ
		addDataObjectModel(KEY_TABLE, licensesTableModel);


		//(5) 参照ボタン
		SJctrButtonDataModel browseBtnModel = new SJctrButtonDataModel();
		// A new upload helper is made on each click and bound to the shared file-name model, so a
		// finished upload lands in fileTxtModel, where installFile reads it.
		browseBtnModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				// ファイル・アップロード用のデータコントローラの生成
				SJctrLicenseKeyFileUpload fileUpload = new SJctrLicenseKeyFileUpload();
				//選択したファイルの情報をセットするモデルをセット
				fileUpload.setKeyFileTextModel(fileTxtModel);

				// ファイル・アップロード用のディスプレイ生成
				SJctrRelatedDispDataObject relatedDisp = null;
				relatedDisp = createFileUpload(fileUpload);

				// 画面の更新イベント通知
				addUpdateDisp(relatedDisp);
			}
		});
		addDataObjectModel(KEY_BROWSE, browseBtnModel);

		//(6) 追加ボタン
		SJctrButtonDataModel addBtnModel = new SJctrButtonDataModel();
		addBtnModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// ライセンス・キーの追加処理
				addAction();
			}

		});
		addDataObjectModel(KEY_ADD, addBtnModel);

		//(7) 有効化ボタン
		SJctrButtonDataModel enableBtnModel = new SJctrButtonDataModel();
		// Enable and disable follow the same flow and differ only in the status they require and
		// the action code they pass to checkExecute.
		enableBtnModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				//ライセンス・キーの有効化処理
				enableAction();
			}
		});
		addDataObjectModel(KEY_ENABLE, enableBtnModel);

		//(8) 無効化ボタン
		SJctrButtonDataModel disableBtnModel = new SJctrButtonDataModel();
		disableBtnModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// ライセンス・キーの無効化処理
				disableAction();
			}
		});
		addDataObjectModel(KEY_DISABLE, disableBtnModel);

		//(9) クリア・オールボタン
		SJctrButtonDataModel clearAllBtnModel = new SJctrButtonDataModel();
		clearAllBtnModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// ライセンス・キーの全クリア処理
				clearAllAction();
			}
		});
		addDataObjectModel(KEY_CLEARALL, clearAllBtnModel);

		//(10) 共通
		SJctrFooterDataModel footerModel = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footerModel);
	}

	/**
	 *  ライセンス・キーの追加
	 */
	private void addAction() {
		// Any state other than the key-code radio being selected, including no selection at all,
		// falls through to file installation.
		if (selKeyInfoModel.isKeyCodeRadioSelect()) {
			// キーコードからインストール
			installKeyCode();

		} else {
			// ファイルからインストール
			installFile();
		}
	}

	/**
	 *  キーコードからインストール
	 */
	private void installKeyCode() {
		// Drops entries left by the previous action before validating, so an exception thrown
		// below leaves no stale entries for a later updateTable call.
		updateList.clear();

		// 指定された項目チェック
		String keyCode = keyCodeTxtModel.getValue();
		// A null code and an empty code raise the same error.
		if (keyCode == null || keyCode.length() == 0){
			// キーコードが指定されていません
			SJctrError error = new SJctrError(4, 22, 205003);
			SJcException exp = error.createException();
			throw exp;
		}

		// 選択したキーの情報を取得
		SJctrInstall1PPCheckExecute installChkObj = new SJctrInstall1PPCheckExecute(keyCode, wkPPInfoArray);
		// The check receives the current working array; the replacement array and the change list
		// are read back from it below.
		installChkObj.execute(this);

		// 入力フィールドの初期化
		keyCodeTxtModel.setValue("");
		// インストールチェック結果より、ステータス変更が必要なキー情報
		updateList = installChkObj.getUpDateList();

		// 作業データ配列の更新
		wkPPInfoArray = installChkObj.getResultArray();

		// The working array has already been replaced even when errors exist; in that case the
		// table refresh is left to the dialog-close listener registered in initListener.
		List<SJctr1PPInfo> errorList = installChkObj.getErrorList();
		if (!errorList.isEmpty()) {
			// チェック結果を表示
			createResultDialog(errorList);
		} else {
			updateTable();
		}
	}

	/**
	 *  ライセンス・キー・ファイルからインストール
	 */
	private void installFile() {
		updateList.clear();

		// 指定されたファイルの情報を取得
		if (!fileTxtModel.isSelectFile()){
			// ファイルが選択されていません
			SJctrError error = new SJctrError(4, 22, 205004);
			SJcException exp = error.createException();
			throw exp;
		}
		// Both names come from the model that the upload helper filled; both are passed to the
		// check object.
		String randomName = fileTxtModel.getRandomFileName();
		String orgFileName = fileTxtModel.getOrgFileName();

		// ファイル名長さチェック
		if (orgFileName.length() > 200){
			// ファイル名が長すぎます
			SJctrError error = new SJctrError(4, 22, 205005);
			// Reached only for original names longer than 200 characters; a name of exactly 200
			// passes.
			SJcException exp = error.createException();
			throw exp;
		}

		// ライセンス・キーの導入モデル
		// キー・ファイルからインストールするライセンスキーの検証をするバッチを実行
		SJctrFileInstallCheckExecute installChkObj = new SJctrFileInstallCheckExecute(
				randomName, orgFileName, wkPPInfoArray);
		// After the check, the file model is reset, so pressing Add again without browsing fails
		// the isSelectFile test above.
		installChkObj.execute(this);

		// 入力フィールドの初期化
		fileTxtModel.setDefaultValue();

		// インストールチェック結果より、ステータス変更が必要なキー情報
		updateList = installChkObj.getUpDateList();

		// 作業データ配列の更新
		wkPPInfoArray = installChkObj.getResultArray();

		List<SJctr1PPInfo> errorList = installChkObj.getErrorList();
		if (!errorList.isEmpty()) {
			// チェック結果を表示
			createResultDialog(errorList);
		} else {
			updateTable();
		}
	}

	/**
	 *  ライセンス・キーの有効化処理
	 */
	private void enableAction() {

		// テーブル選択したオブジェクトを取得
		List<?> rowData = licensesTableModel.getSelectedRowData();

		// The cast relies on the table rows being SJctr1PPInfo objects, which are the only rows
		// this class adds.
		@SuppressWarnings("unchecked") List<SJctr1PPInfo> selPPList = (List<SJctr1PPInfo>)rowData;

		// チェック
		if (selPPList.isEmpty()){
			// キーを選択して下さい。
			SJctrError error = new SJctrError(4, 22, 205002);
			SJcException exp = error.createException();
			throw exp;
		}

		// Every selected row is checked instead of stopping at the first failure, so each row
		// whose status is not 8 gets its own error entry.
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selPPList.size());
		for (SJctr1PPInfo selPPInfo : selPPList) {
			int status = selPPInfo.getStatus();
			if (status != 8) {
				// チェック・エラー。選択したキーの状態が有効化できる状態でない
				SJctrError errInfo = new SJctrError(4, 22, 205007);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selPPInfo, errInfo);
				errList.add(errData);
			}
		}

		// チェック結果が一つでもエラーがあれば、メッセージの表示
		if (!errList.isEmpty()){
			// チェック・エラーの画面生成
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			// The error screen is created first and then looked up through the owner so that it
			// can receive the table model and the per-row errors.
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			errDc.setParameter(licensesTableModel, errList);

			// One representative error becomes the thrown exception, and the exception carries the
			// error screen through setErrDisp.
			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		// Reached only when every selected row has status 8; action code 3 is handed to the set
		// check.
		checkExecute(selPPList, 3);

	}

	/**
	 *  ライセンス・キーの無効化処理
	 */
	private void disableAction() {
		// テーブル選択したオブジェクトを取得
		List<?> rowData = licensesTableModel.getSelectedRowData();

		@SuppressWarnings("unchecked") List<SJctr1PPInfo> selPPList = (List<SJctr1PPInfo>)rowData;

		// チェック
		if (selPPList.isEmpty()){
			// キーを選択して下さい。
			SJctrError error = new SJctrError(4, 22, 205002);
			SJcException exp = error.createException();
			throw exp;
		}

		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selPPList.size());
		for (SJctr1PPInfo selPPInfo : selPPList) {
			int status = selPPInfo.getStatus();
			// Disabling accepts only rows whose status is 1; the error handling matches
			// enableAction.
			if (status != 1) {
				// チェック・エラー。選択したキーの状態が無効化できる状態でない
				SJctrError errInfo = new SJctrError(4, 22, 205009);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selPPInfo, errInfo);
				errList.add(errData);
			}
		}

		// チェック結果が一つでもエラーがあれば、メッセージの表示
		if (!errList.isEmpty()){
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			errDc.setParameter(licensesTableModel, errList);

			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// Reached only when every selected row has status 1; action code 2 is handed to the set
		// check.
		checkExecute(selPPList, 2);

	}

	/**
	 *  ライセンス・キーの全クリア処理
	 */
	private void clearAllAction() {
		// コンストラクタ生成時に保持したキー情報をコピーし、作業オブジェクトにセット
		wkPPInfoArray = SJctrPPLicenseUtility.clonePPKget1PPInfoArray(orgPPInfoArray);
		// Together with the clone above, this discards every pending change: the working array
		// returns to the state at construction and no status updates remain. Because
		// orgPPInfoArray is only ever cloned, Clear All can be repeated.
		updateList.clear();

		// テーブル・データの全削除
		licensesTableModel.clearRowData();

		// 画面表示を更新（テーブルのみ）
		licensesTableModel.doRefresh();
	}


	/**
	 * Runs the enable or disable check on the selected rows against the working array; action is
	 * the caller's code, 3 from enableAction and 2 from disableAction.
	 */
	private void checkExecute(List<SJctr1PPInfo> selPPList, int action){
		updateList.clear();

		SJctrPPSetCheckExecute checkExe = new SJctrPPSetCheckExecute(action, selPPList, wkPPInfoArray);
		checkExe.execute(this);

		// ステータスの更新が必要なリストを取得
		updateList = checkExe.getUpDateList();

		//updateListが空でない場合のみ、wkPPInfoArrayの更新（updateListと同期させるため、方法・タイミングには注意）
		if (!updateList.isEmpty()){
			// The result array is adopted only when the update list is non-empty, which keeps the
			// working array in step with what updateTable will show; an empty list leaves the
			// array untouched.
			wkPPInfoArray = checkExe.getResultArray();
		}

		List<SJctr1PPInfo> errorList = checkExe.getErrorList();
		if (!errorList.isEmpty()) {
			// チェック結果を表示
			createResultDialog(errorList);
		} else {
			updateTable();
		}

	}


	/**
	 * データコントローラ起動時の事前条件チェック実装メソッド
	 * @return boolean
	 */
	@Override
	public boolean checkStartData() {
		// Refuses to start while the utility reports a queued license task for the owner; it
		// throws instead of returning false, so the method only ever returns true.
		if (SJctrPPLicenseUtility.checkQueueingLicenseTask(getOwner())){
			//其の他のライセンス情報を編集用のユーザが存在するときはエラーを表示する
			SJctrError error = new SJctrError(4, 22, 205010);
			SJcException exp = error.createException();
			throw exp;
		}
		return true;
	}



	/**
	 * データコントローラ生成時の事前条件チェック実装メソッド
	 * @return boolean
	 */
	@Override
	public boolean checkConstructData() {
		// ライセンス・キーの取得結果を、作業用のオブジェクトとして変換
		List<?> getList = this.getCache(SJctrGetKeyDetail.class);

		// A null cache result and an empty one raise the same error.
		if (getList == null || getList.isEmpty()) {
			//PPキー情報が取得できなければエラー
			SJctrError error = new SJctrError(4, 22, 207002);
			SJcException exp = error.createException();
			throw exp;
		}

		// 結果が一つとは限らないが、その場合はFirst結果で処理を行う
		SJmoThroughRmiData rmiObj = (SJmoThroughRmiData)getList.get(0);
		PPKgetKeyDetail ppKeyDtl = (PPKgetKeyDetail) rmiObj.getObjRmi();


		this.orgPPInfoArray = ppKeyDtl.getPPKget1PPInfo();
		// The working array is a clone, so edits never reach orgPPInfoArray, which clearAllAction
		// clones again to reset.
		this.wkPPInfoArray = SJctrPPLicenseUtility.clonePPKget1PPInfoArray(orgPPInfoArray);

		return true;

	}



	/**
	 * データコントローラ終了時の事前条件チェック実装メソッド
	 * @return boolean
	 */
	@Override
	public boolean checkEndData() {
		// An empty table makes this check throw, so at least one row must have been added for it
		// to pass.
		List<Object> rowDataList = this.licensesTableModel.getAllRowData();

		//１つもデータが無い場合はエラーとする
		if (rowDataList.isEmpty()){
			SJctrError error = new SJctrError(4, 22, 207003);
			SJcException exp = error.createException();
			throw exp;
		}

		return true;
	}


	/**
	 * データ・モデルの作成
	 */
	@Override
	public void makeDataModel() {
		// テーブルは表示データ取得後、画面表示毎に初期化、全データ取得後に改めて再セット
		licensesTableModel.setTableKeyData(new ArrayList<Object>());

		// The table's key list is emptied before the base class builds the models.
		super.makeDataModel();
	}


	//ここからは結果表示のために呼び出される部分
	/**
	 * チェック結果表示画面（「ライセンスの導入」失敗時に表示）
	 * @param errorList
	 */
	private void createResultDialog(List<SJctr1PPInfo> errorList) {
		//リクエスト画面生成

		HashMap<String, List<?>> param = new HashMap<String, List<?>>();
		// The error list reaches the result dialog under this key.
		param.put("LICENSE_CHECK_ERROR", errorList);

		SJctrRelatedDispDataObject related = createDialog(SJctrLicenseCheckResultDialogDC.class, param);
		addUpdateDisp(related);
	}

	private void initListener() {
		// チェック結果ダイアログを閉じたらテーブルを更新する
		addMessageEventListener(SJctrLicenseCheckResultDialogDC.CHECKRESULT_MSG.CLOSE_DIALOG, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// After an error, the table catches up here, using the updateList left by the
				// action that opened the dialog.
				updateTable();
			}
		});
	}


	/**
	 * Applies updateList to the table: rows matching an entry are removed, every entry is added at
	 * the top, and the wizard window is rolled back so it redraws. Both text boxes are marked
	 * dirty even when updateList is empty, and in that case the table is left as it is.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void updateTable(){
		keyCodeTxtModel.setDirty();
		fileTxtModel.setDirty();

		// テーブルをアップデート
		if (!updateList.isEmpty()){

			// テーブルのデータを取得しソート
			List allRowDataList = licensesTableModel.getAllRowData();
			// Sorts with the rows' natural ordering so that the binary search below, which assumes
			// that same ordering, gives valid results.
			Collections.sort(allRowDataList);

			//テーブルのステータス更新をする必要がある場合、ライセンス・キーの導入で基となった
			//テーブル選択したオブジェクトを取得し、updateListのオブジェクトを使ってステータス変更・画面表示
			List<Object> rmvRowDataList = new ArrayList<Object>(updateList.size());
			List<Object> newRowList = new ArrayList<Object>(updateList.size());

			// テーブルから該当するデータを取得
			for(SJctr1PPInfo updateInfo : updateList){

				// A non-negative index means the table already shows a matching row, which is
				// queued for removal. For example, an update for a key shown at sorted index 2
				// removes that row and re-adds the new object, while a key not in the table is
				// only added.
				int index = Collections.binarySearch(allRowDataList, updateInfo);
				if (index>=0) {
					//テーブル上に同一PPIDの物が存在する場合ステータスを更新
					SJctr1PPInfo rowData = (SJctr1PPInfo)allRowDataList.get(index);

					//テーブル上のオブジェクトを削除対象とする
					//テーブルで表示する方法が一つのみの場合は、コレは不必要な処理となるが、
					//テーブルで一つのオブジェクトを複数表示する場合は、テーブルのデータを一旦削除して
					//再セットする方法が確実
					rmvRowDataList.add(rowData);
				}

				//チェックによって出来たupdateListのオブジェクトをそのまま画面に表示する
				newRowList.add(updateInfo);
			}

			//テーブルの入れ替え処理、先に削除を実行
			if (!rmvRowDataList.isEmpty()){
				// Removal runs before insertion, so a row being replaced is never shown twice.
				licensesTableModel.removeRowData(rmvRowDataList);
			}

			//ライセンス・キーの追加
			if (!newRowList.isEmpty()){
				//追加行はテーブルの一番上に追加する
				licensesTableModel.addRowDataTop(newRowList);
			}

			//描画し直しのため、モデルを更新
			getWizardWindow().rollback();
		}
	}


	/**
	 * Adds to the base set one request for key detail data, with no range and no filters; its
	 * kind, SJctrGetKeyDetail, is the class that checkConstructData reads from the cache.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		//(1) PPキー情報の取得
		SJmoGetKind_IF kind = new SJctrGetKeyDetail();
		SJmoGetRange_IF range = null;

		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}


	/**
	 * 確認画面へ登録する値を生成する。
	 * @return 確認画面用のデータ
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public SJctrLicenseConfirmData createConfirmData(){
		//確認画面用のデータ
		SJctrLicenseConfirmData confirmData = new SJctrLicenseConfirmData();

		//更新対象のPPInfoは、テーブルの中身から取得し、リスト化しておく。
		List rowDataList = licensesTableModel.getAllRowData();

		//PPIDでソートしておく
		Collections.sort(rowDataList, PPID_COMP);

		//実行後のデータ配列＝処理（更新）が必要なキーのみセット後のステータスが反映されたデータ配列
		PPKget1PPInfo[] setDataArray = wkPPInfoArray;

		//変更後のキー情報一覧
		confirmData.setAllPPInfoArray(setDataArray);

		//変更対象データのみ
		confirmData.setUpdatePPInfoList(rowDataList);


		// By this point the table rows are sorted with PPID_COMP. The working array is the full
		// key list, and the sorted rows are the update list. The data is cached as a one-element
		// list under the confirm-data key and is also returned for constructConfirmData in the
		// sub-wizard.
		List<SJctrLicenseConfirmData> confirmDataList = new ArrayList<SJctrLicenseConfirmData>();
		confirmDataList.add(confirmData);
		//サブウィザードによって入力画面のデータアクセス・オブジェクトと tmpCacheDataListと明確に分離
		putCache("PPLICENSE_CONFIRMDATA" ,confirmDataList);

		//確認画面用のデータを返す
		return confirmData;
	}

	/**
	 * 画面名を取得する。
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LICENSE", TITLE);
	}


}
