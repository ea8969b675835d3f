/*
 * Holds the queue depth input for the edit wizard as a checkbox plus a text box, stored under
 * KEY_CHECKBOX and KEY_QDEPTH. The constructor only adds these two sub-models; the text box
 * receives its range of 2 to 128 when initGuidance is called. In checkEndData, isSelectCheckBox
 * decides whether each cloned target port gets the value that getQepth parses.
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

public class SJctrQdepthDataModel extends SJctrSimpleDataModel {
	public final static String KEY_CHECKBOX		= "COM_CHECKBOX";
	public final static String KEY_QDEPTH	= "COM_QDEPTH";
	
	public SJctrQdepthDataModel() {
		initDataModel();
	}
	protected void initDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_QDEPTH, new SJctrTextBoxDataModel());

	}
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		final SJctrTextBoxDataModel qdepthTextBox = (SJctrTextBoxDataModel)getDataModel(KEY_QDEPTH);
		// Minimum and maximum are passed as text because the text box model takes strings; no
		// range exists before this call.
		qdepthTextBox.setMin(Integer.toString(2));
		qdepthTextBox.setMax(Integer.toString(128));
	}
	private void initListener() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_QDEPTH);
	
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
	 * Returns the raw text from the text box for display, without any parsing.
	 */
	public String getDisplayQepth() {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_QDEPTH);
		return textBox.getValue();
	}
	public short getQepth() {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_QDEPTH);
		// Short.valueOf throws NumberFormatException if the text is empty, not a number, or
		// outside short range; the 2 to 128 bounds are not checked in this method.
		return Short.valueOf(textBox.getValue());
	}
	public void setDisplayQepth(final String value) {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_QDEPTH);
		textBox.setValue(value);
	}
	public boolean isSelectCheckBox() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		return checkBox.isSelect();
	}
}
