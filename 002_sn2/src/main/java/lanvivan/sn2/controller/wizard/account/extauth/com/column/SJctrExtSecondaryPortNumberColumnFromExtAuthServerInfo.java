/*
 * Secondary port number column for an external authentication server row. Its display text comes
 * from getExtSecondaryPortNumberDisplay on the first list element, and getNumber is overridden to
 * return a constant.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * セカンダリポート番号表示用カラムR/Eクラス
 */
public class SJctrExtSecondaryPortNumberColumnFromExtAuthServerInfo extends SJctrSecondaryPortNumberColumnFromExtAuthServerInfo {
	/** 数値マップ */
	protected HashMap<String, Integer>  numberMap = null;

	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtSecondaryPortNumberColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Only index 0 is read, so the list must be non-empty and that element must be an
	 * SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo 	extAuthServerInfo 	= (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility 			util 	= this.getTable().getComUtility().getExtAuthServerUtility();
		String key = util.getExtSecondaryPortNumberDisplay(extAuthServerInfo);
		return key;
	}


	/**
	 * Yields 0 for every row, ignoring dat.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		return 0;
	}
}
