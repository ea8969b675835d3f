/*
 * Button model whose constructor attaches a listener that sends VIEW_LDEVID through
 * fireMessageEvent on every selection change.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

public class SJctrCreateLDEVsBaseViewLDEVIDButtonModel extends SJctrButtonDataModel {

	public SJctrCreateLDEVsBaseViewLDEVIDButtonModel() {
		initListener();
	}

    private void initListener() {
        addItemSelectListener(new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent event) {
                    // Sent without reading the event, so every selectChanged call, selected or
                    // not, produces exactly one VIEW_LDEVID message.
                    fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.VIEW_LDEVID);
                }
            }
        );
	}

}
