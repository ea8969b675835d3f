/*
 * Builds the table of users who belong to the user group chosen in the SJctrUserGrpSelectDC data
 * controller. getBasicDataList asks for the group's member names and sorts them. It then fetches
 * each user's account information and wraps it as SJctrUserInfoDetail rows, which the four columns
 * set up in initTable read. No filter or range is built for any data kind, because all row data
 * comes from the SJctrUserInfoUtility calls. A failure is logged and leaves the rows gathered so
 * far, usually none.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.users;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.column.SJctrAccountColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrAuthServColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrUserIDColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrUserGrpNumColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSelectDC;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 選択したユーザグループに属するユーザの一覧です。行は {@link SJctrUserInfoDetail}(ユーザID順)です。<br>
 * アカウント情報の取得に失敗した場合はログに残し、空の一覧にします(ロール一覧と同じ)。
 */
public class SJctrUserGrpUsersTableModel extends SJctrTableDataModel {

	public static final String COM_COL_USER_ID = "COM_COL_USER_ID";
	public static final String COM_COL_ACC = "COM_COL_ACC";
	public static final String COM_COL_AUTH = "COM_COL_AUTH";
	public static final String COM_COL_USER_GRP_NUM = "COM_COL_USER_GRP_NUM";

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		String strLogSubTitle = "getBasicDataList";
		List<SJctrUserInfoDetail> ret = new ArrayList<SJctrUserInfoDetail>();
		try {
			// The cast requires this model to sit under an SJctrUserGrpSelectDC. With any other
			// controller it throws ClassCastException, which the generic catch below logs.
			SJctrUserGrpSelectDC dc = (SJctrUserGrpSelectDC) getDataController();
			// Only one group is queried, so only the first entry of the result is read.
			String[] grp = new String[] { dc.getUserGrpName() };
			List<String[]> usersInGroups = SJctrUserInfoUtility.getUserInUserGroup(grp, dc);
			// A null or empty result, or an empty member array, returns the empty list without
			// making the second request.
			if (usersInGroups == null || usersInGroups.isEmpty() || usersInGroups.get(0) == null
					|| usersInGroups.get(0).length == 0) {
				return ret;
			}
			// The names are copied before sorting, so the array inside the utility's result keeps
			// its order. Sorting gives rows in user ID string order: {"u2","u10","admin"} becomes
			// {"admin","u10","u2"}.
			String[] userNames = usersInGroups.get(0).clone();
			Arrays.sort(userNames);
			SJcUserInfoContainer[] users = SJctrUserInfoUtility.getUserInfo(userNames, dc);
			if (users != null) {
				for (SJcUserInfoContainer user : users) {
					// Null entries in the returned array are skipped rather than turned into rows.
					if (user != null) {
						ret.add(new SJctrUserInfoDetail(user));
					}
				}
			}
		} catch (SJcCommunicationErrorException e) {
			// A communication error is logged without the exception object at code 40000. Any
			// other exception is logged with it at code 30000. In both cases the list built so far
			// is returned.
			getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserInfo() is failed("
					+ e.getClass().getSimpleName() + ")", null, 40000);
		} catch (Exception e) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]get User Information is failed ("
					+ e.getClass().getSimpleName() + ")", e, 30000);
		}
		return ret;
	}

	@Override
	protected void initTable() {
		// The column IDs are the constants above. The user ID column is made the primary column
		// and the initial sort key, with false passed as the sort flag.
		addColumn(new SJctrUserIDColumnFromUserInfoDetail(COM_COL_USER_ID));
		addColumn(new SJctrAccountColumnFromUserInfoDetail(COM_COL_ACC));
		addColumn(new SJctrAuthServColumnFromUserInfoDetail(COM_COL_AUTH));
		addColumn(new SJctrUserGrpNumColumnFromUserInfoDetail(COM_COL_USER_GRP_NUM));
		setPrimaryColumn(COM_COL_USER_ID);
		setPrimaryClass(SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL);
		setSortColumn(COM_COL_USER_ID, false);
	}
}
