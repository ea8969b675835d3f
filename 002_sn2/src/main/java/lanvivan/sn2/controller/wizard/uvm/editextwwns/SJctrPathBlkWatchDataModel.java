/*
 * Holds the path switch watch time input for the edit wizard as a checkbox plus a text box, stored
 * under KEY_CHECKBOX and KEY_PATHBLKSEC. Creating the model only registers the two sub-models, and
 * the text box gets its 5 to 180 range when initGuidance is called. checkEndData applies
 * getPathBlkWatch to each cloned target port only while isSelectCheckBox returns true.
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

public class SJctrPathBlkWatchDataModel extends SJctrSimpleDataModel  {
	public final static String KEY_CHECKBOX		= "COM_CHECKBOX";
	public final static String KEY_PATHBLKSEC	= "COM_PATHBLKSEC";
	
	public SJctrPathBlkWatchDataModel() {
		initDataModel();
	}
	protected void initDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_PATHBLKSEC, new SJctrTextBoxDataModel());
	}
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		final SJctrTextBoxDataModel watchTextBox = (SJctrTextBoxDataModel)getDataModel(KEY_PATHBLKSEC);
		watchTextBox.setMin(Integer.toString(5));
		// The limits are set as strings since setMin and setMax take text; until this runs the
		// text box has no range.
		watchTextBox.setMax(Integer.toString(180));
	}
	private void initListener() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_PATHBLKSEC);
	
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
	 * Gives back the unparsed text, so it can be empty or non-numeric.
	 */
	public String getDisplayPathBlkWatch() {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_PATHBLKSEC);
		return textBox.getValue();
	}
	public short getPathBlkWatch() {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_PATHBLKSEC);

		// Parsing with Short.valueOf throws NumberFormatException for empty, non-numeric or
		// out-of-short-range text; the 5 to 180 limits are not enforced here.
		return Short.valueOf(textBox.getValue());
	}
	public void setDisplayPathBlkWatch(final String value) {
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_PATHBLKSEC);
		textBox.setValue(value);
	}
	public boolean isSelectCheckBox() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		return checkBox.isSelect();
	}
}
