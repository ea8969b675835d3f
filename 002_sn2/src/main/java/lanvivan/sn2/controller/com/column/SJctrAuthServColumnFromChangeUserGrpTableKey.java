/*
 * Table column that shows the user auth display text of a change user group row under the
 * AUTHEN_SERVER label. It requests no model kinds, so its data is the row key alone, whose user
 * info detail the table's user info detail utility formats.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrAuthServColumnFromChangeUserGrpTableKey extends SJctrColumn {
	public SJctrAuthServColumnFromChangeUserGrpTableKey(final String name) {
		super(name);
	}
	@Override
	public void initGuidance(final SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("AUTHEN_SERVER"));
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	@Override
	public String toDispString(final List<?> dataList) {
		// A null row key leaves the cell as "?"; otherwise the key's user info detail is passed to
		// the utility.
		String ret = "?";
		SJctrChangeUserGrpTableKey chgUserGrpTableKey = (SJctrChangeUserGrpTableKey)dataList.get(0);
		if(chgUserGrpTableKey != null) {
			SJctrUserInfoDetail userInfoDetail = chgUserGrpTableKey.getUserInfoDetail();
			SJctrUserInfoDetailUtility userInfoDetailUty = this.getTable().getComUtility().getUserInfoDetailUtility();
			ret = userInfoDetailUty.toUserAuthDisplay(userInfoDetail);
		}
		return ret;
	}
}
