/*
 * Drives the wizard screen where the user picks which external authentication server type to set
 * up, or none. checkStartData reads the external authentication file and keeps the configured type
 * only when a primary server entry exists. checkConstructData pushes that type into the
 * radio-button model. checkEndData reads the chosen type back and caches it for the unused-server
 * confirmation, and nextEvent routes the footer to the matching setup task. checkConstructData
 * must run before checkEndData and nextEvent, because only it assigns selectServerDataModel, which
 * both dereference.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * 外部認証サーバ選択画面データコントローラクラス
 * 
 */
public class SJctrSelectServerDC extends SJctrWizardDataController  {
    /** 外部認証サーバ選択画面表示ID */
    private static final int DISP_ID = 16826384;

	/**
	 * 外部認証サーバ選択画面子画面表示の際のタイトル(guidance.propertiesのCOMMONグループ内のキー)。
	 */
	public static final String TITLE = "SELECT_SERVER";

	SJbaseExternalFile config = null;
	/**
	 * Stays SERVER_TYPE_NOTHING unless checkStartData finds a primary server entry, so a missing
	 * or partial configuration shows the disabled radio button.
	 */
	String selectServerType = SJctrExtAuthServerInfo.SERVER_TYPE_NOTHING;

	/**
	 * Null until checkConstructData fetches it from the registered models.
	 */
	SJctrSelectServerDataModel selectServerDataModel = null;

	/**
	 * Each array holds one action, so it can be handed straight to footer.initNextTask.
	 */
	private static final SJctrActionDefine[] ACT_SETUP_SERVER_LDAP     = { SJctrActionDefine.ACT_SETUP_SERVER_LDAP };
	private static final SJctrActionDefine[] ACT_SETUP_SERVER_RADIUS   = { SJctrActionDefine.ACT_SETUP_SERVER_RADIUS };
	private static final SJctrActionDefine[] ACT_SETUP_SERVER_KERBEROS = { SJctrActionDefine.ACT_SETUP_SERVER_KERBEROS };

	/** 外部認証サーバ選択画面 不使用サーバのみ判定時の戻り値(ActionList) : 通常遷移 */
	public static int RESULT_NORMAL = 0;

	/**
	 * コンストラクタ。
	 * @throws SJcException 例外
	 */
	public SJctrSelectServerDC() throws SJcException {
		super(DISP_ID);
		// Registers the models that makeDataModel, updateFooter and checkConstructData later fetch
		// by key, so it has to run before any of them.
		initDataModel();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", TITLE);
	}

	/**
	 * データモデル生成
	 */
	private void initDataModel() {
		// The "COM_EXTSRVINF" and "COM_FOOTER" keys must match every getDataObjectModel lookup in
		// this class, or the casts there receive the wrong model or null.
		this.addDataObjectModel("COM_EXTSRVINF"   , new SJctrSelectServerDataModel());
		this.addDataObjectModel("COM_FOOTER"   , new SJctrFooterDataModel());
	}

	/**
	 * データモデルの変換
	 */
	public void makeDataModel() {
		super.makeDataModel();

		// 完了ボタンの変更チェックを行わない
		SJctrFooterDataModel footer = (SJctrFooterDataModel) this.getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel  finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// With the change check off, Finish can be used even when the user has not altered the
		// selection.
		finishButton.setChangeCheck(false);
	}

	/**
	 * フッターの初期設定
	 */
	@Override
	protected void updateFooter() {
		super.updateFooter();

		SJctrFooterDataModel footer = (SJctrFooterDataModel) this.getDataObjectModel("COM_FOOTER");
		// Next is enabled whether or not the selection has changed.
		footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
	}

