/*
 * Holds the LDEV name and start number text boxes for the create-LDEV wizard, registered under
 * COM_NAME and COM_START. On ADD, the name listener copies the current name into the
 * SJctrCreateLdevData carried by the event, and the start listener logs its value. Each listener
 * is registered before its default value is set.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrLdevNameModel extends SJctrSimpleDataModel {

	public static final String COM_NAME				= "COM_NAME";
	public static final String COM_START            = "COM_START";
	
	private SJctrTextBoxDataModel		name;
	private SJctrTextBoxDataModel		start;  
	
	public SJctrLdevNameModel() {
		initName();
		initStart();
	}

	private void initName() {
		name = new SJctrTextBoxDataModel();
		
		addDataModel(COM_NAME, name);
		
		// Reads the text box at the moment ADD arrives, so the latest edit is what goes into the
		// data object.
		name.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				String	nameValue = name.getValue();				
				logUty.putlog("doMessageAction", "LDEV Name: " + nameValue);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
				data.setName(nameValue);
			}
		});
		
		// The box starts with the text "name" until the user edits it.
		name.setValue("name");
	}
	
	private void initStart() {
		start = new SJctrTextBoxDataModel();
		
		addDataModel(COM_START, start);
		
		start.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				String	startValue = start.getValue();				
				// The start value is read and logged as text; no number is parsed from it here.
				logUty.putlog("doMessageAction", "Start at Number: " + startValue);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
			}
		});
		
		// The start number begins as the text "1".
		start.setValue("1");
	}
}
