/*
 * Table model listing the roles assigned to the user group selected in the owning controller,
 * shown in a single role column. getBasicDataList reads the group name from the controller,
 * fetches the group, sorts its role names, fetches role info for those names, and wraps each
 * result as SJctrRoleInfoDetail. Any exception during this is logged rather than rethrown, so
 * callers always get a list, possibly empty. The model filter is always an empty list and the
 * range is null.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.roles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.com.utility.SJcRoleInfoUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.column.SJctrRoleColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrRoleColumnFromRoleInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSelectDC;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrUserGrpRolesTableModel extends SJctrTableDataModel {

	// カラム制御
	public static final String COM_COL_ROLE				= "COM_COL_ROLE";				// ロール
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new, empty search-term list is returned on every call, whatever kindClass is.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");
		// This list is returned on every path. If an exception occurs after some rows were added,
		// those rows are kept.
		List<SJcRoleInfoContainer> ret = new ArrayList<SJcRoleInfoContainer>();
		
		try{
			//選択状態のユーザーグループを取得
			SJctrUserGrpSelectDC dc = (SJctrUserGrpSelectDC)getDataController();
			String userGrpName = dc.getUserGrpName();
			String[] userGrpName_array = new String[] {userGrpName};
			
			//ユーザーグループに対してロール情報を表示
			//①ユーザーグループ情報を取得 SJcUserGroupInfoUtyクラスで検索
			SJcUserGroupInfoContainer[] userGrpInfo_array = SJcUserGroupInfoUty.getUserGroupInfo(userGrpName_array);
			// Only the first group container is read. Null or empty role names skip getRoleInfo
			// and give an empty list. Otherwise the names are sorted in place by String natural
			// order, so {"b","a","A"} becomes {"A","a","b"}, because uppercase comes before
			// lowercase.
			String[] roleName_array = userGrpInfo_array[0].getRoleName();
			
			//　②の検索前に値が存在しているかのチェック
			if(roleName_array != null && roleName_array.length > 0){
				//ロール名の昇順でソート
				Arrays.sort(roleName_array);
				
				//②付与されているロール名からロールの情報を取得 SJcRoleInfoUtyクラスで検索
				SJcRoleInfoContainer[] roleInfo_array = SJcRoleInfoUty.getRoleInfo(roleName_array);
				// One detail is added per container, in the order getRoleInfo returns them.
				for (SJcRoleInfoContainer roleInfo : roleInfo_array) {
					SJctrRoleInfoDetail roleInfoDetail = new SJctrRoleInfoDetail(roleInfo);
					ret.add(roleInfoDetail);
				}
			}
		}catch (SJcCommunicationErrorException e) {
			// A communication error is logged without the exception object, while any other
			// exception is logged with it. Neither is rethrown.
			getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGroupInfo() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);
		}
		catch (Exception e) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]get Role Information is failed (" + e.getClass().getSimpleName() + ")", e, 30000);
		}
		return ret;
	}
	
	@Override
	protected void initTable() {

		// ロールカラム設定
		SJctrRoleColumnFromRoleInfoDetail roleColumn = new SJctrRoleColumnFromRoleInfoDetail(COM_COL_ROLE);
		
		SJctrRoleColumnCellObject cellObj = new SJctrRoleColumnCellObject();
		roleColumn.setCellObj(cellObj);
		roleColumn.setItemInfo(1);
		// The role column is the only column. The lines below make it both the primary column and
		// the sort column.
		addColumn(roleColumn);
	
		// プライマリ設定
		setPrimaryColumn(COM_COL_ROLE);
		setPrimaryClass(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL);

		// ソートキーと順序を設定
		setSortColumn(COM_COL_ROLE, false);
	}
	
}
