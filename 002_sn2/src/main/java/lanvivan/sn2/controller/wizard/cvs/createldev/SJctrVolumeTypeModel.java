/*
 * Builds a data model that holds two child models for picking a volume type. A combo box goes
 * under COM_VOLTYPE1 with four entries and the first one preselected. A radio group goes under
 * COM_VOLTYPE2 with two buttons and COM_OPN_BTN preselected. Each child gets a listener for the
 * create-LDEV add notification, and that listener only logs the child's current selection.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrVolumeTypeModel extends SJctrSimpleDataModel {


	public static final String COM_VOLTYPE1 = "COM_VOLTYPE1";
	
	public static final String COM_VOLTYPE2 = "COM_VOLTYPE2";
	
	public static final String COM_OPN_BTN = "COM_OPN_BTN";
	
	public static final String COM_MF_BTN = "COM_MF_BTN";
	public SJctrVolumeTypeModel() {

		initComboBox();

		initRadioButton();
	}

	private void initComboBox() {
		final SJctrComboBoxDataModel comboBox = new SJctrComboBoxDataModel();
		addDataModel(COM_VOLTYPE1,comboBox);

		comboBox.addItem("Basic Volume");
		comboBox.addItem("Thin Provisioning");
		comboBox.addItem("External Volume");
		comboBox.addItem("Snapshot");
		
		// Index 0 makes "Basic Volume" the default before the user picks anything.
		comboBox.setSelectedIndex(0);

		comboBox.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {

			public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {

				// The listener reads the combo box captured from the enclosing method, not
				// dstModel, so it always logs this box's own selection.
				String str = comboBox.getSelection();
				logUty.putlog("doMessageAction", "VolumeType1: " + str);
			}
		});

	}

	private void initRadioButton() {

		final SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		addDataModel(COM_VOLTYPE2,radio);

		radio.add(COM_OPN_BTN);
		radio.add(COM_MF_BTN);
		
		radio.setSelect(COM_OPN_BTN);

		radio.addMessageEventListener( SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {

			public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {

				String str = radio.getSelect();
				logUty.putlog("doMessageAction", "VolumeType2: " + str);
			}
		});
	}

}
