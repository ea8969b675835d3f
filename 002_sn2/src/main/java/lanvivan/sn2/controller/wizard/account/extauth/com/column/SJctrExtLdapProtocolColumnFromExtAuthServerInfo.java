/*
 * Table column for the LDAP protocol of an external authentication server row. It keeps the
 * AUTHENTICATION_PROTOCOL parts id, the empty model-kind list and filter type 3 from
 * SJctrLdapProtocolColumnFromExtAuthServerInfo. It changes only the display text, which it takes
 * from getExtLdapProtocolDisplay.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * LDAPプロトコル表示用カラムR/Eクラス
 */
public class SJctrExtLdapProtocolColumnFromExtAuthServerInfo extends SJctrLdapProtocolColumnFromExtAuthServerInfo {
	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtLdapProtocolColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Reads only element 0, which must be an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo extAuthServerInfo = (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility util = this.getTable().getComUtility().getExtAuthServerUtility();
		return util.getExtLdapProtocolDisplay(extAuthServerInfo);
	}

}
