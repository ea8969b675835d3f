/*
 * Opens the monitoring WWN wizard when its item is selected, by firing MAKE_WIZARD with the
 * sub-wizard class as the only parameter; a deselection fires nothing.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ポート状況設定ウィザード起動Listener
 */
public class SJctrItemSelectListenerEditMonitoringWWNs implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()) {
            ArrayList<Object> param = new ArrayList<Object>();
            // The wizard to build is named by its class, not by an instance.
            param.add(SJctrEditMonitoringWWNsSubWizard.class);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
	}

}
