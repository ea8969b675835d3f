/*
 * Data controller for the iSCSI targets tab of an iSCSI port screen, built on the host group
 * controller with display id 1826. The constructor passes DISP_ID to the superclass and then calls
 * initDataModel. That method registers a summary, the iSCSI target table and two action menus
 * under their keys.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port.iscsitargets;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryActionModel;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryModel;

/**
 * iSCSI ポート画面の「iSCSI ターゲット」タブのデータコントローラです。<br>
 * 選択中ポートの iSCSI ターゲットを一覧表示し、アクションメニュー(ホストグループ/iSCSI ターゲット
 * 一覧と同じメニュー)の各項目はホストグループ/iSCSI ターゲット一覧の処理で選択中の行に対して行います。
 */
public class SJctrPortIscsiTargetsDC extends SJctrHostGroupDC {

	public static final int DISP_ID = 1826;

	/**
	 * Second action menu key, which holds the port summary actions next to the inherited
	 * KEY_ACTION_MENU.
	 */
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

	public SJctrPortIscsiTargetsDC() throws SJcException {
		super(DISP_ID);
		// The models are registered only after the superclass constructor has run with this
		// screen's id.
		initDataModel();
	}

	/**
	 * サマリー、iSCSI ターゲット一覧、アクションメニューを登録します。
	 */
	protected void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrIscsiPortSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrPortIscsiTargetsTableModel());
		addDataObjectModel(KEY_ACTION_MENU2, new SJctrIscsiPortSummaryActionModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrHostGroupActionMenuModel());
	}
}
