/*
 * Reacts to a row selection by asking the source controller to build the add-iSCSI-path
 * sub-wizard.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * iSCSIパス追加のアイテム選択リスナークラス
 *
 */
public class SJctrItemSelectListenerAddIscsiPath implements SJctrItemSelectListener {

	/**
	 * 選択が変更にされた場合の処理
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection does nothing; on selection the message carries a one-element list holding
		// the sub-wizard class.
		if (event.isSelect()) {
			// 選択された場合、iSCSIパス追加のSubWizard生成を通知
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrAddIscsiPathSubWizard.class);
			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
