/*
 * Builds the tab controller for the port area. The constructor hands DISP_ID to the tab base
 * class. initGuidance registers five tabs, each keyed by one of the constants below and labelled
 * with a guidance string looked up through the given utility.
 */
package lanvivan.sn2.controller.topwindow.port;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.port.host.SJctrHostDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.topwindow.port.loginwwn.SJctrLoginWwnDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;

/**
 * ポート関連タブのDataController。
 */
public class SJctrPortsTabDC extends  SJctrTabDataController {
	public static final String TAB_PORT =  "TAB_HGHOST";
	public static final String TAB_HG =  "TAB_HG";
	public static final String TAB_HOST =  "TAB_HOST";
	public static final String TAB_LOGINWWN =  "TAB_LOGINWWN";
	/**
	 * Private, unlike the other tab keys, and used only for the CHAP users tab registered in
	 * initGuidance.
	 */
	private static final String TAB_CHAP_USERS =  "TAB_ISCSI_CHAP_USERS";
	
	private final static int DISP_ID = 1050369;
	
	public SJctrPortsTabDC() throws SJcException {
		super(DISP_ID);
		
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		String tabLabel = null;
		
		// Tabs are added in this order; the first four are bound to a data controller class, and
		// the last is bound to a list-view identifier from SJctrIscsiDataMacro.
		tabLabel = util.getGuidance("HGS_ISCSIS");
		addTab(TAB_HG, tabLabel, SJctrHostGroupDC.class);
		
		tabLabel = util.getGuidance("HOSTS");
		addTab(TAB_HOST, tabLabel, SJctrHostDC.class);
		
		tabLabel = util.getGuidance("PORTS");
		addTab(TAB_PORT, tabLabel, SJctrPortDC.class);
		
		tabLabel = util.getGuidance("LOGIN_WWNS_ISCSIS");
		addTab(TAB_LOGINWWN, tabLabel, SJctrLoginWwnDC.class);

		tabLabel = util.getGuidance("CHAP_USERS");
		addTab(TAB_CHAP_USERS, tabLabel, SJctrIscsiDataMacro.LISTVIEW_PORTS_CHAP_USERS);
	}
	
}
