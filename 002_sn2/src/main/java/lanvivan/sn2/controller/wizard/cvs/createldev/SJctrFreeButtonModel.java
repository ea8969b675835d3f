/*
 * A button that fires the FREE notification of SJctrCreateLdevDC when it becomes selected and
 * ignores deselection. getDataObject returns null for any input.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrFreeButtonModel extends SJctrButtonDataModel {

	public SJctrFreeButtonModel() {
		super();
		// 選択された時の設定を行う
		initListener();
	}

	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		return null;
	}


	private void initListener() {

		addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent event) {

				// Deselection events reach this listener too, and this check filters them out.
				if (event.isSelect()) {
					//空き領域の通知を行う
					fireMessageEvent(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.FREE);
				}
			}
		});
	}
}
