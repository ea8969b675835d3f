/*
 * Shows each LDEV's SSID as hex text and sorts the column by number. getNeedModelData looks up the
 * SSID from the LDEV's LDKC, CU and LDEV values in the SSID list. toDispString formats the SSID
 * and records the text-to-number pair in numberMap. getNumber reads that map back during sorting,
 * so a row's text must have been produced before the row is sorted.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * [SSID]表示カラムのコントローラクラス(LDEV一覧の列 対応)
 */
public class SJctrSSIDColumnFromLdevDetail extends SJctrColumn {

	/** 数値変換前<=>数値の情報 */
	protected Map<String, Integer> numberMap = null;

	public SJctrSSIDColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("SSID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetSsidDetail.class);

		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		Integer ssid = null;
		
		// The index must be an LDEV detail. A null SSID is still added to the list, and
		// toDispString then shows an empty string for it.
		SJmoLdevDetail ldev = (SJmoLdevDetail) index;
		List<SJmoSsidDetail> ssidList = (List<SJmoSsidDetail>) modelData.get(SJmoGetSsidDetail.class);
		ssid = SJctrCVSUtility.getSSID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), ssidList);
		
		list.add(ssid);
		return list;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		// 数値型としてソートを行う
		return 1;
	}

	@Override
	public String getInputFormat() {
		// 一文字以上4文字以内の16進数での入力を許可
		return "^([0-9A-Fa-f]{1,4})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		Integer ssid = (Integer) dataList.get(0);

		if (ssid != null) {
			ret = SJctrComUtility.toHexString(ssid, 4, true);

			if (numberMap == null) {
				// The map is created when first needed and sized from the row count; later calls
				// reuse it and overwrite the entry for the same text.
				numberMap = new HashMap<String, Integer>(getTable().getRowCount());
			}
			// 16進数と変換した文字列, ssid 変換前のSSIDの情報 をMapにsetする
			numberMap.put(ret, ssid);
		}

		return ret;
	}

	// Columnがソートする時に呼ばれるメソッド
	@Override
	protected long getNumber(Map<String, Object> dat) {
		int num = -1;
		String strNum = getString(dat);

		// Empty text, meaning no SSID, gives -1; otherwise the number stored under the displayed
		// text is used.
		if (strNum.length() != 0) {
			num = numberMap.get(strNum).intValue();
		}
		return num;
	}
}
