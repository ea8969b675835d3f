/*
 * Retry-count column for an external authentication server row. It inherits the RETRY_TIMES parts
 * id, filter type 0 and sort type 1 from its superclass, and overrides both the display text and
 * getNumber.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * リトライ回数表示用カラムR/Eクラス
 */
public class SJctrExtNumberOfRetriesColumnFromExtAuthServerInfo extends SJctrNumberOfRetriesColumnFromExtAuthServerInfo {
	/** 数値マップ */
	protected HashMap<String, Integer>  numberMap = null;

	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrExtNumberOfRetriesColumnFromExtAuthServerInfo(String key) {
		super(key);
	}


	/**
	 * Hands the server info at index 0 to getExtNumOfRetriesDisplay. The list must be non-empty
	 * and its first element must be an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo 	extAuthServerInfo 	= (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility 			util 	= this.getTable().getComUtility().getExtAuthServerUtility();
		String key = util.getExtNumOfRetriesDisplay(extAuthServerInfo);
		return key;
	}



	/**
	 * Ignores dat and yields 0 for every row.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		return 0;
	}


}
