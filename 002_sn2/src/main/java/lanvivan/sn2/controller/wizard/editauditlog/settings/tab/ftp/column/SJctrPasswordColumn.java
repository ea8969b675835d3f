/*
 * Table column that shows a fixed six-asterisk mask for an enabled server's password and a dash
 * for a disabled one. The stored password is never read.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;

/**
 * FTPサーバ設定画面においてパスワード欄を表示するテーブルのカラム
 *
 */
public class SJctrPasswordColumn extends SJctrEditFTPTableColumn {

	public SJctrPasswordColumn(String key, String guidanceID, int serverType) {
		super(key, guidanceID, serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEditFTPSettingData data = (SJctrEditFTPSettingData) dataList.get(0);

		// Only the chosen server's enable flag decides between mask and dash; serverType 0 is
		// primary, and other values are secondary.
		if ( serverType == 0 ){
			// プライマリの場合
			if ( data.isEnablePrimary() ){ return "******"; }
			else { return "-"; }

		} else {
			// セカンダリの場合
			if ( data.isEnableSecondary() ){ return "******"; }
			else { return "-"; }
		}
	}

}
