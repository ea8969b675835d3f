package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 *
 * SJctrItemSelectListenerRemoteHistories.java<br>
 * Opens the remote histories dialog when the item is selected.<br>
 */
public class SJctrItemSelectListenerRemoteHistories implements SJctrItemSelectListener {

	/*
	 * (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> _event) {
		// Only a selection opens the dialog. Deselect events return here, so clearing a selection
		// never fires a dialog message.
		if(!_event.isSelect()) {
			return;
		}
		// The list holds exactly one parameter, the data controller class, so its capacity is 1.
		List<Object> paramList = new ArrayList<Object>(1);
		// The dialog's data controller class is passed as the message parameter.
		paramList.add(SJctrRemoteHistoriesDC.class);
		// The message goes out through the event's source, so the dialog is requested by the
		// controller that raised the selection.
		_event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, paramList);
	}

}
