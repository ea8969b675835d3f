/*
 * Launches display M2-3 through SJctrLaunchDC.launchGGI when an item becomes selected, passing 99
 * and tab index "0".
 */
package lanvivan.sn2.controller.topwindow.base.gumLaunch;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrLaunchDC;

/**
 * 通知タブ GUMランチャーの選択リスナー実装。
 *
 */
public class SJctrItemSelectListenerGumLaunchAlert implements SJctrItemSelectListener {

	/** 表示ID */
	private static final String DISP_ID = "M2-3";

	/** 起動時に選択するタブインデックス */
	private static final String TAB_INDEX = "0";

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events also arrive here; returning keeps the launch tied to selection only.
		if (!event.isSelect()) {
			return;
		}
		// The integer 99 and the trailing null go to launchGGI unchanged; their meaning lies
		// there.
		SJctrLaunchDC.launchGGI(event, DISP_ID, 99, TAB_INDEX, null);
	}

}
