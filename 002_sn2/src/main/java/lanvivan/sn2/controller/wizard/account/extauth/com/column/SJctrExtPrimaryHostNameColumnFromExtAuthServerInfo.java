/*
 * Primary host name column for an external authentication server row. It inherits the
 * PRIMARY_HOSTNAME parts id, the empty model-kind list and filter type 1, and takes its display
 * text from getExtPrimaryHostNameDisplay.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * プライマリホスト名表示用カラム
 */
public class SJctrExtPrimaryHostNameColumnFromExtAuthServerInfo extends SJctrPrimaryHostNameColumnFromExtAuthServerInfo {
	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtPrimaryHostNameColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Only the first list element is used, cast to SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo extAuthServerInfo = (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility util = this.getTable().getComUtility().getExtAuthServerUtility();
		return util.getExtPrimaryHostNameDisplay(extAuthServerInfo);
	}

}
