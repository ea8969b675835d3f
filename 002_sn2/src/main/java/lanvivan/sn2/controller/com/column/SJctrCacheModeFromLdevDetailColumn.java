/*
 * Renders the cache-mode cell for a row whose data is an SJmoLdevDetail. It asks for the
 * LDEV-detail model kind, has the table's pool utility format the value, takes its label from the
 * CACHE_MODE guidance and reports filter type 3.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * キャッシュモードのカラム
 * 
 */
public class SJctrCacheModeFromLdevDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key 列識別キー（列を一意に識別するための文字列）
	 */
	public SJctrCacheModeFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("CACHE_MODE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";

		// Only the first element is read. A null or empty list is logged as a warning and shown as
		// "?" instead of throwing.
		if (null != dataList && 0 != dataList.size()) {
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail) dataList.get(0);

			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
			strRtn = poolUtl.toCacheModeDisplay(ldevDtl);
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

}
