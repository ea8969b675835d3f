/*
 * Builds a demo footer: a button group registered under COM_BUTTON_GROUP that holds a select
 * button and a cancel button. Each button is stored under its own key. Its listener does nothing
 * but log that key when the selection changes.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * デモ用のFooterになります。
 *
 */
public class SJctrDialogFooterModel extends SJctrSimpleDataModel {

	/** Button Group Key */
	public static final String COM_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String COM_SELECT = "COM_SELECT";
	public static final String COM_CANCEL = "COM_CANCEL";

	@Override
	protected void makeDataObject() {

		//Button Group
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The group is registered on this model and the buttons are added to the group, so a
		// button is reached through COM_BUTTON_GROUP and then its own key.
		addDataModel(COM_BUTTON_GROUP, buttonGroup);
		//SelectButton
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener( new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent event) {
				// Selecting or deselecting this button only writes a log entry; no other action
				// follows.
				logUty.putlog("selectChanged", COM_SELECT);
			}
		});
		buttonGroup.addDataModel(COM_SELECT, button);

		//CancelButton
		SJctrButtonDataModel button1 = new SJctrButtonDataModel();
		button1.addItemSelectListener( new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent event) {
				logUty.putlog("selectChanged", COM_CANCEL);
			}
		});
		buttonGroup.addDataModel(COM_CANCEL, button1);
	}
}
