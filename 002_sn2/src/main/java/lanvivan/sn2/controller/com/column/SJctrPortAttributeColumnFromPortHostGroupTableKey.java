/*
 * Port attribute column for tables whose rows are keyed by SJctrPortHostGroupTableKey. For each
 * row it finds the matching SJmoPortAttributeInfo by binary search in the port attribute model
 * list. The search key is the fibre host group info or the iSCSI target info, chosen by the table
 * key. It returns that element, or null, as a one-element list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;

public class SJctrPortAttributeColumnFromPortHostGroupTableKey extends SJctrAttributeColumnFromPortDetail

{
	/**
	 * コンストラクタ
	 *
	 * @param key 管理キー
	 */
	public SJctrPortAttributeColumnFromPortHostGroupTableKey(String key) {
		super(key);
		// Uses the same parts id as the LUN-key port attribute column.
		this.setPartsId("PORT_ATTRIBUTE2");
	}

	/**
	 * 表示するｶﾗﾑのデータ作成に必要なﾓﾃﾞﾙデータ種別を取得します。
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Three kinds are requested, but only the port attribute list is read in getNeedModelData.
		list.add(SJmoGetPortAttributeInfo.class);
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	/**
	 * 表示するｶﾗﾑのデータ作成に必要なﾓﾃﾞﾙデータを取得します。
	 * @param index 管理用ﾌﾟﾗｲﾏﾘｷｰクラス
	 * @param modelData ﾓﾃﾞﾙデータ種別毎のﾓﾃﾞﾙデータ
	 * @return 対象のｶﾗﾑで使用するﾃﾞｰﾀを返します。
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)index;


		List<SJmoPortAttributeInfo> portAttributeList = (List<SJmoPortAttributeInfo>)modelData.get(SJmoGetPortAttributeInfo.class);
		int i;
		SJmoPortAttributeInfo portAttribute = null;
		if(tableKey.isFibre()) {
			// binarySearch compares list elements against the key, so the list must be sorted in
			// that same order or the index is undefined.
			i = Collections.binarySearch(portAttributeList, tableKey.getPortHostGroupInfo());
		}
		else {
			i = Collections.binarySearch(portAttributeList, tableKey.getPortIscsiTargetInfo());
		}
		// A negative index means no match; the list then carries a single null.
		if(i>=0) {
			portAttribute = portAttributeList.get(i);
		}
		List<Object> list = new ArrayList<Object>();
		list.add(portAttribute);
		return list;
	}
}
