/*
 * Tab data controller for port information that registers two tabs, host groups and hosts. Each
 * tab pairs a key, a label looked up from guidance text and the child controller class that backs
 * it.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.port.port.host.SJctrPortHostDC;
import lanvivan.sn2.controller.topwindow.port.port.hostgroup.SJctrPortHostGroupDC;

/**
 * @clssName   SJctrPortTabDC
 * @clssDesc   ポート情報タブコントローラクラス<br />
 *             子コントローラ：<br />
 *                   ポートホストグループ情報：SJctrPortHostGroupDC<br />
 *                   ポートホスト情報：SJctrPortHostDC<br />
 */
public class SJctrPortTabDC extends SJctrTabDataController {

	/** ポートホストグループTABのキー */
	public static final String TAB_PORTHG = "TAB_PORTHG";
	/** ポートホストTABのキー */
	public static final String TAB_PORTHOST = "TAB_PORTHOST";

	/** 機能ID */
	private static final int DISP_ID = 1050370;

	/** 
	 * @method コンストラクタ
	 * @throws SJcException 
	 */
	public SJctrPortTabDC() throws SJcException {
		// DISP_ID is the function id handed to the base controller.
		super(DISP_ID);
	}
	
	/**
	 * TAB情報の初期化
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		String tabLabel = util.getGuidance("HGS");
		// Tabs are added in this order, host groups before hosts, and are identified by TAB_PORTHG
		// and TAB_PORTHOST.
		addTab(TAB_PORTHG, tabLabel, SJctrPortHostGroupDC.class);
		tabLabel = util.getGuidance("HOSTS");
		addTab(TAB_PORTHOST, tabLabel, SJctrPortHostDC.class);
	}
	
}
