/*
 * Shows a communication status cell whose text comes from the iSCSI utility reached through the
 * owning table. The first list element is cast to SJctrCommStatusInfo and handed to
 * getCommStatusString. The label comes from guidance under STATUS, no model kinds are requested,
 * and the filter type is 3. The column must be attached to a table before toDispString runs, since
 * the utility is reached through getTable.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrCommStatusInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * @inheritType	SJctrColumn
 * @class	SJctrStatusColumnFromCommStatusInfo.java
 */


public class SJctrStatusColumnFromCommStatusInfo extends SJctrColumn {


	public SJctrStatusColumnFromCommStatusInfo(String key){
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility utility){
		super.initGuidance(utility);
		this.setLabel(utility.getGuidance("STATUS"));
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
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 3;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> lstDat) {

		// The question mark is always overwritten by the utility's result, so it is never
		// returned.
		String ret = "?";
		SJctrCommStatusInfo info = (SJctrCommStatusInfo) lstDat.get(0);

		SJctrIscsiUtility iscsiUty = this.getTable().getComUtility().getIscsiUtility();
		ret = iscsiUty.getCommStatusString(info);

		return ret;
	}


}
