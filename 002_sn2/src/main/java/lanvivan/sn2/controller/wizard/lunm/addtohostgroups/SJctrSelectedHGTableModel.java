/*
 * Holds the host groups selected on the add-to-host-groups screen. It starts with no rows, uses
 * the parent's seven columns without paging, and carries its own Detail button that raises
 * SELECT_HG_MSG.DETAIL_SELECTED.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * mlunm addtohostgroups画面で選択済みホストグループを表示するTableModelオブジェクト
 *
 */
public class SJctrSelectedHGTableModel extends SJctrAvailableHGTableModel {
	/**
	 * コンストラクタ
	 */
	public SJctrSelectedHGTableModel() {
		super(false);
		initDataModel();
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// 初期ポートHGリストは空とする
		ArrayList<Object> retList = new ArrayList<Object>(0);
		return retList;
	}

	/**
	 * TableModel内に持つ 内部パーツとなるDataModelオブジェクトの生成
	 */
	private void initDataModel() {
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {{
			// [Detail] ボタンを押した際にMediatorクラスにメッセージを返す
			addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// This message separates a Detail click on the selected table from one on
						// the available table, which sends DETAIL_AVAILABLE.
						fireMessageEvent(SJctrAddtoHGDC.SELECT_HG_MSG.DETAIL_SELECTED);
					}
			});
			}
			
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				return null;
			}};
		buttonGroup.addDataModel(KEY_DETAIL, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}
}
