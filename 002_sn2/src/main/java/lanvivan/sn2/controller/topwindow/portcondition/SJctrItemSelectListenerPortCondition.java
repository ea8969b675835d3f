/*
 * Reacts to selection in the port condition table by asking the event source to open a dialog:
 * deselection events are ignored, and for a selection a MAKE_DIALOG_EX message is fired whose only
 * parameter is SJctrPortConditionDC.class.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/** ポートCondition一覧用テーブル選択のリスナークラス.<br>
 *
 */
public class SJctrItemSelectListenerPortCondition implements SJctrItemSelectListener {

	/**
	 * コンストラクタ.<br>
	 *
	 */
	public SJctrItemSelectListenerPortCondition() {
		super();
	}

	/**
	 * ポートCondition一覧用テーブルのリスナー.<br>
	 *
	 * @param event イベント
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect() == false) {
			return;
		}
		ArrayList<Object> param = new ArrayList<Object>();

		//ダイアログ表示をdialog exへ通知する
		param.add(SJctrPortConditionDC.class);
		// The message goes to the source of the event, so the dialog request reaches whichever
		// controller raised the selection.
		event.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
	}
}
