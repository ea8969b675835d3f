/*
 * Table column that shows the user auth display text of an SJctrUserInfoDetail row under the
 * AUTHEN_SERVER label. It requests no model kinds, uses filter type 3, and formats the first data
 * item through the table's user info detail utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrAuthServColumnFromUserInfoDetail extends SJctrColumn {
	public SJctrAuthServColumnFromUserInfoDetail(final String name) {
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
	public int getFilterType() {
		return 3;
	}
	@Override
	public String toDispString(final List<?> dataList) {
		// The first data item is expected to be the SJctrUserInfoDetail row itself, since no model
		// kinds are fetched.
		SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)dataList.get(0);
		SJctrUserInfoDetailUtility userInfoDetailUty = this.getTable().getComUtility().getUserInfoDetailUtility();
		return userInfoDetailUty.toUserAuthDisplay(userInfoDetail);
	}

}
