/*
 * Text box for the number of volumes to create. It starts at "10" with bounds "1" to "976", and it
 * logs its value when ADD arrives.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrVolumeNumberModel extends SJctrTextBoxDataModel {

		

	public SJctrVolumeNumberModel() {
		
		initListener();
		
		// The default, min and max are set as text, not numbers.
		setValue("10");
		
		setMin("1");
		setMax("976");
		
	}

	private void initListener() {
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The value is read when ADD arrives, so it reflects the user's latest entry.
				String	volumeNumber = getValue();				
				logUty.putlog("doMessageAction", "Number of Volume: " + volumeNumber);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
			}
		});			
	}
}
