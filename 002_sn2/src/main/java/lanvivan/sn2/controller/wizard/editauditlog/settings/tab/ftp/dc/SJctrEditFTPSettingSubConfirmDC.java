/*
 * Confirmation-page data controller for the FTP tab: it registers one read-only confirmation table
 * and passes the parent's FTP setting list on to it unchanged.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPConfirmTable;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubConfirmDC;

public class SJctrEditFTPSettingSubConfirmDC extends SJctrTabManageSubConfirmDC implements SJctrEditAuditLogDef {

	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {

		Map<String, SJctrDataObjectModel<?>> map = new LinkedHashMap<String, SJctrDataObjectModel<?>>();

		// FTP設定テーブル(参照専用の表)
		map.put("COM_TABLE_FTP", new SJctrEditFTPConfirmTable());

		return map;
	}


	/**
	 * The list is stored under the name of KEY_CLASS_FTP_SETTING_DATA exactly as getInheritedData
	 * returns it, so the value can be null when the parent holds none.
	 */
	@Override
	public void getConfirmData(SJctrMultiInheritedData confirmData, Map<String, List<?>> map) {
		// 親DCで取得できたデータを、各自が必要とするデータとして追加する
		// FTP設定データ
		map.put(KEY_CLASS_FTP_SETTING_DATA.getName(), confirmData.getInheritedData(KEY_CLASS_FTP_SETTING_DATA));
	}
}
