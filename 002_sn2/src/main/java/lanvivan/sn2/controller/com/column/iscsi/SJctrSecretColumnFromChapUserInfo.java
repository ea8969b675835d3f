/*
 * Renders a table column that masks the CHAP secret of a CHAP user. The row object itself is
 * passed on as the only model datum. The cell shows six asterisks when the user has a name and a
 * question mark otherwise. The label is read from guidance under the CHAP_SECRET key, and no model
 * kinds are requested.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * @inheritType	SJctrColumn
 * @class	SJctrSecretColumnFromChapUserInfo.java
 */


public class SJctrSecretColumnFromChapUserInfo extends SJctrColumn{

	public SJctrSecretColumnFromChapUserInfo(String key){
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility utility){
		super.initGuidance(utility);
		this.setLabel(utility.getGuidance("CHAP_SECRET"));
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		// Wraps the row object in a one-element list. The cast throws ClassCastException if the
		// row is not an SJmoChapUserInfo.
		List<SJmoChapUserInfo> retList = new ArrayList<SJmoChapUserInfo>(1);
		retList.add((SJmoChapUserInfo) index);
		return retList;
	}



	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {

		// Kept when the user name is empty, so an entry without a name shows a question mark
		// instead of a mask.
		String ret = "?";

		// dataList のデータ数は1つ

		SJmoChapUserInfo chapUserInfo = (SJmoChapUserInfo) dataList.get(0);

		// ユーザ名が設定してあれば、「******」を表示
		if( chapUserInfo.getStrUserName().length() != 0){
			ret = "******";
		}

		return ret;
	}
}
