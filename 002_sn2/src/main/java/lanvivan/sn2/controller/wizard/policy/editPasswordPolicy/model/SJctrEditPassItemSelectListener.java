/*
 * Starts the password-policy sub-wizard when an item is selected. It sends a MAKE_WIZARD message,
 * with the sub-wizard key class as the only parameter, through the event source's message event.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassDef;

public class SJctrEditPassItemSelectListener implements SJctrItemSelectListener {

//////////////////////////////////////////////////////////////////////////////////////
//
//		public Methods
//
//////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 添付コンストラクタ
	 */
	public SJctrEditPassItemSelectListener () {

	}

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> itemSel) {
		// Deselection does nothing, so only a select event opens the sub-wizard.
		if(itemSel.isSelect()){
			// ウィザード呼び出し制御
			List<Class<?>> param = new ArrayList<Class<?>>();
			param.add(SJctrEditPassDef.KEY_CLASS_EDITPASS_SUBWIZARD);
			itemSel.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}

	}


}
