/*
 * Table model for the selected iSCSI targets, built on the available-IT model with false passed to
 * its constructor. getBasicDataList returns an empty list, so no rows come from basic data. A
 * COM_DETAIL button is registered under COM_BUTTON_GROUP, and selecting it fires
 * DETAIL_ISCSI_SELECTED, a constant taken from the same SELECT_HG_MSG set that the host group
 * model uses.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

//選択したtnqnを表モデル。
public class SJctrSelectedITTableModel  extends SJctrAvailableITTableModel {

	public SJctrSelectedITTableModel() {
		super(false);
		// データモデル構築
		initDataModel();
	}
	
	
	/**
	 * オーバーライドし、空のリストを返す。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// A new zero-capacity list is made on each call, so nothing a caller adds carries over.
		ArrayList<Object> retList = new ArrayList<Object>(0);
		return retList;
	}

	
	//データモデル構築。詳細ボタンを登録する。
	private void initDataModel()
	{
		SJctrSimpleDataModel buttonDm = new SJctrSimpleDataModel();
		SJctrButtonDataModel buttonModel = new SJctrButtonDataModel() {
			{
				// Added in the anonymous subclass's instance initializer, so the iSCSI detail
				// message is wired up at construction time.
				addItemSelectListener(new SJctrItemSelectListener() {
							@Override
							public void selectChanged(
									SJctrItemSelectEvent<?> event) {
								// メッセージイベント発効
								fireMessageEvent(SJctrCopyLunPathsDC.SELECT_HG_MSG.DETAIL_ISCSI_SELECTED);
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
