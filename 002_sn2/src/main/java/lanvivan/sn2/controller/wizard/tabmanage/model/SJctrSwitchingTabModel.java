/*
 * Combo-box model whose only job is to send the SELECT_TAB notification each time an item becomes
 * selected. It holds no data and applies nothing back.
 */
package lanvivan.sn2.controller.wizard.tabmanage.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;

/**
 * タブ切り替えを行うモデルクラスです。<br>
 * 実装としては通知のみしか行わないクラスになります。
 */
public class SJctrSwitchingTabModel extends SJctrComboBoxDataModel {

	/**
	 * インスタンスを生成します。
	 */
	public SJctrSwitchingTabModel() {
		initDataModel();
		// Both init methods can be overridden and run from the constructor, so a subclass override
		// runs before that subclass's own field initializers.
		initListener();
	}

	protected void initDataModel() {

	}

	protected void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Deselection events are ignored, so only a newly selected item sends the
				// notification.
				if (event.isSelect()) {
					fireMessageEvent(SJctrTabManageDataController.NOTIFY_TAB_MANAGED.SELECT_TAB);
				}
			}
		});
	}

	/**
	 * データを反映します。このモデルでは何も行いません。
	 */
	@Override
	protected void makeModelDirect() {

	}

}
