/*
 * Turns each selection event from the wizard's add button into an ADD notify message, which the
 * constructor wires up so the owning controller can act on it.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

public class SJctrCreateLDEVsBaseAddButtonModel extends
		SJctrButtonDataModel {

	public SJctrCreateLDEVsBaseAddButtonModel() {
		initListener();
	}

	/**
	 * イベントリスン初期化処理
	 */
	private void initListener() {
		this.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent event) {
				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.ADD);
			}
		});
	}
	
}
