/*
 * Part-name column for rows holding the RMI-side PPKget1PPInfo. It reads getPPName instead of
 * getStrPPName and keeps the same "?" fallback for a null row object.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;

/**
 * 対象PPの「PART NAME」を、serverux.dataimpl.PPKget1PPInfoから取得するカラム<br>
 * 
 *
 */
public class SJctrPPNameColumnFromRmiPPKget1PPInfo extends SJctrPPNameColumnFromPPKget1PPInfo {

	
	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrPPNameColumnFromRmiPPKget1PPInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);
		if (ppInfo != null) {
			ret = ppInfo.getPPName();
		}

		return ret;
	}

}
