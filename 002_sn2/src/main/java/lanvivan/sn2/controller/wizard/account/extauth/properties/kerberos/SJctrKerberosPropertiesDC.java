/*
 * Drives the Kerberos server properties dialog: the constructor registers a summary model, a setup
 * button and a footer with only a close action. Pressing the setup button replaces this dialog
 * with the server-selection sub-wizard. initGuidance and makeDataModel only pass through to the
 * superclass.
 */
package lanvivan.sn2.controller.wizard.account.extauth.properties.kerberos;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.selectserver.SJctrSelectServerSubWizard;

/**
 * ダイアログ「Kerberos 認証サーバーのプロパティ」のコントローラ
 */
public class SJctrKerberosPropertiesDC extends SJctrDialogDataController{
	protected static final int	DISP_ID		= 34664482;
	public static final String	TITLE		= "KERBEROS_PROPERTY";
	/**
	 * Model keys passed to addDataObjectModel; KEY_SUMMARY holds the Kerberos summary model and
	 * KEY_SETUP_SERVER the setup button.
	 */
	public	static final String	KEY_SUMMARY			= "COM_SUMMARY";
	public	static final String	KEY_SETUP_SERVER	= "COM_SETUP_SERVER";

	/**
	 * データモデル。
	 */
	private void	initDataModel() {
		SJctrKerberosPropertiesSummaryModel	summaryModel	= new SJctrKerberosPropertiesSummaryModel();
		addDataObjectModel(KEY_SUMMARY, summaryModel);	// サマリ
		SJctrButtonDataModel		button		= new SJctrButtonDataModel();
		addDataObjectModel(KEY_SETUP_SERVER, button);
		// The listener calls setupAction on every selection change, with no check of the selected
		// state.
		button.addItemSelectListener(new SJctrItemSelectListener() {
			/**
			 * 選択状態変更時のコールバック。<br>
			 * 
			 * @param event 選択状態変更時イベントデータ。<br>
			 */
			@Override
			public void	selectChanged(SJctrItemSelectEvent<?> event) {
				setupAction();
			}
		});
		addDataObjectModel("COM_FOOTER",new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}
	/**
	 * コンストラクタ。<br>
	 * ダイアログ「Kerberos 認証サーバーのプロパティ」のコントローラを定義。
	 * 
	 * @exception	SJcException	引数エラー発生。
	 */
	public	SJctrKerberosPropertiesDC()	throws SJcException {
		super(DISP_ID);
		// initDataModel runs after super(DISP_ID), so the models are added to an already built
		// base controller.
		initDataModel();
}
	/**
	 * ガイダンス定義の設定。<br>
	 * 
	 * @param	util	同じユーザーアクションで使用するユーティリティクラス。
	 */
	@Override
	public	void	initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
	}
	/**
	 * データモデルを構築。<br>
	 */
	@Override
	public	void	makeDataModel() {
		super.makeDataModel();
	}
	/**
	 * サーバー設定ウィザードの起動
	 */
	private	void	setupAction() {
		logUty.putlog("SJctrKerberosPropertiesDC", "WIZ_MSG.NEXT");
		SJctrUserController	uc	= getOwner();
		// 次のウィザードを表示
		SJctrRelatedDispDataObject newRelated = this.createWizard(SJctrSelectServerSubWizard.class, null);
		// 自分を削除
		SJctrRelatedDispDataObject	removeRelated = uc.removeRelatedDispData(getuId());
		// 画面更新を依頼
		addUpdateDisp(removeRelated);
		addUpdateDisp(newRelated);
	}
}
