/*
 * Table column that shows the login user name of the primary or secondary server, or a dash when
 * that server is disabled.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;

/**
 * FTPサーバ設定画面においてログインユーザ名欄を表示するテーブルのカラム
 *
 */
public class SJctrLoginUserNameColumn extends SJctrEditFTPTableColumn {

	public SJctrLoginUserNameColumn(String key, String guidanceID, int serverType) {
		super(key, guidanceID, serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEditFTPSettingData data = (SJctrEditFTPSettingData) dataList.get(0);

		// 0 means primary and anything else secondary; the stored name is shown only while the
		// matching enable flag is true.
		if ( serverType == 0 ){
			// プライマリの場合
			if ( data.isEnablePrimary() ){ return data.getUserNamePrimary(); }
			else { return "-"; }

		} else {
			// セカンダリの場合
			if ( data.isEnableSecondary() ){ return data.getUserNameSecondary(); }
			else { return "-"; }
		}
	}

}
