/*
 * Launches display M1-0 on tab "1" with 99 when an item becomes selected.
 */
package lanvivan.sn2.controller.topwindow.base.gumLaunch;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrLaunchDC;

/**
 * システムパラメータタブ その他のメンテナンスタブのクリックリスナー実装。
 *
 */
public class SJctrItemSelectListenerGumLaunchOtherMainte implements SJctrItemSelectListener {

	/** 表示ID */
	public static final String DISP_ID = "M1-0";
	/** 起動時に選択するタブインデックス */
	private static final String TAB_INDEX = "1";

	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events return without launching.
		if (!event.isSelect()) {
			return;
		}
		// Same display and tab as the drive box listeners, but with 99 where they pass 0 or 1.
		SJctrLaunchDC.launchGGI(event, DISP_ID, 99, TAB_INDEX, null);
	}

}
