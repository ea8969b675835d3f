/*
 * Reacts to an item-select event on a menu entry for reserving consistency groups. Only when the
 * event reports a selection does it ask the event's source to raise a MAKE_WIZARD message, passing
 * a one-element list that holds the sub-wizard class. A deselection does nothing.
 */
package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/** @~english
 * 整合性グループの予約サブウィザードを起動します。
 *  @~japanese
 * 整合性グループの予約サブウィザードを起動します。
 */

public class SJctrItemSelectListenerReserveConsistencyGroups implements SJctrItemSelectListener{
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if( event.isSelect()){
			// 起動するサブウィザードのクラスを渡す
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrReserveConsistencyGroupsSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
