/*
 * Feeds the confirm step's selected host group table from the SJctrAddtoHGConfirmData entry in the
 * data controller's proxy cache. It reuses the parent's seven columns without paging. It attaches
 * its own Detail button, which raises SELECT_HG_MSG.DETAIL of SJctrAddtoHGConfirmDC. Both
 * getBasicDataList and setModelData read the first cached confirm entry.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * mlunm addtohostgroups確認画面で選択済みホストグループを表示するTableModelオブジェクト
 *
 */
public class SJctrConfirmSelectedHGTableModel extends SJctrAvailableHGTableModel {

	/**
	 * This is a separate comparator instance because the parent's field is private.
	 */
	private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();
	/**
	 * コンストラクタ
	 */
	public SJctrConfirmSelectedHGTableModel() {
		super(false);
		initDataModel();
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		
		// Starting with an empty list means a missing cache, an empty cache or a null host group
		// list each yields zero rows.
		List<SJctrPortHostGroupTableKey> retList
		 = new ArrayList<SJctrPortHostGroupTableKey>(0);
		
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrAddtoHGConfirmData.class);
		if((confirmDataList != null) && (confirmDataList.size() != 0)) {
			// Only the first cached entry is used, and any further entries are ignored.
			SJctrAddtoHGConfirmData confirmList = (SJctrAddtoHGConfirmData) confirmDataList.get(0);
			List<SJctrPortHostGroupTableKey> portHGList = confirmList.getPortHGTblKeyList();
			if(portHGList != null) {
				retList = portHGList;
			}
		}
		// When the confirm data has a list, the list returned by getPortHGTblKeyList is itself
		// sorted in place by host group name.
		Collections.sort(retList, hgComp);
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
						// Unlike the parent's DETAIL_AVAILABLE, this event carries the confirm
						// controller's DETAIL message.
						fireMessageEvent(SJctrAddtoHGConfirmDC.SELECT_HG_MSG.DETAIL);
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
		
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// 基底処理には空のマップを渡し、確認データから直接設定する。
		Map<SJctrGetDirectWrapper, List<?>> map
				= new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The base pass gets an empty map, and the data is then set by kind from the confirm
		// entry.
		super.setModelData(map);
		
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrAddtoHGConfirmData.class);
		// With no confirm data, the miss is only logged and the table keeps what the empty base
		// pass produced.
		if((confirmDataList == null) || (confirmDataList.size() == 0)) {
			getLogUty().putlog("setModelData", "confirmData not found");
		} else {
			SJctrAddtoHGConfirmData confirmData = (SJctrAddtoHGConfirmData) confirmDataList.get(0);
			setBasicData(SJctrPortHostGroupTableKey.class,
					confirmData.getPortHGTblKeyList());
			// The port detail and port attribute lists are set under their own kind classes
			// alongside the host group row keys.
			setBasicData(SJmoGetPortDetail.class,
					confirmData.getPortDetailList());
			setBasicData(SJmoGetPortAttributeInfo.class,
					confirmData.getPortAttributeList());
		}
	}
}
