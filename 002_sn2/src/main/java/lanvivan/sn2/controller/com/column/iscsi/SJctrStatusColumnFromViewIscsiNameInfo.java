/*
 * Shows a login status cell for rows of SJctrIscsiNameInfoIncludeLoginStatus, taking the text from
 * getLoginStatusString of the iSCSI utility on the owning table's common utility. The label is
 * read from guidance under STATUS and no model kinds are requested. Unlike the communication
 * status column, the filter type is left to the parent.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeLoginStatus;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * @inheritType	SJctrColumn
 * @class	SJctrStatusColumnFromViewIscsiNameInfo.java
 */


public class SJctrStatusColumnFromViewIscsiNameInfo extends SJctrColumn {


	public SJctrStatusColumnFromViewIscsiNameInfo(String key){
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
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> lstDat) {

		String ret = "?";
		SJctrIscsiNameInfoIncludeLoginStatus loginInfo = (SJctrIscsiNameInfoIncludeLoginStatus) lstDat.get(0);

		// Needs the column to be attached to a table. The initial question mark is replaced by
		// whatever the utility returns.
		SJctrIscsiUtility iscsiUty = this.getTable().getComUtility().getIscsiUtility();
		ret = iscsiUty.getLoginStatusString(loginInfo);

		return ret;
	}


}
