/*
 * Builds a table column that finds, for each LDEV row, the SSID range holding that LDEV and shows
 * it as text. getNeedModelKind requests SSID detail data, getNeedModelData picks the matching
 * range from it, and toDispString formats the match or yields an empty string.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * SSIDの情報を扱うためのカラム
 * SSIDがない場合（大型系機種の場合など）は非表示になる
 *
 */
public class SJctrFptSsidFromLdevDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param keyName
	 */
	public SJctrFptSsidFromLdevDetailColumn(String keyName) {
		super(keyName);
		if 	(SJctrDataController.isHM()) {
			setSupportColumn(false);
		}
	}

    @Override
    public void initGuidance(SJctrComUtility utility){
        // Sets the label from the SSID guidance text before the parent guidance setup runs.
        setLabel(utility.getGuidance("SSID"));
        super.initGuidance(utility);
    }

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetSsidDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		ArrayList<Object> list = new ArrayList<Object>();

		// Expects modelData to hold the list fetched for SJmoGetSsidDetail, the only kind
		// getNeedModelKind requests.
		List<SJmoSsidDetail> ssidList
			= (List<SJmoSsidDetail>) modelData.get(SJmoGetSsidDetail.class);
		SJmoLdevIndex ldev = (SJmoLdevIndex)index;
    	// それぞれのSSIDの範囲と比較してみる
    	for (int i = 0; i < ssidList.size(); i++) {
    		SJmoSsidDetail ssid = ssidList.get(i);
    		// A range matches when LDKC and CU are equal and the LDEV lies inclusively between
    		// start and end; a range from 0 to 63 matches LDEV 10 and LDEV 63 but not LDEV 64.
    		if (ssid.getLDKC() == ldev.getSLdkc()
    				&& ssid.getCU() == ldev.getSCu()
    				&& ssid.getStartLDEV() <= ldev.getSLdev()
    				&& ldev.getSLdev() <= ssid.getEndLDEV()) {
    			list.add(ssid);
    			// The first match ends the search, so the result holds at most one SSID and the
    			// earlier of any overlapping ranges wins.
    			break;
    		}
    	}
		return list;
	}

	/**
	 * ソート方法をリターン
	 * @return
	 */
	@Override
	public int getSortType(){
		return 1;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// With no matching SSID range the list is empty and the cell shows an empty string.
		if (dataList == null || dataList.isEmpty()) {
			return "";
		}
		// Only the first element is read, which is the single SSID that getNeedModelData can
		// return.
		SJmoSsidDetail data = (SJmoSsidDetail)dataList.get(0);
		return getTable().getComUtility().getCVSUtility().toSsidDisplay(data);
	}

    @Override
    protected long getNumber(Map<String,Object> dat) {
        SJmoSsidDetail data = (SJmoSsidDetail)dat.get(0);
    	return data.getSSID();
    }
}
