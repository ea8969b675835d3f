/*
 * Controller for the virtual-volume tab, which lets the user pick a CLPR through
 * SJctrClprSelectDC. Its constructor registers three data models under fixed keys: the shared
 * resource summary, the volume table and the action menu. It also listens for the
 * MAKE_MIGRATE_CLPRS state. When that state arrives, it creates the CLPR migration sub-wizard with
 * this display's ID and adds the wizard as a display update.
 */
package lanvivan.sn2.controller.topwindow.vpm.vitualvolumes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrClprSelectDC;
import lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrVPMResourcesSummaryModel;
import lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprSubWizard;

public class SJctrVPMVirtualVolumesDC extends SJctrClprSelectDC {

	/**
	 * Passed to the superclass and also handed to the migration wizard under KEY_DISPID.
	 */
	public static final int DISP_ID = 14339;

	/** データ */
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * ステート
	 */
	public static enum VPM_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_MIGRATE_CLPRS
	}

	/**
	 * コンストラクタ
	 */
	public SJctrVPMVirtualVolumesDC() throws SJcException {
		// The models and the listener are set up only after the superclass has been built with the
		// display ID.
		super(DISP_ID);

		this.initDataModel();
		this.initListener();
	}

	// ----------------------------------------------------------
	// 画面部品の初期化
	// ----------------------------------------------------------

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// サマリー
		SJctrVPMResourcesSummaryModel summaryModel = new SJctrVPMResourcesSummaryModel();
		// This controller extends SJctrClprSelectDC, which the summary model's cast of its data
		// controller requires.
		this.addDataObjectModel(KEY_SUMMARY, summaryModel);
		// テーブル
		SJctrVPMVirtualVolumesTableModel tableModel = new SJctrVPMVirtualVolumesTableModel();
		this.addDataObjectModel(KEY_TABLE, tableModel);

		SJctrVPMVirtualVolumesActionMenuModel actionMenuDataModel = new SJctrVPMVirtualVolumesActionMenuModel();
		addDataObjectModel(KEY_ACTION_MENU, actionMenuDataModel);
	}

	/**
	 * リスナの初期化
	 */
	private void initListener() {
		// CLPRマイグレート
		addMessageEventListener(VPM_NOTIFY_STATE.MAKE_MIGRATE_CLPRS, new SJctrMessageEventListener() {
			// Calls makeMigrateCLPR for each MAKE_MIGRATE_CLPRS message; neither the event nor the
			// destination model is used.
			@Override
			public void doMessageAction(SJctrMessageEvent messageEvent, SJctrDataObjectModel<?> dstModel) {
				makeMigrateCLPR();
			}
		});
	}

	/**
	 * CLPRマイグレートウィザード
	 */
	private void makeMigrateCLPR() {
		// ウィザードを表示する
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The wizard parameter map holds lists, so the single display ID goes into a one-element
		// list under KEY_DISPID.
		ArrayList<Integer> dispId = new ArrayList<Integer>();
		dispId.add(DISP_ID);
		param.put("KEY_DISPID", dispId);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrMigrateClprSubWizard.class, param);
		// Registers the wizard's related display object as an update of this display instead of
		// opening it here.
		this.addUpdateDisp(wizardRelated);
	}

}
