/*
 * Controls the tabs of the iSCSI port view. On model creation it registers three tabs (iSCSI
 * targets, hosts, CHAP users), each with a key, a label from getGuidance and its content.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.port.port.host.SJctrIscsiPortHostDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;

/**
 * iSCSIポートの情報を確認する各タブのデータを制御するクラスです。<BR>
 * 
 */
public class SJctrIscsiPortTabDC extends SJctrTabDataController {
	/**
	 * Screen ID handed to the base constructor.
	 */
	private static final int DISP_ID = 1050393;

	/**
	 * Keys that identify each tab when it is added.
	 */
	private static final String TAB_ISCSI_TARGETS = "TAB_PORT_ISCSI_TARGETS";
	private static final String TAB_HOSTS = "TAB_PORT_HOSTS";
	private static final String TAB_CHAP_USERS = "TAB_PORT_CHAP_USERS";

	/**
	 * コンストラクタです。<BR>
	 */
	public SJctrIscsiPortTabDC() throws SJcException {
		super(DISP_ID);
	}

	/**
	 * モデルクラスの生成メソッドです。<BR>
	 */
	@Override
	public void makeDataModel() {
		// The base model is built before the tabs are added.
		super.makeDataModel();
		
		SJctrComUtility util = getComUtility();

		// iSCSIターゲット
		String iscsiTargetsTabLabel = util.getGuidance("ISCSI_TGTS");	
		this.addTab(TAB_ISCSI_TARGETS, iscsiTargetsTabLabel, SJctrIscsiDataMacro.LISTVIEW_PORT_ISCSI_TARGETS);

		// ホスト
		String hostsTabLabel = util.getGuidance("HOSTS");	
		// The hosts tab is given a data controller class, while the other two tabs use list-view
		// constants from SJctrIscsiDataMacro.
		this.addTab(TAB_HOSTS, hostsTabLabel, SJctrIscsiPortHostDC.class);

		// CHAPユーザ
		String chapUsersTabLabel = util.getGuidance("CHAP_USERS");	
		this.addTab(TAB_CHAP_USERS, chapUsersTabLabel, SJctrIscsiDataMacro.LISTVIEW_PORT_ISCSI_CHAP_USERS);
	}
}
