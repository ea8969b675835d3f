/*
 * On a select event, fires MAKE_WIZARD with SJctrEditLocalReplicaOptSubWizard as the only
 * parameter, which starts the option-edit sub-wizard; a deselect does nothing.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Edit-Local-Replica-Options SubWizard リスナー
 *
 *
 */
public class SJctrItemSelectListenerEditLocalReplicaOpt implements SJctrItemSelectListener {

	@Override
	public void selectChanged( SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			//サブウィザードの表情
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrEditLocalReplicaOptSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
