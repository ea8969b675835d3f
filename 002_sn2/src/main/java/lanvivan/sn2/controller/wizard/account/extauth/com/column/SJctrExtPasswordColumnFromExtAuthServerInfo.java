/*
 * Password column for an external authentication server row. It keeps the PASSWORD parts id, the
 * empty model-kind list and filter type 1 from its superclass, and takes its display text from
 * getExtPasswordDisplay.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * パスワード表示用カラムR/Eクラス
 */
public class SJctrExtPasswordColumnFromExtAuthServerInfo extends SJctrPasswordColumnFromExtAuthServerInfo {
	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtPasswordColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Element 0 must be an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo extAuthServerInfo = (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility util = this.getTable().getComUtility().getExtAuthServerUtility();
		return util.getExtPasswordDisplay(extAuthServerInfo);
	}

}
