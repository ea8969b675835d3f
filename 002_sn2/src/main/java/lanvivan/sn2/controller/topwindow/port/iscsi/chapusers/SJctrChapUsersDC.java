/*
 * Data controller for the CHAP user view: the constructor hands its display ID to the base class,
 * then registers a port summary model, the CHAP user table model and the CHAP user action menu
 * model, each under one of the three public key constants.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.chapusers;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.port.SJctrPortSummaryModel;

/**
 * CHAP Userビューのデータコントローラークラスです。
 *
 */
public class SJctrChapUsersDC extends SJctrDataController {

	/**
	 * 表示ID
	 */
	private static final int DISP_ID = 1816;

	public static final String KEY_SUMMARY = "COM_SUMMARY";						/*** サマリ定義キー */
	public static final String KEY_TABLE = "COM_TABLE";							/*** テーブル定義キー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";				/*** アクションメニュー定義キー */

	/**
	 * コンストラクター
	 */
	public SJctrChapUsersDC() throws SJcException  {

		super(DISP_ID);

		// データモデルの定義
		initDataModel();

		return;
	}

	/**
	 * データモデルを定義します。
	 */
	private void initDataModel() {

		///// サマリ定義
		addDataObjectModel(KEY_SUMMARY, new SJctrPortSummaryModel());

		///// テーブル定義
		addDataObjectModel(KEY_TABLE, new SJctrChapUsersTopTableModel());

		///// アクションメニュー定義
		addDataObjectModel(KEY_ACTION_MENU, new SJctrChapUsersActionMenuModel());

		return;
	}
}
