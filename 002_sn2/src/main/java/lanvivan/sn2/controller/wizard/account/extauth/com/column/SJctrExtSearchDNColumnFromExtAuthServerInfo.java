/*
 * Table column that shows the user-search DN of an external authentication server row. Its only
 * override takes the text from the shared utility's getExtUsersSearchDNDisplay.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * ユーザ検索DN表示用カラムR/Eクラス
 */
public class SJctrExtSearchDNColumnFromExtAuthServerInfo extends SJctrSearchDNColumnFromExtAuthServerInfo {
	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtSearchDNColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Element 0 of a non-empty list must be an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo extAuthServerInfo = (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility util = this.getTable().getComUtility().getExtAuthServerUtility();
		return util.getExtUsersSearchDNDisplay(extAuthServerInfo);
	}

}
