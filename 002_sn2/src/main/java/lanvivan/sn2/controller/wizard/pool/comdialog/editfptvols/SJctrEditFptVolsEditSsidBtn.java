/*
 * Button model for the SSID column. Selecting it fires EDIT_SSID, and SJctrEditFptVolsDC answers
 * by opening its SSID edit dialog.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.editfptvols;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Display SSID EDIT DIALOG
 * 
 */
public class SJctrEditFptVolsEditSsidBtn extends SJctrButtonDataModel {


	/**
	 * Constructor<br>
	 */
	public SJctrEditFptVolsEditSsidBtn() {
		super();
		initListener();
	}

	/**
	 * initListener
	 */
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {
			// Button押下
			public void selectChanged(SJctrItemSelectEvent event) {
				// The owning controller listens for this state and calls enterEditSSID.
				fireMessageEvent(SJctrEditFptVolsDC.NOTIFY_EDIT_FPT.EDIT_SSID);
			}
		});
		setRollBackCheck(true);
	}
}
