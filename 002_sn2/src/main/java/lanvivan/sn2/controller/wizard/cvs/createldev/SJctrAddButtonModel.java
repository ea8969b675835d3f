/*
 * Button model for the add action of the create-LDEV dialog. Selecting it creates an empty
 * SJctrCreateLdevData and fires it as an ADD message. Both SJctrCapacityModel's text box and
 * SJctrCreateLdevDC register listeners for ADD.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrAddButtonModel extends SJctrButtonDataModel {
	
	/****************************************************************************************************************//**
	 * 
	 * Create object.
	 * 
	 ********************************************************************************************************************/
	public SJctrAddButtonModel() {
		initListener();
	}
	
	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// The button supplies no data object: null is returned for any input.
		return null;
	}
	
	private void initListener() {
		
		addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent e) {
				// A new data object is made per selection, so two ADD messages never share one
				// object.
				SJctrCreateLdevData createLdevData = new SJctrCreateLdevData();
				fireMessageEvent(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, createLdevData);
			}
		});
		
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				
			}
		});
	}
}
