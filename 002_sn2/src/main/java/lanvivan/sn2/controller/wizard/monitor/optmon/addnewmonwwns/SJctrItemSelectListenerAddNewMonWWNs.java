/*
 * Reacts to a selection event by asking the event source to open the add-monitored-WWNs
 * sub-wizard. On select, it sends a MAKE_WIZARD message whose parameter list holds the
 * SJctrAddNewMonWWNsSubWizard class.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * @brief Add New Monitor WWNsのSubWizard画面で発生するイベントのListenerクラス
 *
 */
public class SJctrItemSelectListenerAddNewMonWWNs implements SJctrItemSelectListener {

	/**
	 * 選択状態が変わった時の処理
	 * @param event イベント
	 */
	@Override
	public void selectChanged( SJctrItemSelectEvent<?> event ) {
		// Deselection events are ignored, so only a select starts the wizard.
		if (event.isSelect()) {
			// Sub窓起動メッセージ発信
			ArrayList<Object> param = new ArrayList<Object>();
			param.add( SJctrAddNewMonWWNsSubWizard.class );
			// 親画面へのメッセージ発信
			event.getSource().fireMessageEvent( SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param );
		}
	}

}
