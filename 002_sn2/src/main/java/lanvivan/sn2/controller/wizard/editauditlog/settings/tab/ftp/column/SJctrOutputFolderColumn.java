/*
 * Table column that shows the output folder of the primary or secondary server, or a dash when
 * that server is disabled.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;

/**
 * FTPサーバ設定画面において出力先フォルダ欄を表示するテーブルのカラム
 *
 */
public class SJctrOutputFolderColumn extends SJctrEditFTPTableColumn {

	public SJctrOutputFolderColumn(String key, String guidanceID, int serverType) {
		super(key, guidanceID, serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEditFTPSettingData data = (SJctrEditFTPSettingData) dataList.get(0);

		// 0 means primary and anything else secondary; a disabled server shows "-" whatever folder
		// is stored.
		if ( serverType == 0 ){
			// プライマリの場合
			if ( data.isEnablePrimary() ){ return data.getFolderPrimary(); }
			else { return "-"; }

		} else {
			// セカンダリの場合
			if ( data.isEnableSecondary() ){ return data.getFolderSecondary(); }
			else { return "-"; }
		}
	}

}
