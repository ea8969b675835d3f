/*
 * Confirm page data controller for pool initialization, registered under DISP_ID. It returns an
 * empty map, so the page has no list data.
 */
package lanvivan.sn2.controller.wizard.pool.initializepools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * プールの初期化の確認画面のデータコントローラです。<br>
 *
 */
public class SJctrInitializePoolsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17871191;

	public SJctrInitializePoolsConfirmDC(){
		// DISP_ID is handed to the base controller to identify this page.
		super(DISP_ID);
	}

	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();

		return mapKey;
	}
}
