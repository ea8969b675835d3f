/*
 * Supplies the read-only confirmation table for the SNMP extension flag and system group
 * information (system name, contact, location). Both data paths read the list cached under
 * KEY_CLASS_SNMP_SETTINGS on the data controller's proxy. setModelData initializes the parent with
 * an empty map and then registers that cached list as basic data. getBasicDataList returns the
 * list only when its first element is marked SNMP-edited, and otherwise an empty list, so nothing
 * is shown for settings the user did not change. No filter terms or range are built, since the
 * rows come from the cache and not from a query.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrContactColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrExtensionSNMPColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrLocationColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrStorageSystemNameColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrSystemGroupInformationColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * SNMPInformationGroup 確認モード用 情報表示テーブルのモデル
 *
 */
public class SJctrSNMPInformationConfirmTableModel
extends SJctrTableDataModel
implements SJctrEditAlertDef {

	public SJctrSNMPInformationConfirmTableModel() {
		super(false);
	}

	@Override
	//モデルの表データリスト取得メソッド
	public List<?> getBasicDataList(Class<?> cls) {
		//コントローラが保持する SNMP設定データを入力値として設定
		List<?> confirmDataList = 
			getDataController().getProxy().getCache(KEY_CLASS_SNMP_SETTINGS);

		// A missing or empty cache yields an empty list here instead of failing at get(0).
		if(confirmDataList == null || confirmDataList.size() == 0) {
			return new ArrayList<Object>();
		}
		
		// Only the first element decides the filtering, and the cast requires the cache to hold
		// SJctrSNMPSettingsData objects.
		SJctrSNMPSettingsData data = (SJctrSNMPSettingsData) confirmDataList.get(0);

		//編集済み状態でないなら、フィルタリング
		if(!data.isSNMPEdited()) {
			return new ArrayList<Object>();
		}
		// The cached list is returned as is, so each settings object itself becomes a row that the
		// columns read from.
		return confirmDataList;
	}

	@Override
	//表データセットメソッド
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		//親のモデルデータセットメソッドを呼び出して初期化
		Map<SJctrGetDirectWrapper, List<?>> map = 
			new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The models argument passed in is never used; the table's data always comes from the
		// cache.
		super.setModelData(map);

		//コントローラからコンフォームデータを取得
		List<SJctrSNMPSettingsData> confirmDataList = 
			(List<SJctrSNMPSettingsData>) getDataController()
			.getProxy().getCache(KEY_CLASS_SNMP_SETTINGS);

		if(confirmDataList == null || confirmDataList.size() == 0) {
			// On a missing cache the method returns after logging, leaving the parent with the
			// empty map set above.
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		setBasicData(KEY_CLASS_SNMP_SETTINGS, confirmDataList);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> clasz) {

		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	@Override
	//表カラムの初期化メソッド
	protected void initTable() {

		addColumn(new SJctrExtensionSNMPColumn("COM_COL_EXTENSION_SNMP", "EXTENSION_SNMP"));

		// The system group column acts as a header that holds the name, contact and location
		// columns, added in that order, and it is added after the extension column.
		SJctrSystemGroupInformationColumn title = 
			new SJctrSystemGroupInformationColumn("COM_COL_SYS_GRP_INFO", "SYSTEM_GROUP_INFORMATION");

		title.addColumn(new SJctrStorageSystemNameColumn("COM_COL_SYS_NAME", "SUBSYSTEM_NAME"));
		title.addColumn(new SJctrContactColumn("COM_COL_CONTACT", "CONTACT"));
		title.addColumn(new SJctrLocationColumn("COM_COL_LOCATION", "LOCATION"));

		addColumn(title);
	}
}
