/*
 * Button model whose constructor attaches a listener that sends the DELETE notification each time
 * its item selection changes.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

public class SJctrCreateLDEVsBaseDelButtonModel extends SJctrButtonDataModel {

	public SJctrCreateLDEVsBaseDelButtonModel() {
		initListener();
	}

    private void initListener() {
        addItemSelectListener(new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent event) {
                    // The event is not read, so each selection change, selected or not, yields
                    // exactly one DELETE message.
                    fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.DELETE);
                }
            }
        );
	}

}
