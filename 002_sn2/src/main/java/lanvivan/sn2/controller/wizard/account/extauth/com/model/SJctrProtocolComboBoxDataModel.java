/*
 * Combo box model whose only addition maps a protocol name read from configuration onto the
 * matching item name defined in SJctrExtAuthServerInfo.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * LDAPの接続プロトコル(STARTTLS / LDAPS)を選ぶコンボボックスのデータモデルです。<br>
 * 項目名には{@link SJctrExtAuthServerInfo}のプロトコル名を使います。
 */
public class SJctrProtocolComboBoxDataModel extends SJctrComboBoxDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrProtocolComboBoxDataModel() {
		super();
	}

	/**
	 * 設定ファイルのプロトコル名から、対応するコンボボックスの項目名を返します。<br>
	 * 大文字小文字は区別しません。該当しない場合は空文字を返します。
	 *
	 * @param protocol 設定されているプロトコル名
	 * @return 項目名(STARTTLS/LDAPS)、該当なしは""
	 */
	public String getSelectionName(String protocol) {
		// A value that differs from a constant only in letter case returns the constant itself, so
		// its case is normalised. Null skips both checks and falls through to the empty string.
		if (protocol != null) {
			if (protocol.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS)) {
				return SJctrExtAuthServerInfo.PROTOCOL_STARTTLS;
			}
			if (protocol.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_LDAPS)) {
				return SJctrExtAuthServerInfo.PROTOCOL_LDAPS;
			}
		}
		return "";
	}
}
