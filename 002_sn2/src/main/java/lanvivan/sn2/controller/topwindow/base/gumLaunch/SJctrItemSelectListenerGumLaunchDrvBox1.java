/*
 * Launches display M1-0 on tab "1" with the integer 0 when an item becomes selected.
 */
package lanvivan.sn2.controller.topwindow.base.gumLaunch;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrLaunchDC;

/**
 *
 * ドライブボックスタブ 左パネルのリスナー実装。
 *
 */
public class SJctrItemSelectListenerGumLaunchDrvBox1 implements SJctrItemSelectListener {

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
		// The 0 is the only argument that differs from the right-panel listener, which passes 1
		// with the same display and tab.
		SJctrLaunchDC.launchGGI(event, DISP_ID, 0, TAB_INDEX, null);
	}

}
