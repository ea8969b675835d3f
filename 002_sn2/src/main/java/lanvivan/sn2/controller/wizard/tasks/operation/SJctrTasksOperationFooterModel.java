/*
 * Footer model for the task operation wizard: a button group holding Apply and Cancel, both
 * enabled. Selecting Apply fires the wizard APPLY message and Cancel fires CANCEL;
 * SJctrTasksOperationDC's listeners handle these by running the operation or closing the related
 * display.
 */
package lanvivan.sn2.controller.wizard.tasks.operation;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

public class SJctrTasksOperationFooterModel extends SJctrSimpleDataModel {

	private static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	private static final String KEY_APPLY = "COM_APPLY";
	private static final String KEY_CANCEL = "COM_CANCEL";

	@Override
	protected void makeDataObject() {
		
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The group is added to the footer first, and the buttons go into the group under
		// COM_APPLY and COM_CANCEL.
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);

		SJctrButtonDataModel applyButton = new SJctrButtonDataModel();
		applyButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Any selection change fires APPLY; the event's contents are not examined.
				fireMessageEvent(SJctrWizardDataController.WIZ_MSG.APPLY);
			}});
		applyButton.setEnable(true);
		buttonGroup.addDataModel(KEY_APPLY, applyButton);

		SJctrButtonDataModel cancelButton = new SJctrButtonDataModel();
		cancelButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SJctrWizardDataController.WIZ_MSG.CANCEL);
			}});
		cancelButton.setEnable(true);
		buttonGroup.addDataModel(KEY_CANCEL, cancelButton);

	}

}
