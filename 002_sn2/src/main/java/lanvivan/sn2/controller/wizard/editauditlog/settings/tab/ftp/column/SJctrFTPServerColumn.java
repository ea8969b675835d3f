/*
 * Table column that shows ENABLE or DISABLE guidance text for the server picked by serverType.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;

/**
 * FTPサーバ設定画面においてFTPサーバ欄を表示するテーブルのカラム
 *
 */
public class SJctrFTPServerColumn extends SJctrEditFTPTableColumn {

	public SJctrFTPServerColumn(String key, String guidanceID, int serverType) {
		super(key, guidanceID, serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEditFTPSettingData data = (SJctrEditFTPSettingData) dataList.get(0);
		SJctrComUtility util = getTable().getDataController().getOwner().getComUtility();

		// serverType 0 reads the primary enable flag, and any other value, such as 1, reads the
		// secondary flag. The displayed words come from the guidance lookup, not from this class.
		if ( serverType == 0 ){
			// プライマリの場合
			if ( data.isEnablePrimary() ){ return util.getGuidance("ENABLE"); }
			else { return util.getGuidance("DISABLE"); }

		} else {
			// セカンダリの場合
			if ( data.isEnableSecondary() ){ return util.getGuidance("ENABLE"); }
			else { return util.getGuidance("DISABLE"); }
		}
	}
}
