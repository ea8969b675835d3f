/*
 * Gives a pool column headed by the "THRESHOLD1_PERCENT" guidance text that uses no model data. It
 * requests no model kinds, returns an empty list for any row, and always renders an empty string.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrPoolThresholdColumn extends SJctrColumn{
	public SJctrPoolThresholdColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("THRESHOLD1_PERCENT"));
	}

	/**
	 * 必要なDataObjectを取得
	 * @return
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return alList;
	}

	/**
	 * 表示に必要なDataObjectのListを取得
	 * @param index
	 * @param modelData
	 * @return
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		// The index and modelData arguments are ignored, and a fresh empty list is returned on
		// each call, so toDispString has no data to show.
		ArrayList<Object> alList = new ArrayList<Object>();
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
		strRtn = "";
		return strRtn;
	}

}
