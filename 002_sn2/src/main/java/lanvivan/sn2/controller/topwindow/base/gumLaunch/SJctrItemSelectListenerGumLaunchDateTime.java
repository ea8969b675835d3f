/*
 * Launches display M2-6 with 99 and no tab index when an item becomes selected.
 */
package lanvivan.sn2.controller.topwindow.base.gumLaunch;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrLaunchDC;

/**
 * システムパラメータタブ 日時タブのクリックリスナー実装。
 *
 */
public class SJctrItemSelectListenerGumLaunchDateTime implements SJctrItemSelectListener {

	/** 表示ID */
	public static final String DISP_ID = "M2-6";

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events return without launching.
		if (!event.isSelect()) {
			return;
		}
		// The null tab index leaves tab choice to launchGGI.
		SJctrLaunchDC.launchGGI(event, DISP_ID, 99, null, null);
	}

}
