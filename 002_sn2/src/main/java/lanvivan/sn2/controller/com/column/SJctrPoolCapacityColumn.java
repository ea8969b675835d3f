/*
 * Defines a capacity column that carries no data. It labels itself from guidance key "CAPACITY",
 * declares no model kinds, returns an empty data list for every row and always displays an empty
 * string.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 容量 の コラム
 *
 */
public class SJctrPoolCapacityColumn extends SJctrColumn {
	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolCapacityColumn(String key) {
		super(key);
	}
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CAPACITY"));//カラムのタイトルを設定する。
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return alList;
	}

	/**
	 * @param index
	 *
	 * <p>
	 * <b>戻り値</b>
	 * <br>
	 * 空のリスト<br>
	 * </p>
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		// Both index and modelData are ignored, so every row gets a new empty list.
		ArrayList<Object> alList = new ArrayList<Object>();

		return alList;
	}

	/**
	 * @return 常に空文字列
	 */
	public String toDispString(List<?> dataList){
		String strRtn = "";
		strRtn = "";
		return strRtn;
	}
}
