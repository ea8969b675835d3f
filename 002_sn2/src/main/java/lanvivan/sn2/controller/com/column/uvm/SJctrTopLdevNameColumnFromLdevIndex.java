/*
 * Shows the nickname of the LDEV each row stands for, with row objects being LDEV indexes.
 * getNeedModelData binary-searches the nickname list for that index and returns a one-element list
 * holding the record found or null. toDispString reads that element and shows its nickname, or an
 * empty string when no record matched.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV Name用カラムクラス
 *
 */
public class SJctrTopLdevNameColumnFromLdevIndex extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 * @param key カラムキー
	 */
	public SJctrTopLdevNameColumnFromLdevIndex(String key) {
		super(key);
		// This parts ID is also used by the subclass built from external volumes.
		this.setPartsId("TOP_LDEV_NAME");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Nickname records are the only model data this column needs.
		list.add(SJmoGetLdevNicknameInfo.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		ArrayList<Object> list = new ArrayList<Object>();

		SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
		// The nickname list must be sorted in the ordering that binarySearch uses, or lookups can
		// miss.
		List ldevList = modelData.get(SJmoGetLdevNicknameInfo.class);

		SJmoLdevNicknameInfo nickname = null;

		// Search result below zero means the LDEV has no nickname record.
		int indexldev = Collections.binarySearch(ldevList, ldevIndex);
		if(0 <= indexldev) {
			nickname = (SJmoLdevNicknameInfo)ldevList.get(indexldev);
		}

		// Always one element, read at position 0 by toDispString.
		list.add(nickname);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String name = "";
		// A null record shows as an empty string; otherwise the stored nickname is returned
		// unchanged.
		SJmoLdevNicknameInfo ldevInfo = (SJmoLdevNicknameInfo)dataList.get(0);
		if(ldevInfo != null){
			name = ldevInfo.getStrNickname();
		}
		return name;
	}
}
