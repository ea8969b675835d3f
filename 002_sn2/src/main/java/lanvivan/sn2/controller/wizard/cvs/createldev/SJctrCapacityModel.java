package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;

public class SJctrCapacityModel extends SJctrSimpleDataModel {

	public static final String COM_CAP_GRP = "COM_CAP_GRP";
	public static final String COM_CAP_LIST = "COM_CAP_LIST";
	
	private SJctrTextBoxDataModel textBox;
	private SJctrComboBoxDataModel comboBox;
	
	/**
	 * The text box and the combo box are registered under separate keys inside this one model.
	 */
	public SJctrCapacityModel() {
		initTextBox();
		initComboBox();
	}
	
	private void initTextBox() {
		textBox = new SJctrTextBoxDataModel();
		addDataModel(COM_CAP_GRP, textBox);

		textBox.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				// On ADD, the text is read in the unit selected in the combo box and converted to
				// blocks, so a decimal GB or MB value is kept; cylinders take the selected
				// emulation type's cylinder size.
				String str = textBox.getValue();
				logUty.putlog("initTextBox", "Capacity: " + str);
				SJctrCreateLdevData data = (SJctrCreateLdevData)e.getNofifyObject();
				String unit = comboBox.getSelection();
				long capacity = SJctrCVSUtility.getCapacity(str, unit);
				if ("Cyl".equals(unit)) {
					String emuName = ((SJctrComboBoxDataModel)getDataController().getDataObjectModel(SJctrCreateLdevDC.COM_EMU)).getSelection();
					capacity *= getComUtility().getCapacityUtility().getCylBlock(emuName);
				}
				data.setCapacity(capacity);
			}
		});
		
		// Limits and the default are given as strings, in the text box's own format.
		textBox.setMin("0.046");
		textBox.setMax("40.5");
		textBox.setValue("10");
	}
	
	private void initComboBox() {
		
		comboBox = new SJctrComboBoxDataModel();
		addDataModel(COM_CAP_LIST, comboBox);
		
		// The order of these items fixes their indices, and index 0 ("GB") is selected by default.
		comboBox.addItem("GB");
		comboBox.addItem("MB");
		comboBox.addItem("blocks");
		comboBox.addItem("Cyl");
		
		comboBox.setSelectedIndex(0);
		
		comboBox.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				// The selected unit is only logged here; the text box's ADD listener reads it.
				String str = comboBox.getSelection();
				logUty.putlog("initComboBox", "Capacity: " + str);
			}
		});
	}
}
