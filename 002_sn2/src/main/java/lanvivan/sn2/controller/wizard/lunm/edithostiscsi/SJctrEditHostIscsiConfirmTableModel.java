/*
 * Table model for the confirm screen, with one row per port, target and iSCSI name combination
 * drawn from the cached SJctrEditHostIscsiData. initTable defines the port name, iSCSI name, host
 * name and target count columns plus a button group holding a detail button, and the constructor
 * wires that button to fire DETAIL to the controller. setModelData passes the parent an empty map
 * and loads the two cached lists as basic data instead.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * ホスト編集 - 追加ホスト確認ウィザード
 * 選択Port/HBAのホストの編集
 *
 */
public class SJctrEditHostIscsiConfirmTableModel extends SJctrTableDataModel {

	public static final String KEY_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_HBA_ISCSI_NAME = "COM_COL_HBA_ISCSI_NAME";
	public static final String KEY_HTNAME = "COM_COL_HTNAME";
	public static final String KEY_ISCSI_NUM = "COM_COL_ISCSI_NUM";
	//ボタン系
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_DETAIL = "COM_DETAIL";

	public SJctrEditHostIscsiConfirmTableModel() {
		super(false);// ※複数行選択可能
		initListener();
	}

	/**
	 * Looks up the button group first and then the button inside it, so the KEY_BUTTON_GROUP group
	 * must exist or the second lookup has nothing to call on.
	 */
	public SJctrButtonDataModel getButton(String key){
		SJctrDataObjectModel<?> buttonGroup
		= getDataModel(KEY_BUTTON_GROUP);
		SJctrButtonDataModel button
		= (SJctrButtonDataModel)buttonGroup.getDataModel(key);
		return button;
	}

	/**
	 * イベントリスナーの定義
	 * [function detail]各イベントリスナーを定義する
	 */
	private void initListener(){
		// Requires the button group that initTable adds to be present by the time the constructor
		// reaches this call.
		SJctrButtonDataModel button = getButton(KEY_DETAIL);
		button.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> selectEv) {
				SJctrEditHostIscsiConfirmTableModel.this.fireMessageEvent(SJctrEditHostIscsiConfirmDC.CONFIRM_MSG.DETAIL);
			}});

	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> confirmDataList
			= getDataController().getProxy().getCache(SJctrEditHostIscsiData.class);
		// An empty list is returned, never null, when the cache or the port target list is missing
		// or empty.
		if(confirmDataList == null || confirmDataList.size() == 0){
			return new ArrayList<Object>();
		}
		SJctrEditHostIscsiData editHostData
			= (SJctrEditHostIscsiData)confirmDataList.get(0);
		List<SJmoPortIscsiTargetInfo> portItInfoList = editHostData.getPortItInfoList();
		if(portItInfoList == null ||portItInfoList.size() == 0){
			return new ArrayList<Object>();
		}

		//Port・ターゲット・iSCSI名の組ごとに行キーを作成
		List<Object> retList = new ArrayList<Object>();
		// Row order follows list order; for example, a port with one target holding 2 names,
		// followed by a port with 2 targets holding 1 name each, gives 4 keys.
		for(SJmoPortIscsiTargetInfo portItInfo : portItInfoList){
			ArrayList<SJmoIscsiTargetInfo> itInfoList = portItInfo.getAlPortIscsiTarget();
			for(SJmoIscsiTargetInfo itInfo : itInfoList){
				ArrayList<SJmoIscsiName> iscsiNameList = itInfo.getAlIscsiName();
				for(SJmoIscsiName iscsiName : iscsiNameList){
					SJctrPortHostGroupWwnTableKey tableKey
					= new SJctrPortHostGroupWwnTableKey(portItInfo, itInfo, iscsiName);
					retList.add(tableKey);
				}
			}
		}
		return retList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are applied, so no filtering happens.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given.
		SJmoGetRange_IF ret = null;

		return ret;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_PTNAME));

		SJctrHostWwnColumnFromPortHostGroupWwnTableKey iscsiName
			= new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_HBA_ISCSI_NAME);
		iscsiName.setPartsId("HBA_ISCSI_NAME");
		addColumn(iscsiName);

		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_HTNAME));
		addColumn(new SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey(KEY_ISCSI_NUM));

		//詳細ボタン
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		SJctrButtonDataModel detail = new SJctrButtonDataModel();
		detail.setReceiveOnly();
		buttonGroup.addDataModel(KEY_DETAIL, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The parent receives an empty map, so it sees none of the fetched models, and this
		// table's rows come only from the cache.
		super.setModelData(map);

		//パラメータ取得
		List<?> confirmDataList
		= getDataController().getProxy().getCache(SJctrEditHostIscsiData.class);
		if(confirmDataList == null || confirmDataList.size() == 0){
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}else{
			SJctrEditHostIscsiData confirmData
			= (SJctrEditHostIscsiData)confirmDataList.get(0);

			setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
			setBasicData(SJmoGetPortIscsiTargetInfo.class, confirmData.getPortItInfoList());
		}
	}
}
