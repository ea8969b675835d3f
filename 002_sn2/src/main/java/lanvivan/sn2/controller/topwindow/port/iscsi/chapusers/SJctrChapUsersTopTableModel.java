/*
 * Table model for the CHAP user list. makeModelDirect queues three fetch requests (CHAP users per
 * port, iSCSI targets, port detail) with no range and no filter. getBasicDataList then flattens
 * the per-port CHAP user lists from the basic data map into one sorted list of SJmoChapUserInfo
 * rows. initTable defines the port ID, user name and target count columns that render those rows,
 * with the user name column as primary.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.chapusers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrChapUserNameLinkAction;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfIscsiTargetsColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdLinkActionFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;

/**
 * CHAP User のテーブルモデルクラスです。
 *
 */
public class SJctrChapUsersTopTableModel extends SJctrTableDataModel {

	/**
	 * 情報取得用フィルタを作成します。
	 */
    @Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {

		// An empty list means no search term narrows the fetch.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * 基本情報の情報取得時の取得範囲を作成します。
	 */
    @Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {

		// 全データ取得
		return null;
	}
	/**
	 * アクション系の情報取得
	 *
	 */
	@Override
	protected void makeModelDirect() {

		// Base requests are queued first; the three below are appended to the same inherited
		// directList.
		super.makeModelDirect();

		// kind, range and filterList are reused for each request, but each request gets a new
		// filter list, so no two requests share one.
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		// CHAPユーザーの情報一覧
		kind = new SJmoGetPortChapUserInfo();
		// A null range here, as in createModelRange, asks for every record.
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// iSCSIターゲットの情報一覧
		kind = new SJmoGetPortIscsiTargetInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// Port Detail
		kind = new SJmoGetPortDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
	/**
	 * 取得した情報からModelの初期値を設定します。
	 */
    @Override
	public List<?> getBasicDataList(Class<?> kindClass) {

		// Returned as is when data is missing, so callers get an empty table instead of null.
		List<SJmoChapUserInfo> tableDataList = new ArrayList<SJmoChapUserInfo>();

		@SuppressWarnings("unchecked")
		List<SJmoPortChapUserInfo> portChapUserInfoList = (List<SJmoPortChapUserInfo>)getBasicDataMap().get(SJmoGetPortChapUserInfo.class);
		// When the CHAP user data is absent from the map, the call logs it and returns the empty
		// list.
		if (null == portChapUserInfoList) {
			logUty.putlog("getBasicDataList", "Information of " +
					"SJmoGetPortChapUserInfo data list is null.");
			return tableDataList;
		}
		// CHAPユーザー情報リストからTable用のデータを作成
		for (SJmoPortChapUserInfo portChapUser : portChapUserInfoList) {
			// Each port entry holds its own list of CHAP users; all are merged so one table shows
			// users from every port, and duplicates across ports are kept.
			tableDataList.addAll(portChapUser.getAlPortChapUser());
		}

		// リストをソートします。
		Collections.sort(tableDataList);

		return 	tableDataList;
	}
	/**
	 * 画面表示で使用するテーブルのカラムモデルのリスト定義
	 */
	@Override
	protected void initTable() {

		// ＜ポート ID＞
		SJctrPortIdColumnFromChapUserInfo portIdCol = new SJctrPortIdColumnFromChapUserInfo("COM_COL_PORT_ID");
		portIdCol.setItemInfo(2);
		// リンク先の設定
		SJctrPortIdLinkActionFromChapUserInfo portIdLinkAct = new SJctrPortIdLinkActionFromChapUserInfo();
		portIdCol.setLinkAction(portIdLinkAct);
		this.addColumn(portIdCol);

		// ＜User Name＞
		SJctrUserNameColumnFromChapUserInfo userNameCol = new SJctrUserNameColumnFromChapUserInfo("COM_COL_USER_NAME");
		userNameCol.setLinkAction(new SJctrChapUserNameLinkAction());	// リンク先
		userNameCol.setItemInfo(2);
		this.addColumn(userNameCol);

		// ＜Number of IscsiTargets＞
		this.addColumn(new SJctrNumberOfIscsiTargetsColumnFromChapUserInfo("COM_COL_ISCSI_NUM"));

		// The primary column is named by the same key used to create the user name column above,
		// so the two strings must stay equal.
		setPrimaryColumn("COM_COL_USER_NAME");
		// The primary class matches the element type produced by getBasicDataList.
		setPrimaryClass(SJmoChapUserInfo.class);
	}
}
