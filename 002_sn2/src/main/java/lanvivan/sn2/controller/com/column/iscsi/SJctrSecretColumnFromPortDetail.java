/*
 * Masks the CHAP secret stored on a port detail. The row object, cast to SJmoPortDetail, becomes
 * the one model datum, and the cell shows six asterisks when that secret is non-empty. The parts
 * id CHAP_SECRET is set in the constructor instead of a guidance label.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType	SJctrColumn
 * @class	SJctrSecretColumnFromPortDetail.java
 */


public class SJctrSecretColumnFromPortDetail extends SJctrColumn {

	public SJctrSecretColumnFromPortDetail(String key){
		super(key);
		this.setPartsId("CHAP_SECRET");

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
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>(1);
		retList.add((SJmoPortDetail) index);
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";

		// Null or empty input returns an empty string instead of failing. Here the test is the
		// secret itself, not a user name as in the other secret columns.
		if(null != dataList && dataList.size() != 0){
			SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
			if(portInfo.getStrSecret().length() != 0){
				ret = "******";
			}
		}

		return ret;
	}

}
