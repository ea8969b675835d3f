/*
 * Table model for the selected host groups, built on the available-HG model with false passed to
 * its constructor. getBasicDataList returns an empty list, so no rows come from basic data. A
 * COM_DETAIL button is registered under COM_BUTTON_GROUP, and selecting it fires the
 * DETAIL_SELECTED message event.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrSelectedHGTableModel extends SJctrAvailableHGTableModel {

	public SJctrSelectedHGTableModel() {
		super(false);
		// データモデル構築
		initDataModel();
	}
	
	
	/**
	 * オーバーライドし、空のリストを返す。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// A new empty list is made on each call, so a caller that adds to it affects no later
		// call.
		ArrayList<Object> retList = new ArrayList<Object>(0);
		return retList;
	}

	private void initDataModel()
	{
		SJctrSimpleDataModel buttonDm = new SJctrSimpleDataModel();
		SJctrButtonDataModel buttonModel = new SJctrButtonDataModel() {
			{
				// Registered in the anonymous class's instance initializer, so the listener is in
				// place as soon as the button model exists.
				addItemSelectListener(new SJctrItemSelectListener() {
							@Override
							public void selectChanged(
									SJctrItemSelectEvent<?> event) {
								// メッセージイベント発効
								fireMessageEvent(SJctrCopyLunPathsDC.SELECT_HG_MSG.DETAIL_SELECTED);
							}
						});
			}
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// this button is not table button
				return null;
			}
		};
		buttonDm.addDataModel("COM_DETAIL", buttonModel);
		addDataModel("COM_BUTTON_GROUP", buttonDm);
	}

}
