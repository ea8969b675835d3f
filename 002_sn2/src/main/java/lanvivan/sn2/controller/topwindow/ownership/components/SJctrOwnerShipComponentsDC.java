/*
 * Controller for the components screen with screen ID 1025. Its constructor creates four data
 * models (summary, table, summary drop-down menu and export action menu) and registers each under
 * a public key. Other classes look the models up by these keys, as the export listener does with
 * KEY_TABLE.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Components.
 */
public class SJctrOwnerShipComponentsDC extends SJctrDataController {

	/** 画面ID。 */
	private static final int DISP_ID = 1025;

	/** サマリキー。 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** テーブルキー。 */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューキー。 */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/** サマリアクションメニューキー。 */
	public static final String KEY_ACTION_MENU2 = "COM_SUMMARY_ACTION_MENU";

	/**
	 * コンストラクタ。
	 * @throws SJcException 例外
	 */
	public SJctrOwnerShipComponentsDC() throws SJcException {
		super(DISP_ID);
		// Models are registered only after the base constructor has run with the screen ID.
		initDataModel();
	}

	/**
	 * データモデル登録。
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrOwnerShipComponentsSummaryModel());
		SJctrOwnerShipComponentsTableModel tableModel = new SJctrOwnerShipComponentsTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);
		addDataObjectModel(KEY_ACTION_MENU2, new SJctrOwnerShipComponentsSummaryActionModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrOwnerShipComponentsActionMenuModel());
	}

}
