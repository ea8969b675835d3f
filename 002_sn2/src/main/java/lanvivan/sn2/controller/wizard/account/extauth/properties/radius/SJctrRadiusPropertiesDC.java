/*
 * Builds the models for the RADIUS properties dialog: a summary model, a button leading to server
 * setup, and a footer built with the BGO_CLOSE option, each registered under a fixed key. The
 * constructor passes DISP_ID to the base class and then registers the models. Selecting the button
 * runs setupAction. That method opens the server selection sub-wizard, takes this dialog's related
 * display entry off the owner controller, and queues both objects for a display update.
 */
package lanvivan.sn2.controller.wizard.account.extauth.properties.radius;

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

/** RADIUS認証プロパティ情報表示 DataController */
public class SJctrRadiusPropertiesDC extends SJctrDialogDataController {
	/** 画面ID */
	protected static final int DISP_ID = 34664481;

	/** [DataKey] タイトル表示 */
	public static final String TITLE = "RADIUS_PROPERTY";

	/** [DataKey] サマリ表示 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** [DataKey] サーバ設定へ */
	public static final String KEY_SETUP_SERVER = "COM_SETUP_SERVER";


	/**
	 * Called only from the constructor, so each instance registers each key once.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrRadiusPropertiesSummaryModel());

		{
			// サーバ設定へ
			SJctrButtonDataModel button = new SJctrButtonDataModel();
			addDataObjectModel(KEY_SETUP_SERVER, button);
			// The listener ignores the event's contents, so any select change on the button
			// triggers setupAction.
			button.addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					setupAction();
				}
			});
		}

		// フッター表示制御データ
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/** コンストラクタ */
	public SJctrRadiusPropertiesDC() throws SJcException {
		super(DISP_ID);

		// Runs after super(DISP_ID) has set up the base class, so the models are added to an
		// initialised controller.
		initDataModel();
	}

	/** 案内情報の初期化 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();
	}

	/**
	 * The new wizard is created before this dialog's entry is removed. The removed entry is then
	 * queued ahead of the new one.
	 */
	private void setupAction() {
		logUty.putlog("SJctrRadiusPropertiesDC", "WIZ_MSG.NEXT");

		SJctrUserController uc = getOwner();

		SJctrRelatedDispDataObject newRelated = createWizard(SJctrSelectServerSubWizard.class, null);
		// Looks up the entry to remove by this dialog's getuId() on the owning controller. The
		// returned object is queued so that the update covers it.
		SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(getuId());
		addUpdateDisp(removeRelated);
		addUpdateDisp(newRelated);
	}
}
