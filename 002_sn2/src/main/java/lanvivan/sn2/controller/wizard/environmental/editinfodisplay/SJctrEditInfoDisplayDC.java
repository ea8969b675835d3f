/*
 * Drives the dialog that edits per-user display settings: the refresh intervals of the TOP status
 * and task screens, the LUN ID notation, and, on non-local connections, the secondary-windows
 * switch. The constructor registers the sub-models by key. After checkStartData has confirmed an
 * owner and a session, makeDataModel fetches the sub-models by the same keys, fills the interval
 * combo boxes and loads the current values from user properties. Apply runs executeSetting, which
 * writes the edited values back to the session and refreshes the top window. Apply and cancel both
 * then detach the dialog from its owner and queue that display for update.
 */
package lanvivan.sn2.controller.wizard.environmental.editinfodisplay;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrEnvironmentalUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.environmental.SJctrEnvUtility;

/**
 * <pre>
 *   ユーザ固有情報編集パネルデータモデル制御クラス
 * </pre>
 */
public class SJctrEditInfoDisplayDC
extends SJctrDialogDataController {

	/** 画面ID */
	private static final int DISP_ID = 33599490;

	/** タイトル */
	public static final String TITLE = "DISP_DS2_TITLE";

	// キー定義
	/** パラメータキー(SN_ALERTS_POLING) */
	public static final String
	KEY_ALERTS_POLING = "SN_ALERTS_POLING";
	/** パラメータキー(SN_TASK_MODIFY_POLING) */
	public static final String KEY_TASK_MODIFY_POLING = "SN_TASK_MODIFY_POLING";


	/** キー(TOPステータス画面リフレッシュ間隔使用) */
	public static final String KEY_ENV_TOP_REF_INT = "COM_ENV_TOP_REF_INT";
	/** キー(TOPステータス画面リフレッシュ間隔値) */
	public static final String KEY_ENV_TOP_REF_INT_VAL = "COM_ENV_TOP_REF_INT_VAL";

	/** キー(タスク画面リフレッシュ間隔使用) */
	public static final String KEY_ENV_TSK_REF_INT = "COM_ENV_TSK_REF_INT";
	/** キー(タスク画面リフレッシュ間隔値) */
	public static final String KEY_ENV_TSK_REF_INT_VAL = "COM_ENV_TSK_REF_INT_VAL";

	/** キー(LUN ID表記方法) */
	public static final String KEY_LUN_ID_NOTATION_NEST = "COM_LUN_ID_NOTATION_NEST";

	/** キー(セカンダリウィンドウ) */
	public static final String KEY_SECONDARY_WINDOWS = "COM_SECONDARY_WINDOWS";

	/** キー(ENVID) */
	public static final String KEY_ENVID = "ENV";

	/** キー(リスト要素：更新しない) */
	public static final String KEY_LIST_ITEM_NOUPDATE = "LIST_ITEM_NOUPDATE";

	
	/** ボタンラベル */
	public static final String KEY_APPLY = "COM_APPLY";

	/** ボタンフッター */
	public static final String KEY_FOOTER = "COM_FOOTER";


	/** TOPステータスリフレッシュ間隔値 */
	public static final int[] KEY_INTERBAL_TOP_STATE = {
		10,
		60,
		120,
		180,
		300,
		600,
		1200,
		3600,
	};
	/** タスク画面リフレッシュ間隔値(末尾は更新しない) */
	public static final int[] KEY_INTERBAL_TSK_SCR = {
		10,
		60,
		120,
		180,
		300,
		600,
		1200,
		3600,
		0,
	};


	/** テキスト：値 */
	public static final String KEY_VALUE= "COM_VALUE";
	/** テキスト：MAX */
	public static final String KEY_MAX = "COM_MAX";
	/** テキスト：MIN */
	public static final String KEY_MIN = "COM_MIN";
	/** テキスト：ラベル */
	public static final String KEY_LABEL = "COM_LABEL";
	/** テキスト：表示状態 */
	public static final String KEY_VISIBLE = "COM_VISIBLE";


	/**
	 * ボタン種類<br>
	 * ・　適用<br>
	 * ・　キャンセル<br>
	 */
	public static final Set<SJctrFooterDataModel.Button> BGO_APPLY_CANCEL
	= Collections.unmodifiableSet(EnumSet.of(
			SJctrFooterDataModel.Button.APPLY,
			SJctrFooterDataModel.Button.CANCEL));

	/**
	 * The minimum and maximum equal the first and last entries of the interval tables above, 10
	 * and 3600.
	 */
	public static final int POLING_DEF = 60;
	public static final int POLING_MAX = 3600;
	public static final int POLING_MIN = 10;
	/**
	 * Zero is the stored value for "no update", matching the trailing 0 of KEY_INTERBAL_TSK_SCR
	 * and the string CHANGE_VALUE_NOUPDATE.
	 */
	public static final int POLING_NOUPDATE = 0;

	/** ITEMラベル */
	public static final String TEXT_LABEL = "";
	/** 値の最小長 */
	public static final int TEXT_LENG_MIN = 1;
	/** 値の最大長 */
	public static final int TEXT_LENG_MAX = 128;
	/** ITEM表示状態 */
	public static final int TEXT_VISIBLE = SJctrTextBoxDataObject.VISIBLE_INVISIBLE;

	/** リスト要素：更新しない */
	public static final String CHANGE_VALUE_NOUPDATE = "0";


	//TOPステータス画面リフレッシュ間隔 使用データモデル
	SJctrComboBoxDataModel comboTopStatusInervalDataObjectModel = null;
	//TOPステータス画面リフレッシュ間隔
	HashMap<String, String> mapTopStatusInervalData = new HashMap<String, String>();
	//TOPステータス画面リフレッシュ間隔 使用データモデル
	SJctrTextBoxDataModel textTopStatusInervalDataObjectModel = null;
	//TOPステータス画面リフレッシュ間隔
	HashMap<String, String> mapTopStatusInervalDataVal = new HashMap<String, String>();


	//タスク画面リフレッシュ間隔 使用データモデル
	SJctrComboBoxDataModel comboTaskScrInervalDataObjectModel = null;
	//タスク画面リフレッシュ間隔
	HashMap<String, String> mapTaskScrInervalData = new HashMap<String, String>();
	//タスク画面リフレッシュ間隔 使用データモデル
	SJctrTextBoxDataModel textTaskScrInervalDataObjectModel = null;
	//タスク画面リフレッシュ間隔
	HashMap<String, String> mapTaskScrInervalDataVal = new HashMap<String, String>();

	//LUN ID表記方法 使用データモデル
	SJctrLunIdNotationSwitchDataModel lunIdNotationSwitchDataModel = null;

	//セカンダリウィンドウ 使用データモデル
	SJctrSecondaryWindowsSwitchDataModel secondaryWindowsSwitchDataModel = null;

	// エラー処理定義
	public static int iFUNCTION_CODE = 0;									// ファンクション識別コード
	/**
	 * Each error raised in this class pairs function code 0 and module code 22 with EDITINFO_ERR1
	 * when start data is missing, or with EDITINFO_ERR4 when applying the settings fails.
	 */
	public static int iMODULE_CODE = 22;					// モジュール識別コード
	public static int EDITINFO_ERR1 = 107001;
	public static int EDITINFO_ERR4 = 107004;


	/**
	 * コンストラクタ。<br>
	 *
	 * 画面IDをスーパークラスに登録する。<br>
	 *
	 * @throws SJcException
	 */
	public SJctrEditInfoDisplayDC() throws SJcException{
		// Models are registered before the listeners are attached, so that makeDataModel and the
		// message handlers can later find every model by its key.
		super(DISP_ID);
			initDataModel();
			initListener();
	}

	/**
	 * データモデル初期化<br>
	 *
	 */
	private void initDataModel(){
		//データオブジェクトモデルリストに登録
		//TOPステータス画面リフレッシュ間隔 使用データモデル

		addDataObjectModel(KEY_ENV_TOP_REF_INT,
				new SJctrComboBoxDataModel());
		// Each key here must match the one makeDataModel later uses to fetch and cast the model,
		// or that cast fails.
		addDataObjectModel(KEY_ENV_TOP_REF_INT_VAL,
				new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_ENV_TSK_REF_INT,
				new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_ENV_TSK_REF_INT_VAL,
				new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_LUN_ID_NOTATION_NEST,
				new SJctrLunIdNotationSwitchDataModel());
		addDataObjectModel(KEY_SECONDARY_WINDOWS,
				new SJctrSecondaryWindowsSwitchDataModel());
		addDataObjectModel(KEY_FOOTER,
				new SJctrFooterDataModel(BGO_APPLY_CANCEL));
	}

	/**
	 * リスナー初期化<br>
	 *
	 */
	private void initListener(){

		//適用ボタン
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.APPLY,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						logUty.putlog("SJctrEditInfoDisplayDC", "EDIT_INFO_DISP_MSG.APPLY");

						//パラメータ設定処理実行
						try{
							// Any Exception from executeSetting is replaced by an EDITINFO_ERR4
							// exception, including a NumberFormatException from non-numeric
							// interval text and an SJcException the method raised itself. The
							// removal below is then skipped, so the dialog is not closed here.
							executeSetting();
						}catch(Exception exp){
							//例外発生時
							logUty.putlog("initListener", "User peculiar information setting failure");
							SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR4);
							SJcException exp2 = err.createException();
							throw exp2;
						}

						//ユーザコントローラからパネル情報をクリアし部品を閉じる
						SJctrUserController uc = getOwner();
						// Reached only after a successful save; removing this dialog's entry by
						// its uId and queueing the returned display closes the dialog.
						SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(getuId());
						addUpdateDisp(relateDisp);

					}
				});

		//キャンセルボタン
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.CANCEL,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						logUty.putlog("SJctrEditInfoDisplayDC", "EDIT_INFO_DISP_MSG.CANCEL");

						//ユーザコントローラからパネル情報をクリアし部品を閉じる
						SJctrUserController uc = getOwner();
						// Cancel closes the dialog the same way apply does but writes nothing to
						// the session, so no edit is saved.
						SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(getuId());
						addUpdateDisp(relateDisp);
					}
				});

	}


	/**
	 * (offset)<br>ダイアログ生成に必要な事前情報チェック
	 *
	 * 起動必要情報<br>
	 *
	 *    コントローラ情報<br>
	 *
	 * @return [正常]true <br>
	 * @throws SJcException <br>
	 */
	@Override
	public boolean checkStartData(){
		//ユーザコントローラ取得
		SJctrUserController userCtr = getOwner();
		// Never returns false: a missing owner or session is reported by throwing EDITINFO_ERR1
		// instead.
		if (null == userCtr){
			logUty.putlog("checkStartData", "SJctrUserController is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		//セッション情報取得
		SJbaseUserSessionInterface userSession = userCtr.getUserSession();
		if (null == userSession){
			logUty.putlog("checkStartData", "SJbaseUserSessionInterface is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		return true;
	}


	/**
	 * モデル生成<br>
	 *
	 * ・データモデルの設定値をパネルに反映する<br>
	 *
	 */
	@Override
	public void makeDataModel() {
		// The base model setup runs first. The sub-models registered in the constructor are then
		// fetched by key and cached in fields that executeSetting reads.
		super.makeDataModel();


		//TOPステータス画面リフレッシュ間隔 使用データモデル
		comboTopStatusInervalDataObjectModel =
				(SJctrComboBoxDataModel)getDataObjectModel(KEY_ENV_TOP_REF_INT);

		//TOPステータス画面リフレッシュ間隔 使用データモデル
		textTopStatusInervalDataObjectModel =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_ENV_TOP_REF_INT_VAL);

		//タスク画面リフレッシュ間隔 使用データモデル
		comboTaskScrInervalDataObjectModel =
				(SJctrComboBoxDataModel)getDataObjectModel(KEY_ENV_TSK_REF_INT);
		//タスク画面リフレッシュ間隔 使用データモデル
		textTaskScrInervalDataObjectModel =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_ENV_TSK_REF_INT_VAL);


		//ユーザコントローラ取得
		SJctrUserController userCtr = getOwner();
		// The owner and session are checked again here because this method reads user properties
		// through them.
		if (null == userCtr){
			logUty.putlog("makeDataModel", "SJctrUserController is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		//セッション情報取得
		SJbaseUserSessionInterface userSession = userCtr.getUserSession();
		if (null == userSession){
			logUty.putlog("makeDataModel", "SJbaseUserSessionInterface is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		//TOPステータス画面リフレッシュ間隔
		String alertPoling 
		= SJctrEnvUtility.getUserProperty(getOwner(), KEY_ALERTS_POLING);
		//タスク画面リフレッシュ間隔
		String taskPoling 
		= SJctrEnvUtility.getUserProperty(getOwner(), KEY_TASK_MODIFY_POLING);


		//TOPステータス画面リフレッシュ間隔 表示値
		for (int i = 0; i < KEY_INTERBAL_TOP_STATE.length; i++){

			// 描画名を設定する
			int iName = KEY_INTERBAL_TOP_STATE[i];
			// Each combo item's key and its displayed label are the same text, so the value 60 is
			// both shown and stored as "60".
			String strName = String.valueOf(iName);
			mapTopStatusInervalData.put(strName, strName);

			comboTopStatusInervalDataObjectModel.addItem(strName, strName);
		}

		// 範囲選択テキストモデルを作成する
		mapTopStatusInervalDataVal.put(KEY_VALUE, alertPoling);
		// KEY_MAX and KEY_MIN hold the text-length bounds 128 and 1, not bounds on the interval.
		mapTopStatusInervalDataVal.put(KEY_MAX, String.valueOf(TEXT_LENG_MAX));
		mapTopStatusInervalDataVal.put(KEY_MIN, String.valueOf(TEXT_LENG_MIN));
		mapTopStatusInervalDataVal.put(KEY_LABEL, TEXT_LABEL);
		mapTopStatusInervalDataVal.put(KEY_VISIBLE, String.valueOf(TEXT_VISIBLE));
		// The text box carries the current property value, which executeSetting later parses with
		// Integer.valueOf.
		textTopStatusInervalDataObjectModel.setValue(alertPoling);


		//ローカライズ対応
		//文字一覧取得
		SJctrComUtility util = getComUtility();
		//ガイダンスデータを取得する
		String strGuid = util.getGuidance(KEY_ENVID, KEY_LIST_ITEM_NOUPDATE);
		// A stored "0" means "no update". It is shown as the localized guidance label, the same
		// text the combo item for "0" displays, and executeSetting maps that label back to "0".
		if (taskPoling.equals(CHANGE_VALUE_NOUPDATE)){
			taskPoling = strGuid;
		}


		//タスク画面リフレッシュ間隔 表示値(末尾の「更新しない」は別途追加)
		for (int i = 0; i < (KEY_INTERBAL_TSK_SCR.length - 1); i++){

			//描画名を設定する
			int iName = KEY_INTERBAL_TSK_SCR[i];
			// The loop stops one short of the table, so only the nonzero values are added here:
			// with a table of length 9, indices 0 to 7 give 10 through 3600.
			String strName = String.valueOf(iName);
			mapTaskScrInervalData.put(strName, strName);

			comboTaskScrInervalDataObjectModel.addItem(strName, strName);
		}
		// The "no update" entry is added last, under key "0" with the guidance label as its
		// display text, which keeps it at the end of the list.
		mapTaskScrInervalData.put(CHANGE_VALUE_NOUPDATE, strGuid);
		comboTaskScrInervalDataObjectModel.addItem(CHANGE_VALUE_NOUPDATE, strGuid);

		// 範囲選択テキストモデルを作成する
		mapTaskScrInervalDataVal.put(KEY_VALUE, taskPoling);
		mapTaskScrInervalDataVal.put(KEY_MAX, String.valueOf(TEXT_LENG_MAX));
		mapTaskScrInervalDataVal.put(KEY_MIN, String.valueOf(TEXT_LENG_MIN));
		mapTaskScrInervalDataVal.put(KEY_LABEL, TEXT_LABEL);
		mapTaskScrInervalDataVal.put(KEY_VISIBLE, String.valueOf(TEXT_VISIBLE));
		// Unlike the TOP box, this value may hold the guidance label rather than a number.
		textTaskScrInervalDataObjectModel.setValue(taskPoling);


		//ＬＵＮＩＤ表記方法
		lunIdNotationSwitchDataModel = (SJctrLunIdNotationSwitchDataModel)getDataObjectModel(KEY_LUN_ID_NOTATION_NEST);
		//LUN ID表記方法状態を取得
		boolean flgLunIdNotation = SJctrPortUtility.isLunIdDecimal(userSession);
		//ユーザプロパティ値を選択状態に設定する
		lunIdNotationSwitchDataModel.setLunIdNotationSwitch(flgLunIdNotation);

		//アクセス権限設定有無チェック
		SJctrAuthorizeContainer authorizeContainer = userCtr.getAuthorizeContainer();
		// Whether the secondary-windows switch applies depends on the connection type, which is
		// read from the authorize container's system parameters.
		if (null == authorizeContainer){
			logUty.putlog("makeDataModel", "SJctrAuthorizeContainer is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		//システムパラメータ取得
		SJctrSystemParamContainer systemParam = authorizeContainer.getSystemParamContainer();
		// On a local-host connection the secondary-windows model is neither fetched nor set, and
		// its field stays null. executeSetting reads that field only under the same non-local
		// condition.
		if (null == systemParam){
			logUty.putlog("makeDataModel", "SJctrSystemParamContainer is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		//セカンダリウィンドウ設定を取得
		//Local接続ではない場合に設定する
		if(!systemParam.isLocalHost()){
			//セカンダリウィンドウモデルを取得し状態を設定
			secondaryWindowsSwitchDataModel = (SJctrSecondaryWindowsSwitchDataModel)getDataObjectModel(KEY_SECONDARY_WINDOWS);
			//セカンダリウィンドウ設定状態を取得、無効の場合はfalse
			boolean flgSecondaryWindows = SJctrEnvironmentalUtility.isSecondaryWindows(userSession);
			//ユーザプロパティ値を選択状態に設定する
			secondaryWindowsSwitchDataModel.setSecondaryWindowsSwitch(flgSecondaryWindows);
		}
	}

	/**
	 * ユーザ固有情報編集の適用ボタン押下後処理<br>
	 *
	 */
	private void executeSetting() {
		String strDebugMethod = "executeSetting";

		// The LUN step below sets this to true unconditionally, so the top window is always
		// refreshed once the method gets that far.
		boolean updateTopDC = false;

		//TOPステータス画面リフレッシュ間隔時間
		String alertPoling = textTopStatusInervalDataObjectModel.getValue();
		// Both interval values must be present before anything is written; a null raises
		// EDITINFO_ERR4 with the session unchanged.
		if (alertPoling == null) {
			logUty.putlog(strDebugMethod, "TopStatusIndicatorRefreshInterval is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR4);
			SJcException exp = err.createException();
			throw exp;
		}

		//タスク画面リフレッシュ間隔時間
		String taskPoling = textTaskScrInervalDataObjectModel.getValue();
		if (taskPoling == null) {
			logUty.putlog(strDebugMethod, "TaskScreenIndicatorRefreshInterval is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR4);
			SJcException exp = err.createException();
			throw exp;
		}

		//ユーザコントローラ取得
		SJctrUserController userCtr = getOwner();
		if (null == userCtr){
			logUty.putlog(strDebugMethod, "SJctrUserController is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR4);
			SJcException exp = err.createException();
			throw exp;
		}
		//セッション情報取得
		SJbaseUserSessionInterface userSession = userCtr.getUserSession();
		if (null == userSession){
			logUty.putlog(strDebugMethod, "SJbaseUserSessionInterface is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR4);
			SJcException exp = err.createException();
			throw exp;
		}

		//ローカライズ対応
		//文字一覧取得
		SJctrComUtility util = getComUtility();
		//ガイダンスデータを取得する
		String strGuid = util.getGuidance(KEY_ENVID, KEY_LIST_ITEM_NOUPDATE);


		//TOPステータス画面リフレッシュ間隔時間
		userSession.setUserProperty(KEY_ALERTS_POLING, Integer.valueOf(alertPoling));

		//タスク画面リフレッシュ間隔時間
		if (taskPoling.equals(strGuid)){
			// Reverses the display mapping from makeDataModel. The guidance label becomes "0", so
			// choosing "no update" stores Integer 0 under KEY_TASK_MODIFY_POLING.
			taskPoling = CHANGE_VALUE_NOUPDATE;
		}
		// Integer.valueOf throws NumberFormatException for any other non-numeric text, and by then
		// the TOP interval has already been stored.
		userSession.setUserProperty(KEY_TASK_MODIFY_POLING, Integer.valueOf(taskPoling));


		//ＬＵＮＩＤ表記方法
		//LUN ID表記方法状態を選択状態より取得
		boolean flgLunIdNotation = lunIdNotationSwitchDataModel.getLunIdNotationSwitch();
		//プロパティ値を設定
		userSession.setUserProperty("SN_LUN_ID_DEC", flgLunIdNotation);
		//動的メニュー更新、子ダイアログ更新
		updateTopDC = true;


		//アクセス権限設定有無チェック
		SJctrAuthorizeContainer authorizeContainer = userCtr.getAuthorizeContainer();
		// The interval and LUN properties are already in the session when these checks run, so a
		// failure here leaves them changed.
		if (null == authorizeContainer){
			logUty.putlog(strDebugMethod, "SJctrAuthorizeContainer is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR4);
			SJcException exp = err.createException();
			throw exp;
		}
		//システムパラメータ取得
		SJctrSystemParamContainer systemParam = authorizeContainer.getSystemParamContainer();
		if (null == systemParam){
			logUty.putlog(strDebugMethod, "SJctrSystemParamContainer is null");
			//エラー処理
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR4);
			SJcException exp = err.createException();
			throw exp;
		}
		//Local接続ではない場合セカンダリウィンドウ設定を反映する
		if(!systemParam.isLocalHost()){
			//セカンダリウィンドウ設定を取得
			boolean flgSecondaryWindows = secondaryWindowsSwitchDataModel.getSecondaryWindowsSwitch();
			//セカンダリウィンドウ設定の反映
			userSession.setUserProperty("SN_SECONDARY_WINDOWS", flgSecondaryWindows);
			//ログ出力
			logUty.putlog("executeSetting", "Secondary windows is setting : " + flgSecondaryWindows);
			//動的メニュー更新、子ダイアログ更新
			updateTopDC = true;
		}


		if (updateTopDC){
			// ****************************************************************************
			// パネル更新
			// 変更内容をTASK画面、TOP画面に反映するためダイアログ更新
			// ****************************************************************************
			SJctrTopWindowDC topDc = getTopWindow();
			// Updating the top window returns the related displays it changed, and each one is
			// queued so that the new settings show on those screens.
			List<SJctrRelatedDispDataObject> updateRelatedList = topDc.update();
			for(SJctrRelatedDispDataObject updateRelated : updateRelatedList){
				addUpdateDisp(updateRelated);
			}
		}
	}
}
