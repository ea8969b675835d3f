/*
 * Builds the pool status column from a SJmoPoolDetail, with its header set from the "STATUS"
 * guidance text. The table's SJctrPoolUtility works out both an icon number and a status text for
 * each pool. createCellObject packs the icon under "COM_ICON" and the text from toDispString under
 * "label" in one SJctrDataObject. getString later reads that "label" entry back out of the row
 * map.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolStatusColumnFromPoolDetail extends SJctrColumn{
	public SJctrPoolStatusColumnFromPoolDetail(String key) {
		super(key);
		setItemInfo(1);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("STATUS"));
	}

	/**
	 * 必要なDataObjectを取得
	 * @return
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}

	/**
	 * 表示用文字列を作成
	 * @param dataList
	 * @return
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		// Only the first element is read and cast, so dataList must be non-empty and start with a
		// SJmoPoolDetail, the one kind getNeedModelKind asks for.
		Object obj = dataList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
		SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
		strRtn = poolUtl.toPoolStatusDisplay(poolDtl);
		return strRtn;
	}

	/**
	 * セルに登録する表示用Objectを作成
	 * @param dataList
	 * @return
	 */
	@Override
	public Object createCellObject(List<?> dataList){
		SJctrDataObject retDataObj = new SJctrDataObject();
		Object obj = dataList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
		SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
		int iStatIcon = poolUtl.toPoolStatusIconDisplay(poolDtl);
		retDataObj.setData("COM_ICON", iStatIcon);
		// Calling toDispString here keeps the stored label identical to the plain display text.
		String strDisp = toDispString(dataList);
		retDataObj.setData("label", strDisp);

		return retDataObj;
	}


	@Override
	public String getString(Map<String, Object> dat) {
		String strDisp = "";
		if(null != dat){
			// The row map is keyed by this column's full path key, and the value there must be a
			// SJctrDataObject that holds a "label" entry. A null map yields "".
			SJctrDataObject dataObj = (SJctrDataObject) dat.get(getMyFullPathKey());
			strDisp = (String) dataObj.getData("label");
		}
		return strDisp;
	}

	@Override
	public int getFilterType(){
		return 3;
	}

}
