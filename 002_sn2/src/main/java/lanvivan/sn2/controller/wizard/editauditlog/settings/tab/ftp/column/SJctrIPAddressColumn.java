/*
 * Table column that shows the IP address text of the primary or secondary server, or a dash when
 * that server is disabled.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;

/**
 * FTPサーバ設定画面においてIPアドレス欄を表示するテーブルのカラム
 *
 */
public class SJctrIPAddressColumn extends SJctrEditFTPTableColumn {

	public SJctrIPAddressColumn(String key, String guidanceID, int serverType) {
		super(key, guidanceID, serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEditFTPSettingData data = (SJctrEditFTPSettingData) dataList.get(0);

		// 0 means primary and anything else secondary; a disabled server shows "-" even when an
		// address is stored in the data.
		if ( serverType == 0 ){
			// プライマリの場合
			if ( data.isEnablePrimary() ){ return data.getIpTextPrimary(); }
			else { return "-"; }

		} else {
			// セカンダリの場合
			if ( data.isEnableSecondary() ){ return data.getIpTextSecondary(); }
			else { return "-"; }
		}
	}

}
