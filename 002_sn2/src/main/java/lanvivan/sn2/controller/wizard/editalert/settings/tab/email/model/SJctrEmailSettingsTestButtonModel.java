/*
 * Button model for the e-mail settings tab's test button. The constructor registers a selection
 * listener. When the button becomes selected, the listener fires the PUSH_TEST_MAIL notification
 * as a message event, so the response to the press lives with that message's receivers.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc.SJctrEmailSettingsSubDC;

public class SJctrEmailSettingsTestButtonModel extends SJctrButtonDataModel implements
	SJctrEditAlertDef, SJctrAlertDataModel {

    public SJctrEmailSettingsTestButtonModel() {

	// リスナ登録
	initListener();
    }

    private void initListener() {

	// テストボタン選択時のリスナ登録
	addItemSelectListener(new SJctrItemSelectListener() {

	    @Override
	    public void selectChanged(SJctrItemSelectEvent<?> e) {

		// Deselection events are ignored; only events whose isSelect is true fire the message.
		if (e.isSelect()) {

		    // 選択されたらメッセージ送信
		    fireMessageEvent(SJctrEmailSettingsSubDC.NOTIFY_EMAIL_SETTINGS.PUSH_TEST_MAIL);
		}
	    }
	});
    }

    /**
     * No-op; pressing the button changes no alert data here.
     */
    @Override
    public void updateDataModel() {

    }

    @Override
    public void setEnableAll(boolean enable) {

	// The model holds just this one control, so enabling all means enabling or disabling the
	// button itself.
	setEnable(enable);
    }
}
