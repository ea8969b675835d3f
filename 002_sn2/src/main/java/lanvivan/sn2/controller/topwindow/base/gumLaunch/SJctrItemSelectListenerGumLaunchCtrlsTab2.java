/*
 * Does the same as the first controller tab listener but passes 1 instead of 0 to launchGGI. On
 * selection, model 20 opens M1-1b on tab "1", models 40 and 60 open M1-1a on tab "0", and other
 * models do nothing.
 */
package lanvivan.sn2.controller.topwindow.base.gumLaunch;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrLaunchDC;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * システムパラメータタブ 操作履歴タブのクリックリスナー実装。
 *
 */
public class SJctrItemSelectListenerGumLaunchCtrlsTab2 implements SJctrItemSelectListener {

	/** 表示IDS(SAN1/TypeS) */
	private static final String DISP_ID_TYPE_S = "M1-1b";
	/** 表示ID(SAN1/TypeMH) */
	private static final String DISP_ID_TYPE_MH = "M1-1a";
	/** 起動時に選択するタブインデックス(SAN1/TypeS) */
	private static final String TAB_INDEX_TYPE_S = "1";
	/** 起動時に選択するタブインデックス(SAN1/TypeMH) */
	private static final String TAB_INDEX_TYPE_MH = "0";


	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection returns before the product model is read.
		if (!event.isSelect()) {
			return;
		}

		// 製品モデル毎.
		switch (SJsncProductModelUty.getProductModel()) {
		case 20:
			// TypeS
			SJctrLaunchDC.launchGGI(event, DISP_ID_TYPE_S, 1, TAB_INDEX_TYPE_S, null);
			break;
		// TypeMH
		case 40 :
		// Case 40 falls through here, so both models launch M1-1a.
		case 60 :
			SJctrLaunchDC.launchGGI(event, DISP_ID_TYPE_MH, 1, TAB_INDEX_TYPE_MH, null);
			break;
		// Other model values launch nothing.
		default :
			break;
		}
	}

}
