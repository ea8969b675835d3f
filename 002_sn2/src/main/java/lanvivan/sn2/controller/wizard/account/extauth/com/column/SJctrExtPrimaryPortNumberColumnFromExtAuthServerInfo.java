/*
 * Primary port number column for an external authentication server row. It inherits the
 * PRIMARY_PORT_NUM parts id, filter type 0 and sort type 1 from its superclass, and overrides the
 * display text and getNumber.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * プライマリポート番号表示用カラムR/Eクラス
 */
public class SJctrExtPrimaryPortNumberColumnFromExtAuthServerInfo extends SJctrPrimaryPortNumberColumnFromExtAuthServerInfo {
	/** 数値マップ */
	protected HashMap<String, Integer>  numberMap = null;

	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtPrimaryPortNumberColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Passes the server info at index 0 to getExtPrimaryPortNumberDisplay. The list must not be
	 * empty.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo 	extAuthServerInfo 	= (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility 			util 	= this.getTable().getComUtility().getExtAuthServerUtility();
		String key = util.getExtPrimaryPortNumberDisplay(extAuthServerInfo);
		return key;
	}


	/**
	 * Returns 0 for every row whatever dat holds, just as the superclass does.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		return 0;
	}

}
