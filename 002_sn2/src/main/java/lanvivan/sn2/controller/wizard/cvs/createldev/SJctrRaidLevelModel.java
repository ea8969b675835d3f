/*
 * Combo box of RAID levels: five entries, with the first selected by default. On ADD, it writes
 * the selected text, minus its first four characters, into the SJctrCreateLdevData carried by the
 * event.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrRaidLevelModel extends SJctrComboBoxDataModel {

		

	public SJctrRaidLevelModel() {
		initComboBox();
		initListener();
	}

	private void initComboBox() {
		addItem("RAID1(2D+2D)");
		addItem("RAID5(3D+1P)");
		addItem("RAID5(7D+1P)");
		addItem("RAID6(6D+2P)");
		// "All" is offered along with the concrete levels; its text is shorter than four
		// characters.
		addItem("All");
		
		setSelectedIndex(0);
	}

	private void initListener() {
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				String	selected = getSelection();				
				logUty.putlog("doMessageAction", "RAID Level: " + selected);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
				// Drops the leading four characters, so "RAID5(3D+1P)" becomes "5(3D+1P)".
				// Math.min keeps the short "All" from throwing and yields an empty string for it.
				data.setRaidLevel(selected.substring(Math.min(4, selected.length())));
			}
		});			
	}
}
