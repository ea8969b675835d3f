/*
 * Supplies the single-row email information table on the email settings confirm screen. Its
 * columns are notice, sender, reply-to and server, plus a grouped SMTP authentication column made
 * of auth, account and password. Rows come straight from the email settings cached on the
 * controller's proxy. getBasicDataList returns an empty list when no settings are cached or the
 * information part was not edited, so the table then shows no row.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrMailAddressFromColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrMailAddressReplyToColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrMailNoticeColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrSMTPAccountColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrSMTPAuthTitleColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrSMTPAuthenticationColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrSMTPPasswordColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrServerHostNameColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * メール設定 確認画面のメール情報テーブルです。<br>
 * 行は確認データのメール設定1件です。メール情報を編集していない場合は行を表示しません。
 */
public class SJctrEmailInformationConfirmTableModel extends SJctrTableDataModel implements SJctrEditAlertDef {

	/**
	 * コンストラクタ
	 */
	public SJctrEmailInformationConfirmTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrMailNoticeColumn("COM_COL_MAIL_NOTICE", "MAIL_NOTICE"));
		addColumn(new SJctrMailAddressFromColumn("COM_COL_MAIL_ADDRESS_FROM", "MAIL_ADDRESS_FROM"));
		addColumn(new SJctrMailAddressReplyToColumn("COM_COL_MAIL_ADDRESS_REPLY_TO", "MAIL_ADDRESS_REPLY_TO"));
		addColumn(new SJctrServerHostNameColumn("COM_COL_MAIL_SERVER", "MAIL_SERVER"));
		// The SMTP auth, account and password columns are nested under one title column, which is
		// the only column added to the table for them.
		SJctrSMTPAuthTitleColumn auth = new SJctrSMTPAuthTitleColumn("COM_COL_SMTP_AUTH_TITLE", "SMTP_AUTHENTICATION");
		auth.addColumn(new SJctrSMTPAuthenticationColumn("COM_COL_SMTP_AUTH", "SMTP_AUTHENTICATION"));
		auth.addColumn(new SJctrSMTPAccountColumn("COM_COL_SMTP_ACCOUNT", "ACCOUNT"));
		auth.addColumn(new SJctrSMTPPasswordColumn("COM_COL_SMTP_PASSWORD", "PASSWORD"));
		addColumn(auth);
	}

	@Override
	public List<?> getBasicDataList(Class<?> clazz) {
		// Read through the data controller's proxy under KEY_CLASS_EMAIL_SETTINGS. This is the
		// same key that the address-list confirm table reads.
		List<?> dataList = getDataController().getProxy().getCache(KEY_CLASS_EMAIL_SETTINGS);
		if ((dataList == null) || dataList.isEmpty()) {
			return new ArrayList<Object>();
		}
		SJctrEmailSettingsData data = (SJctrEmailSettingsData) dataList.get(0);
		// Only the first cached element's isInfoEdited flag decides whether rows are shown.
		if (!data.isInfoEdited()) {
			return new ArrayList<Object>();
		}
		// When the information was edited, the cached list itself is returned, so every element in
		// it becomes a row.
		return dataList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns an empty filter and a null range, because the rows come from the cache in
		// getBasicDataList.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
}
