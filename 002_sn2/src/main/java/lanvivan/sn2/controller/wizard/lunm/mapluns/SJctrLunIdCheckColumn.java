/*
 * LUN ID column that finds each LDEV row's value in a list of port-LUN details. The list is sorted
 * by LDEV when the column is built, so getPortLunDetail can binary-search it. It does so by
 * copying the row's LDKC, CU and LDEV into one reused key object. getNumber and getNeedModelData
 * both rely on that lookup. The column can also put a header checkbox into its header info.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgLdevComparator;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLunIdCheckColumn extends SJctrLunIdColumnFromPortLunTableKey {
	
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	
	public static final Comparator<Object> PORT_HG_LDEV_COMPARATOR = new SJctrPortLunDetail_PortHgLdevComparator();
	public static final Comparator<Object> LDEV_COMPARATOR = new SJctrPortLunDetail_LdevComparator();
	
	private final List<SJmoPortLunDetail> lunList;
	private final SJctrSelectableDataObject check;
	
	//Comparator用
	private final SJmoPortLunDetail keyObj;
	//checkBox付き
	public SJctrLunIdCheckColumn(String key, String labelKey, List<SJmoPortLunDetail> list, boolean flg) {
		super(key);
		setLabel(labelKey);
		
		// The list is held by reference and sorted in place, so the caller's list is reordered
		// too.
		lunList = list;
		//getPortLunDetail の二分探索用に LDEV順に並べる
		Collections.sort(lunList, LDEV_COMPARATOR);
		
		// When flg is true, the header gets an unlabeled checkbox that starts unselected and
		// enabled. When it is false, check stays null and no checkbox is put in the header.
		if ( flg ) {
			check = new SJctrSelectableDataObject();
			check.label(""); //checkBoxにlabelなし
			setSelect(false);
			setEnable(true);
		} else {
			check = null;
		}
		
		// One search key reused for every lookup. Port, host group and LUN stay 0, and only LDKC,
		// CU and LDEV are overwritten per search.
		keyObj = new SJmoPortLunDetail();
		keyObj.setSPort((short) 0);
		keyObj.setSHostGroup((short) 0);
		keyObj.setSLUN((short) 0);
		keyObj.setSLDKC((short) 0);
		keyObj.setSCU((short) 0);
		keyObj.setSLDEV((short) 0);
	}
	
	//ヘッダにはチェックボックス
	public HashMap<String, Object> getHeaderInfo(
			Map<String, Object> parent, Set<String> targetColumn) {
		HashMap<String, Object> headerInfo = super.getHeaderInfo(parent, targetColumn);
		if ( check != null ) {
			headerInfo.put(KEY_CHECKBOX, check);
		}
		return headerInfo;
	}
	
	public List<SJmoPortLunDetail> getLunList() {
		return lunList;
	}

	// Cell用
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		List<Object> retList = new ArrayList<Object>();
		SJmoPortLunDetail lunDetail = getPortLunDetail(index);
		if ( lunDetail != null ) {
			retList.add(lunDetail);
		}
		
		return retList;
	}

	public void setEnable(boolean flg) {
		SJctrCheckBoxDataModel.setEnable(check, flg);
	}
	public void setSelect(boolean flg) {
		SJctrCheckBoxDataModel.setSelect(check, flg);
	}
	
	protected long getNumber(Map<String, Object> dat) {
		// -1 is returned when the row's LDEV has no entry in the list.
		long retNum = -1;
		
		Object key = getPrimaryKeyObject(dat);
		SJmoPortLunDetail lunDetail = getPortLunDetail(key);
		if ( lunDetail != null ) {
			retNum = lunDetail.getSLUN();
		}
		
		return retNum;
	}

	public SJmoPortLunDetail getPortLunDetail(Object key) {
		SJmoPortLunDetail lunDetail = null;
		// The key must be an SJmoLdevDetail, otherwise the cast throws ClassCastException.
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) key;
		keyObj.setSLDKC(ldevDetail.getSLdkc() );
		keyObj.setSCU(ldevDetail.getSCu() );
		keyObj.setSLDEV(ldevDetail.getSLdev() );
		
		// Depends on the constructor's sort with LDEV_COMPARATOR. If several entries share an
		// LDEV, any one of them may be returned.
		int i = Collections.binarySearch(lunList, keyObj, LDEV_COMPARATOR);
		if ( i >= 0 ) {
			lunDetail = lunList.get(i);
		}
		
		return lunDetail;
	}
}
