/*
 * Masks the CHAP secret of an iSCSI target in a table column, showing six asterisks when the
 * target has a CHAP user name and an empty cell otherwise. No model kinds are requested, and
 * getNeedModelData is not overridden, so the inherited one from SJctrColumn supplies the list that
 * toDispString reads.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * @inheritType	SJctrColumn
 * @class	SJctrSecretColumnFromIscsiTargetInfo.java
 */


public class SJctrSecretColumnFromIscsiTargetInfo extends SJctrColumn {

	public SJctrSecretColumnFromIscsiTargetInfo(String key) {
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

		// Unlike the CHAP user column, an unnamed target yields an empty string, not a question
		// mark. Only the first list element is read.
		String ret = "";

		// dataList のデータ数は1つ
		SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo) dataList.get(0);

		// ユーザ名が設定してあれば、「******」を表示
		if( iscsiTargetInfo.getStrTargetUserName().length() != 0){
			ret = "******";
		}

		return ret;
	}


}