	/**
	 * 開始データチェック<br />
	 * 設定済みのサーバ種別をクラス内で保持する。
	 * @return チェック結果
	 * @see SJctrWizardDataController#checkStartData()
	 */
	public boolean checkStartData() {
		// Never set to false, so this check passes even when the file holds no configuration.
		boolean ret = true;

		// 設定ファイルの読み込み
		config = new SJbaseExternalFile();

		String type = config.getType();
		// A null map, meaning no configuration for the type, leaves selectServerType at
		// SERVER_TYPE_NOTHING.
		HashMap<String,SJbaseConfiguration> config_map = config.getConfiguration(type);
		if(config_map != null) {
			// Example: the type is LDAP but the map has no primary key entry, so the screen opens
			// with the disabled button selected instead of LDAP.
			SJbaseConfiguration config_data = config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			if (config_data != null) {
				// プライマリサーバが設定済みの場合は現在の種別を保持
				selectServerType = config.getType();
			}
		}

		return ret;
	}

	/**
	 * 画面を構成するデータコントローラの値を取得チェック
	 * @return チェック結果
	 * @see SJctrWizardDataController#checkConstructData()
	 */
	public boolean checkConstructData() {
		boolean ret = true;

		// 外部認証サーバの選択ラジオボタンの状態を取得
		selectServerDataModel = (SJctrSelectServerDataModel) this.getDataObjectModel("COM_EXTSRVINF");

		// 現在の状態をラジオボタンに反映
		selectServerDataModel.selectRadioButton(selectServerType);

		return ret;
	}

	/**
	 * 完了時データチェック
	 * @return チェック結果
	 * @see SJctrWizardDataController#checkEndData()
	 */
	public boolean checkEndData() {
		boolean ret = true;

		// Falls back to SERVER_TYPE_NOTHING when no radio button is selected.
		String type = selectServerDataModel.getServerType();

		// 不使用サーバ確認画面用データをキャッシュ領域に登録
		SJctrExtAuthServerInfo extAuthServerInfo = new SJctrExtAuthServerInfo();
		extAuthServerInfo.setServerType(type);
		List<SJctrUnusedServerConfirmData> confirmDataList = new ArrayList<SJctrUnusedServerConfirmData>(1);
		SJctrUnusedServerConfirmData confirmData = new SJctrUnusedServerConfirmData(extAuthServerInfo);
		confirmDataList.add(confirmData);
		// SJctrSelectServerSubWizard.constructConfirmData reads this cache entry and uses only
		// element 0, so it depends on the one entry built here.
		this.putCache(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA, confirmDataList);

		return ret;
	}

	@Override
	protected void nextEvent(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrFooterDataModel footer = (SJctrFooterDataModel) this.getDataObjectModel("COM_FOOTER");

		// Checked in the order LDAP, RADIUS, Kerberos; the disabled choice, or no choice, reaches
		// the final branch.
		if (selectServerDataModel.isSelectLdap()) {
			logUty.putlog(
					"selectNextTask",
			"Select ExtAuth Server -> Setup LDAP Server");
			footer.initNextTask(ACT_SETUP_SERVER_LDAP);
		} else if (selectServerDataModel.isSelectRadius()) {
			logUty.putlog(
					"selectNextTask",
			"Select ExtAuth Server -> Setup RADIUS Server");
			footer.initNextTask(ACT_SETUP_SERVER_RADIUS);
		} else if (selectServerDataModel.isSelectKerberos()) {
			logUty.putlog(
					"selectNextTask",
			"Select ExtAuth Server -> Setup Kerberos Server");
			footer.initNextTask(ACT_SETUP_SERVER_KERBEROS);
		} else {
			// 不使用サーバが選択された場合はLDAPのタスクを仮に設定する
			footer.initNextTask(ACT_SETUP_SERVER_LDAP);
		}

		// 親クラスの追加処理を実行
		super.nextEvent( event, dstModel);
	}

	/**
	 * Only logs; the task itself is chosen in nextEvent, and the log shows the class name of the
	 * action object rather than which action it is.
	 */
	@Override
	public void selectNextTask(SJctrActionDefine action) {
		// 選択されたタスクをログ出力
		logUty.putlog(
				"selectNextTask",
		"Select ExtAuth Server ->" + action.getClass().getSimpleName());
	}
}
