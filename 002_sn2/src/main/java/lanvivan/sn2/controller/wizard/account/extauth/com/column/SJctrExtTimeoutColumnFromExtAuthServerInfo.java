/*
 * Timeout column for an external authentication server row. Its display text comes from
 * getExtTimeoutDispay on the first list element, and getNumber is overridden to return a constant.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * タイムアウト表示用カラムR/Eクラス
 */
public class SJctrExtTimeoutColumnFromExtAuthServerInfo extends SJctrTimeoutColumnFromExtAuthServerInfo {
	/** 数値マップ */
	protected HashMap<String, Integer>  numberMap = null;

	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtTimeoutColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Requires a non-empty list whose element 0 is an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo 	extAuthServerInfo 	= (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility 			util 	= this.getTable().getComUtility().getExtAuthServerUtility();
		String key = util.getExtTimeoutDispay(extAuthServerInfo);
		return key;
	}



	/**
	 * Returns 0 for every row regardless of dat.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		return 0;
	}
}
