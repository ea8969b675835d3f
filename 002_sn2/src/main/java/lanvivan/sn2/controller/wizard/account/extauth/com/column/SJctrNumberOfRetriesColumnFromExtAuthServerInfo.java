/*
 * Column that shows the retry count of an external authentication server row. It registers the
 * RETRY_TIMES parts id, requests no model kinds and formats the first list element through
 * getNumOfRetriesDisplay. It reports filter type 0 and sort type 1, and overrides getNumber to
 * return a constant.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * リトライ回数表示用カラムR/Eクラス
 */
public class SJctrNumberOfRetriesColumnFromExtAuthServerInfo extends SJctrColumn {
	/** 数値マップ */
	protected HashMap<String, Integer>  numberMap = null;

	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrNumberOfRetriesColumnFromExtAuthServerInfo(String key) {
		super(key);
		this.setPartsId("RETRY_TIMES");
	}

	/**
	 * Returns a new empty list on each call, so the column names no model kinds.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	/**
	 * Formats only the server info at index 0, fetched with a cast that fails if that element is
	 * not an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo 	extAuthServerInfo 	= (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility 			util 	= this.getTable().getComUtility().getExtAuthServerUtility();
		String key = util.getNumOfRetriesDisplay(extAuthServerInfo);
		return key;
	}


	/**
	 * Filter type 0, the same value the primary port number column returns.
	 */
	@Override
	public int getFilterType() {

		return 0;
	}


	/**
	 * Sort type 1, the same as the primary port number column.
	 */
	@Override
	public int getSortType() {

		return 1;
	}


	/**
	 * Returns 0 for every row whatever dat holds.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		return 0;
	}
}
