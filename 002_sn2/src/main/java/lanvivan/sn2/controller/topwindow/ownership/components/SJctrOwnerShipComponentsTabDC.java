/*
 * Tab controller with screen ID 1049601 that registers one tab for the ownership components view.
 * initGuidance gets the tab label text from the ownership guidance helper and binds the tab key to
 * SJctrOwnerShipComponentsDC as the controller class for the tab's content.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;

/**
 * Ownership Componentsタブコントローラ。
 */
public class SJctrOwnerShipComponentsTabDC extends SJctrTabDataController {

	/** 画面ID。 */
	private static final int DISP_ID = 1049601;

	/** タブキー。 */
	public static final String TAB_OWNER_COMPONENTS = "TAB_OWNER_COMPONENTS";

	/** コンストラクタ。
	 * @throws SJcException
	 *  */
	public SJctrOwnerShipComponentsTabDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		String tabLabel = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.COMPONENTS);
		//Tabの登録
		addTab(TAB_OWNER_COMPONENTS , tabLabel, SJctrOwnerShipComponentsDC.class);
	}

}
