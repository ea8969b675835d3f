/*
 * Registers the single tab of the pool window: the label text is looked up from the guidance
 * resources under "POOLS" and paired with SJctrPoolsDC as the controller behind that tab.
 */
package lanvivan.sn2.controller.topwindow.pool;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;

/**
 * Pool Window のTabに対するDataController
 */
public class SJctrPoolsTabDC extends SJctrTabDataController {
	/**
	 * DISP_IDの定義
	 */
	private static final int DISP_ID = 1050881;

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 */
	public SJctrPoolsTabDC() throws SJcException {
		super(DISP_ID);
	}

	/**
	 * 各タブのラベルに対するラベル文言を取得する場合に利用される。<br>
	 * このメソッドの中でラベルに対する文言を取得し、タブを追加します。
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The tab is added only after the guidance text is read, because addTab needs the label as
		// its second argument.
		String tabLabel = util.getGuidance("POOLS");
		// プールプロビジョニングWindow
		addTab("TAB_POOL", tabLabel, SJctrPoolsDC.class);
	}
}
