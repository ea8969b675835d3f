/*
 * Column that shows how many user entries an iSCSI target holds. It declares no model kinds, so
 * both display and sorting work from the target object alone. toDispString takes the target as the
 * first element of the data list. getNumber takes it from the row's primary key.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

@SuppressWarnings("serial")
public class SJctrNumberOfUsersColumnFromIscsiTargetInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 * @param columnKey columnKey
	 */
	public SJctrNumberOfUsersColumnFromIscsiTargetInfo(String columnKey) {
		super(columnKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility utility) {
		super.initGuidance(utility);
		// The header label is read from guidance under NUM_OF_USERS.
		setLabel(utility.getGuidance("NUM_OF_USERS"));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Empty because the user count is read from the target itself, so no model data is
		// requested.
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
				new ArrayList<Class<? extends SJmoGetKind_IF>> (0);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// Element 0 must be an SJmoIscsiTargetInfo; an empty list throws
		// IndexOutOfBoundsException. A target with 3 user entries shows "3".
		SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
		ret = String.valueOf((iscsiTargetInfo.getAlUserInfo().size()));

		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// A row with no primary key object yields -1, which sorts below any real count, including
		// 0.
		long retNum = -1;

		SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)getPrimaryKeyObject(dat);
		// Only a present target is counted; its user list size becomes the sort value, so 3 users
		// give 3.
		if (null != iscsiTargetInfo) {
			retNum = Long.valueOf(iscsiTargetInfo.getAlUserInfo().size());
		}
		return retNum;
	}

}
