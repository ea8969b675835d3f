/*
 * Table column that shows the domain name of an external authentication server row. It overrides
 * only toDispString, so the text comes from the shared utility's getExtDomainNameDisplay.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * Domain名表示用カラムR/Eクラス
 */
public class SJctrExtDomainNameColumnFromExtAuthServerInfo extends SJctrDomainNameColumnFromExtAuthServerInfo {
	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtDomainNameColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Only element 0 is read. An empty list, or a first element that is not an
	 * SJctrExtAuthServerInfo, makes the get or the cast throw.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo extAuthServerInfo = (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility util = this.getTable().getComUtility().getExtAuthServerUtility();
		return util.getExtDomainNameDisplay(extAuthServerInfo);
	}

}
