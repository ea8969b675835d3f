/*
 * Port attribute column for tables keyed by SJctrPortLunTableKey. It binary-searches the port
 * attribute model list with the key's port LUN info and returns the match, or null, as a
 * one-element list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;

public class SJctrPortAttributeColumnFromPortLunTableKey extends SJctrAttributeColumnFromPortDetail

{
	/**
	 * コンストラクタ
	 *
	 * @param key 管理キー
	 */
	public SJctrPortAttributeColumnFromPortLunTableKey(String key) {
		super(key);
		this.setPartsId("PORT_ATTRIBUTE2");
	}

	/**
	 * 表示するｶﾗﾑのデータ作成に必要なﾓﾃﾞﾙデータ種別を取得します。
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortAttributeInfo.class);
		return list;
	}

	/**
	 * 表示するｶﾗﾑのデータ作成に必要なﾓﾃﾞﾙデータを取得します。
	 * @param index 管理用ﾌﾟﾗｲﾏﾘｷｰクラス
	 * @param modelData ﾓﾃﾞﾙデータ種別毎のﾓﾃﾞﾙデータ
	 * @return 対象のｶﾗﾑで使用するﾃﾞｰﾀを返します。
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
		List<SJmoPortAttributeInfo> portAttributeList = (List<SJmoPortAttributeInfo>)modelData.get(SJmoGetPortAttributeInfo.class);
		// The attribute list must be sorted consistently with comparing its elements to the port
		// LUN info; otherwise the search result is undefined.
		int i = Collections.binarySearch(portAttributeList, tableKey.getPortLunInfo());
		SJmoPortAttributeInfo portAttribute = null;
		// A negative index means not found, and the single list element stays null.
		if(i>=0) {
			portAttribute = portAttributeList.get(i);
		}
		List<Object> list = new ArrayList<Object>();
		list.add(portAttribute);
		return list;
	}
}
