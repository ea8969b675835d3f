/*
 * Column that shows the LDAP protocol of an external authentication server row. The constructor
 * registers the AUTHENTICATION_PROTOCOL parts id, and getNeedModelKind declares no model kinds.
 * toDispString formats the first list element through the table's shared utility, and
 * getFilterType reports 3.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LDAPプロトコル表示用カラムR/Eクラス
 */
public class SJctrLdapProtocolColumnFromExtAuthServerInfo extends SJctrColumn {
	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrLdapProtocolColumnFromExtAuthServerInfo(String key) {
		super(key);
		this.setPartsId("AUTHENTICATION_PROTOCOL");
	}

	/**
	 * Builds a new empty list on every call, so a caller that changes it does not affect later
	 * calls.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	/**
	 * Fetches the utility through getTable().getComUtility() on each call, then formats element 0,
	 * which must be an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo extAuthServerInfo = (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility util = this.getTable().getComUtility().getExtAuthServerUtility();
		return util.getLdapProtocolDisplay(extAuthServerInfo);
	}


	/**
	 * Unlike the sibling host-name, password and name-attribute columns, which return 1, this
	 * column returns 3.
	 */
	@Override
	public int getFilterType() {

		return 3;
	}


}
