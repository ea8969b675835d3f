/*
 * Tab container for an iSCSI target. makeDataModel runs the base setup, then adds four tabs, each
 * with a key constant, a label looked up as guidance text through the common utility, and the
 * content it shows. Hosts, LU paths and host mode options point to data controller classes, while
 * the CHAP users tab points to a list view constant from SJctrIscsiDataMacro.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrIscsiTargetHostDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.hostopt.SJctrHostModeOptionIscsiDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.lun.SJctrIscsiHostGroupLunDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;

/**
 * Iscsi Targetタブのデータコントローラクラス
 *
 */
public class SJctrIscsiTargetTabDC extends SJctrTabDataController{

	/**
	 * 表示ID
	 */
	private static final int DISP_ID = 1050401;

	/**
	 * iSCSIターゲット > Hosts タブキー
	 */
	public static final String TAB_HGHOST = "TAB_ISCSI_TARGET_HOSTS";

	/**
	 * iSCSIターゲット > LU Paths タブキー
	 */
	public static final String TAB_HGLUN = "TAB_ISCSI_TARGET_LUNS";

	/** Host Modeオプション*/
	public static final String TAB_MOSTMODEOPT = "TAB_ISCSI_TARGET_HOST_MODE_OPTS";

	/** CHAP Users */
	private static final String TAB_CHAP_USERS = "TAB_ISCSI_TARGET_CHAP_USERS";

	/**
	 * コンストラクタ
	 */
	public SJctrIscsiTargetTabDC() throws SJcException {

		// Only passes the display ID; the tabs are built later by makeDataModel.
		super(DISP_ID);
	}
	/**
	 * データモデルを作成します。
	 */
	@Override
    public void makeDataModel() {

		super.makeDataModel();

		SJctrComUtility util = this.getComUtility();

		// Reused for each tab label in turn.
		String wkStr = null;

		///// Hosts
		wkStr = util.getGuidance("HOSTS");
		addTab(TAB_HGHOST, wkStr, SJctrIscsiTargetHostDC.class);

		///// LUN Paths
		wkStr = util.getGuidance("LUNS");
		addTab(TAB_HGLUN, wkStr, SJctrIscsiHostGroupLunDC.class);

		///// Host Mode Options
		wkStr = util.getGuidance("LUNM", "DISP_HMOS");
		// This label takes a two-part guidance key, unlike the others.
		addTab(TAB_MOSTMODEOPT, wkStr, SJctrHostModeOptionIscsiDC.class);

		///// CHAP Users
		wkStr = util.getGuidance("CHAP_USERS");
		// Unlike the three tabs above, this one passes a list view constant instead of a
		// controller class, and its key constant is private.
		addTab(TAB_CHAP_USERS, wkStr, SJctrIscsiDataMacro.LISTVIEW_ISCSI_TARGET_CHAP_USERS);
	}
}
