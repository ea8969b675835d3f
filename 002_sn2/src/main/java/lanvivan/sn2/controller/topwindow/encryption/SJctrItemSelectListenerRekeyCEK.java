/*
 * When an item becomes selected, fires ENC_NOTIFY_STATE.MAKE_REKEY_CEK on the event's source
 * model. Deselection events are ignored.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerRekeyCEK
		implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if( !event.isSelect() ) {return; }

		event.getSource() .fireMessageEvent(SJctrEncryptionKeysDC.ENC_NOTIFY_STATE.MAKE_REKEY_CEK);
	}

}
