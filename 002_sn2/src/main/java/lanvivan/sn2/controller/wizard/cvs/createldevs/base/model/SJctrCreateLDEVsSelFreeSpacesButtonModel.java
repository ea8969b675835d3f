/*
 * Button model that turns every item-select event on the button into a SELECT_FREE_SPACES
 * notification from SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS. The constructor registers the
 * listener, so the button is wired as soon as it exists.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

public class SJctrCreateLDEVsSelFreeSpacesButtonModel extends SJctrButtonDataModel {

	public SJctrCreateLDEVsSelFreeSpacesButtonModel() {
		initListener();
	}
	
	private void initListener() {
		
		SJctrItemSelectListener listener;
		
		listener = new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent event) {
				
				// This fires whatever the event's select state is, unlike the volume-type models,
				// which check event.isSelect() first.
				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.SELECT_FREE_SPACES);
				
			}
		};	
		
		addItemSelectListener(listener);
		
	}	
}
