/*
 * Combo box of SSIDs for the create-LDEV wizard, shown as four-digit hex text. It fills entries
 * from SSID_MIN up to 0x0100 and selects the first. It marks itself dirty on SELECT_CU. On ADD, it
 * parses the selected hex text into the SSID of the SJctrCreateLdevData carried by the event.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrSsidModel extends SJctrComboBoxDataModel {
	
	public static final int		SSID_MIN = 0x0004;
	public static final int		SSID_MAX = 0xFFFE;

	

	
	public SJctrSsidModel() {
		// Capacity covers the whole range from SSID_MIN to SSID_MAX inclusive: 0xFFFE - 0x0004 + 1
		// = 65531 entries.
		super(SSID_MAX - SSID_MIN + 1);
		
		initComboBox();
		
	}

	private void initComboBox() {
		// Adds 0x0004 through 0x0100 inclusive, which is 253 entries; "0004" is the default.
		for (int i = SSID_MIN; i <= (0x0100); i++) {
			String	ssidText = SJctrComUtility.toHexString(i, 4, true);
			addItem(ssidText);
		}
		
		setSelectedIndex(0);
		
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.SELECT_CU, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				dstModel.setDirty();
			}
		});
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				String	selected = getSelection();				
				logUty.putlog("doMessageAction", "SSID: " + selected);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
				// Base 16 parsing turns "0100" into 256; a non-hex selection throws
				// NumberFormatException.
				data.setSsid(Integer.parseInt(selected, 16));
				
			}
		});	
	}
}
