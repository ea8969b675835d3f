/*
 * Displays a role-name column. The label comes from the ROLE guidance text, and no model kinds are
 * requested. The role info utility produces each cell's text from the first element of the row
 * data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRoleInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * [ロール]表示カラムのコントローラクラス
 */
public class SJctrRoleColumnFromRoleInfoDetail extends SJctrColumn {

	public SJctrRoleColumnFromRoleInfoDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ROLE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// The first element must be a role info detail, since no type check or fallback text is
		// applied before the cast.
		SJctrRoleInfoDetail roleInfo = (SJctrRoleInfoDetail) dataList.get(0);
		SJctrRoleInfoDetailUtility roleInfoDetailUty = getTable().getComUtility().getRoleInfoDetailUtility();

		return roleInfoDetailUty.toRoleNameDisplay(roleInfo);
	}
}
