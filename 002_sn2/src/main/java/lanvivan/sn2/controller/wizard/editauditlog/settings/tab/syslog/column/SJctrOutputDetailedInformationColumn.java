/*
 * Turns the syslog output setting of one table row into its display string, showing the localized
 * enable or disable label looked up through the utility of the table's owning controller.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrEditAuditSyslogSettingData;

public class SJctrOutputDetailedInformationColumn extends SJctrEditAuditLogSettingsColumn {
	
	/**
	 * 初期化処理です。
	 * 
	 * <p>
	 * 列名の設定を行います。
	 * </p>
	 * 
	 * @param key 列名キー
	 * @param guidance 列名ガイダンス
	 */
	public SJctrOutputDetailedInformationColumn(String key, String guidance) {
		super(key, guidance);
	}
	
	/**
	 * 有効/無効を文字列に変換する処理です。
	 * 
	 * <p>
	 * 一覧で設定されている表示データを基に表示用文字列を返します。.<br>
	 * </p>
	 *
	 * @param objList 対象リスト
	 * @return String 表示文字列
	 */
	@Override
	public String toDispString(List<?> objList) {
		// Only the first element of the row list is read, and it must be the syslog setting data;
		// an empty list throws IndexOutOfBoundsException and any other element type throws
		// ClassCastException.
		SJctrEditAuditSyslogSettingData data =
				(SJctrEditAuditSyslogSettingData) objList.get(0);
		SJctrComUtility util = getTable().getDataController().getOwner().getComUtility();
		return data.isEnableOutput() ?
				util.getGuidance("ENABLE") : util.getGuidance("DISABLE");
	}
}
