/*
 * Serves as the data controller for the iSCSI port CHAP user screen. It passes its screen id to
 * the port-select base class and then registers four models under public keys: the port summary,
 * the CHAP user table, the summary action menu and the CHAP user action menu. Views look the
 * models up by these keys.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port.chapusers;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryActionModel;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;

/**
*	iSCSIポートCHAPユーザ画面表示のデータコントローラ
*/
public class SJctrPortChapUsersDC extends SJctrPortSelectDC {
	
	/**
	 * 画面ID
	 */
	private static final int DISP_ID = 1824;
	
	/**
	 * 画面サマリ情報のキー名
	 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	
	/**
	 * iSCSIポートCHAPユーザ一覧テーブルのキー名
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	
	/**
	 * 処理メニューのキー名
	 */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	
	/**
	 * サマリ用処理メニューのキー名
	 */
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

	/**
	 * 
	 * 本クラスのオブジェクトを初期化する。
	 * 
	 * @throws SJcException SJcExceptionを参照
	 * 
	 */
	public SJctrPortChapUsersDC() throws SJcException {
		super(DISP_ID);
		// The models are registered only after the base constructor has run, since they are
		// attached to an already initialised controller.
		this.initDataModel();
	}
	
	/**
	 * 各データモデルを初期化する。
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrIscsiPortSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrPortChapUsersTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU2,new SJctrIscsiPortSummaryActionModel());			
		addDataObjectModel(KEY_ACTION_MENU, new SJctrPortChapUsersActionMenuModel());
	}

}
