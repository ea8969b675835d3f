/*
 * Dialog controller exposing a launchable application's start data. Three simple models read the
 * ticket id and start URL from the execApp map, and the execute flag from appControl, on each
 * request; a receive-only close button fires the wizard CLOSE message. setAppID must be called
 * before makeDataModel, which fetches the application controller from the user session and looks
 * up the map for that ID. The data models read those fields lazily and so rely on makeDataModel
 * having run.
 */
package lanvivan.sn2.controller.com;

import java.util.HashMap;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;
import lanvivan.sn2.sn2com.execapp.controller.SJapcAppControl;

/**
 * システムID＋処理区分指定アプリを実行するダイアログ
 */
public class SJctrExecAppDataController extends SJctrDialogDataController{

	/**	ＸＭＬディスパッチＩＤ */
	protected static final int DISP_ID = 0x03000006;

	/**	アプリを実行するためのチケット番号（文字列）	*/
	public static final String KEY_TICKET= "COM_TICKET";
	/**	アプリを実行するためのURL（文字列）	*/
	public static final String KEY_URL = "COM_URL";
	/**	システムID＋処理区分指定アプリを実行するかどうか	*/
	public static final String KEY_OLDGUI_EXE = "COM_OLDGUI_EXE";
	/**	閉じる	*/
	public static final String KEY_CLOSE = "COM_CLOSE";

	/** コンストラクタ */
	public SJctrExecAppDataController() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**	システムID＋処理区分指定定義用ＩＤ	*/
	private String appID = "";

	/** アプリケーション管理用コントローラ	*/
	SJapcAppControl appControl = null;
	/**	表示アプリケーション	*/
	HashMap<String, Object> execApp = null;

	/**
	 * データモデルの初期設定
	 */
	private void initDataModel(){
		SJctrSimpleDataModel model = new SJctrSimpleDataModel(){
			public Object getDataObject(SJctrDataObject inputObject){
				// Read on each call, so it reflects the map set by the latest makeDataModel.
				return (String)execApp.get(SJappDefConst.SVP_APP_TICKETID);
			}
		};
		addDataObjectModel(KEY_TICKET, model);

		SJctrSimpleDataModel model1 = new SJctrSimpleDataModel(){
			public Object getDataObject(SJctrDataObject inputObject){
				return (String)execApp.get(SJappDefConst.SVP_APP_START_URL);
			}
		};
		addDataObjectModel(KEY_URL, model1);

		SJctrSimpleDataModel model2 = new SJctrSimpleDataModel(){
			public Object getDataObject(SJctrDataObject inputObject){
				return appControl.isExecute();
			}
		};
		addDataObjectModel(KEY_OLDGUI_EXE, model2);

		SJctrButtonDataModel close = new SJctrButtonDataModel();
		close.setReceiveOnly();
		close.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				logUty.putlog("selectChanged", SJctrWizardDataController.WIZ_MSG.CLOSE.toString());
				fireMessageEvent(SJctrWizardDataController.WIZ_MSG.CLOSE);
			}
		});

		addDataObjectModel(KEY_CLOSE, close);
	}

	/**
	 * システムID＋処理区分指定定義用のＩＤを設定する。<br>
	 * <ul>
	 * <li>データ作成前に使用する。
	 * </ul>
	 * @param appID システムID＋処理区分指定定義用ＩＤ
	 */
	public void setAppID(String appID){
		this.appID = appID;
	}
	@Override
	public void makeDataModel() {
		// The parent's model build runs first, then the session lookup fills the fields the data
		// models read.
		super.makeDataModel();
		SJbaseUserSessionInterface userSession = getOwner().getUserSession();
		appControl = (SJapcAppControl)userSession.getUserController(SJappDefConst.APPSYSTEM_NAME);
		// Changing appID afterwards has no effect until makeDataModel runs again.
		execApp = appControl.getExecAppInfo(appID);
	}
}
