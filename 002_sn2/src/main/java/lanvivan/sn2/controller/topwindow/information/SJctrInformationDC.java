/*
 * Data controller for the information tab, built with display ID 256. It owns three data models
 * stored under string keys: hardware summary, allocation summary and action menu. It listens for
 * MAKE_EDIT_WIZARD, which the action menu's select listener fires. The handler calls
 * makeEditSubsystem, which packs the edit wizard class and initial values read from the hardware
 * model into a parameter list. That list is re-fired as the generic MAKE_WIZARD message.
 */
package lanvivan.sn2.controller.topwindow.information;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.information.allocation.SJctrInformationAllocationSummaryModel;
import lanvivan.sn2.controller.topwindow.information.hardwares.SJctrInformationHardwaresSummaryModel;
import lanvivan.sn2.controller.wizard.information.SJctrEditSubsystemSubWizard;

/**
 * 情報タブ用データコントローラ
 *
 * <p>
 * タブ操作バス（メッセージイベント）は以下の構成。
 * </p>
 * <pre>
 * ・MAKE_EDIT_WIZARD
 *   編集ウィザードの立ち上げ要求
 * </pre>
 *
 */
public class SJctrInformationDC extends SJctrDataController {

	/** 表示ＩＤ */
	public static final int DISP_ID = 256;


	/**
	 * 情報タブ状態
	 */
	public enum IF_NOTIFY_STATE implements SJctrNotifyState {

		/**
		 * 編集ウィザードの立ち上げ指示。<br>
		 */
		MAKE_EDIT_WIZARD;

	}

	/**
	 * 構成情報表示モデル
	 *
	 */
	SJctrInformationHardwaresSummaryModel infoHardModel;

	/**
	 * 情報タブ用データモデルキー(構成情報単体)
	 */
	public static final String KEY_HARDWARE = "COM_HARDWARE";

	/** 情報タブ用データモデルキー(割り当て情報単体) */
	public static final String KEY_ALLOCATION = "COM_ALLOCATION";

	/**
	 * 情報タブ用データモデルキー(アクションメニュー２)
	 */
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

	/**
	 * データモデル初期化処理
	 */
	protected void initDataModel() {

		// Kept in a field, unlike the other two models, because makeEditSubsystem later reads the
		// current name, contact and location from it.
		infoHardModel = new SJctrInformationHardwaresSummaryModel();

		//構成情報表示カスタマイズモデル
		addDataObjectModel(KEY_HARDWARE, infoHardModel);

		//割り当て情報表示カスタマイズモデル
		addDataObjectModel(KEY_ALLOCATION, new SJctrInformationAllocationSummaryModel());

		// アクションメニュー２カスタマイズモデル
		addDataObjectModel(KEY_ACTION_MENU2, new SJctrInformationActionMenuModel());
	}

	public SJctrInformationDC() throws SJcException {
		super(DISP_ID);

		// initDataModel must run before initListener, because the MAKE_EDIT_WIZARD handler reaches
		// infoHardModel through makeEditSubsystem.
		initDataModel();
		initListener();
	}



	/**
	 * リスナ初期化処理
	 */
	private void initListener() {

		/**
		 * 単純な構成編集ウィンドウ表示要求を受け取るリスナー。
		 */
		addMessageEventListener(
			SJctrInformationDC.IF_NOTIFY_STATE.MAKE_EDIT_WIZARD,
				new SJctrMessageEventListener() {

				@Override
				public void doMessageAction(
					SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

					//Wizardを起動する
					makeEditSubsystem(event,dstModel);

				}
			}
		);
	}

	/***
	 * 情報タブ上で編集画面(Wizard)を起動する。<br>
	 * <p>
	 * 初期パラメータとして起動用クラスと編集値を指定して送信する。<br>
	 * Subsystem編集用Wizardクラス
	 *
	 * @param event
	 * @param dstModel
	 */
	public void makeEditSubsystem(
		SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){

		//初期Class
		ArrayList<Object> param = new ArrayList<Object>();
		// param holds two elements in order: first the wizard class to launch, then a map from
		// that class's name to its initial values.
		param.add(SJctrEditSubsystemSubWizard.class);

		HashMap<String, ArrayList<Object>> ptMap =  new HashMap<String, ArrayList<Object>>();

		//編集リスト初期値
		ArrayList<Object> hardList = new ArrayList<Object>();
		hardList.add(infoHardModel.getSDKCsysName());
		hardList.add(infoHardModel.getSDKCsysContact());
		hardList.add(infoHardModel.getSDKCsysLocation());
		// The value list is ordered as name, contact and location from the hardware model,
		// followed by three "false" strings.
		hardList.add("false");
		hardList.add("false");
		hardList.add("false");

		ptMap.put(SJctrEditSubsystemSubWizard.class.getName(),hardList);

		param.add(ptMap);

		// The event and dstModel received by the handler are not used in building this request;
		// only infoHardModel supplies values.
		fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
	}
}
