/*
 * Sets up the data controller for screen ID 13571 by registering three models under the public
 * KEY_ constants: a journal summary, the mirrors table and the mirrors action menu.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlSummaryModel;

public class SJctrJnlsMirrorsDC extends SJctrJnlInfoSelectDC{

	// 画面識別子
	private static final int DISP_ID = 13571;

	// データモデルキー
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public SJctrJnlsMirrorsDC() throws SJcException{

		// The superclass is set up with the screen ID before any model is registered.
		super(DISP_ID);

		// データモデル初期化
		initDataModel();
	}

	/**
	 * Lookups must use the same KEY_ strings to find these models.
	 */
	private void initDataModel(){

		// サマリ
		addDataObjectModel(KEY_SUMMARY, new SJctrJournalsJnlSummaryModel());
		// テーブル
		addDataObjectModel(KEY_TABLE, new SJctrJnlsMirrorsTopTableModel());
		// アクションメニュー
		addDataObjectModel(KEY_ACTION_MENU, new SJctrJnlsMirrorsActionMenuModel());
	}
}
