/*
 * Button model that turns every item-select event on the button into a SELECT_FREE_POOL
 * notification from SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS. The constructor registers the
 * listener, so no further setup call is needed.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

public class SJctrCreateLDEVsSelectPoolButtonModel extends SJctrButtonDataModel {

	public SJctrCreateLDEVsSelectPoolButtonModel() {
		initListener();
	}
	
	private void initListener() {
		
		SJctrItemSelectListener listener;
		
		listener = new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent event) {
				
				// This fires on every event, selected or not.
				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.SELECT_FREE_POOL);
				
			}
		};	
		
		addItemSelectListener(listener);
		
	}	
}
