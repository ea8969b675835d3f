/*
 * Holds the I/O timeout input for the edit wizard as a checkbox plus a text box, stored as
 * sub-models under KEY_CHECKBOX and KEY_IOTOV. The constructor only registers the two sub-models;
 * the allowed range of 5 to 240 is set on the text box once initGuidance runs. checkEndData first
 * asks isSelectCheckBox whether to apply the value, then reads it with getIoTov as a short.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

public class SJctrIoTovDataModel extends SJctrSimpleDataModel  {
	
	public final static String KEY_CHECKBOX		= "COM_CHECKBOX";
	public final static String KEY_IOTOV	= "COM_IOTOV";
	
	public SJctrIoTovDataModel() {
		initDataModel();
	}
	protected void initDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_IOTOV, new SJctrTextBoxDataModel());
	}
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		final SJctrTextBoxDataModel iotovTextBox = (SJctrTextBoxDataModel)getDataModel(KEY_IOTOV);
		// Bounds are handed over as strings because setMin and setMax take text; before this call
		// the text box has no range.
		iotovTextBox.setMin(Integer.toString(5));
		iotovTextBox.setMax(Integer.toString(240));
	}
	private void initListener() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_IOTOV);
	
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(checkBox.isSelect()) {
					//入力チェックをLSL上で
					textBox.setChangeCheck(true);
				} else {
					textBox.setChangeCheck(false);
				}
			}
		});
		textBox.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				if(checkBox.isSelect()) {
					//入力チェックをLSL上で
					textBox.setChangeCheck(true);
				} else {
					textBox.setChangeCheck(false);
				}
			}
		});
	}
	/**
	 * Returns the text exactly as typed, without parsing, for display.
	 */
	public String getDisplayIoTov() {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_IOTOV);
		return textBox.getValue();
	}
	public short getIoTov() {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_IOTOV);
		// Short.valueOf throws NumberFormatException on empty or non-numeric text or on numbers
		// outside short range; the 5 to 240 bounds are not checked here.
		return Short.valueOf(textBox.getValue());
	}
	public void setDisplayIoTov(final String value) {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_IOTOV);
		textBox.setValue(value);
	}
	public boolean isSelectCheckBox() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		return checkBox.isSelect();
	}
}
