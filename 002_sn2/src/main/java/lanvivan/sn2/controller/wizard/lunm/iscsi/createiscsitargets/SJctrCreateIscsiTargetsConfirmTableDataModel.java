/*
 * Shows the targets to be created as a table. Its rows come from an in-memory list that the caller
 * sets, not from a ranged, filtered fetch, so the filter hook returns an empty list and the range
 * hook returns null. initTable lays out the columns, nests five CHAP-related columns under one
 * parent column, and marks SJctrCreateIscsiTargetInfo as the row class. setBasicDataMap takes only
 * the port detail, port attribute and RSG lists from a larger map and stores each one as basic
 * data.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.iscsi.SJctrAuthenticationColumnFromIscsiTargetInfoWhenCreate;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthenticationColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrMutualChapColumnFromIscsiTargetInfoWhenCreate;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfHostsColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfUsersColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrResourceGroupNameIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrSecretColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualStorageSystemColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 *
 * iSCSIターゲット作成ウィザード確認ページのテーブルデータモデル.
 *
 *
 */
public class SJctrCreateIscsiTargetsConfirmTableDataModel
		extends SJctrTableDataModel {

	/**
	 * テーブルの行データのリスト.
	 */
	protected List<SJctrCreateIscsiTargetInfo> basicDataList =
			new ArrayList<SJctrCreateIscsiTargetInfo>();

	/**
	 * {@inheritDoc}
	 *
	 * <p>このメソッドを使用することはないので</p>
	 * <p>フィルタは意味をなさない. 常に空のリストを返す.</p>
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			final Class<? extends SJmoGetKind_IF> kindClass) {

		// A new empty list is returned on each call, so no search terms are supplied.
		ArrayList<SJmoSearchTerm_IF> retList =
				new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>このメソッドを使用することはないので</p>
	 * <p>レンジは意味をなさない. 常にnullを返す.</p>
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			final Class<? extends SJmoGetKind_IF> kindClass) {

		// Null stands for no range; the rows come from setBasicDataList instead.
		return null;
	}

	/**
	 * 自分が持っているテーブルの行データのリストをセットする.
	 *
	 * @param basicDataList セットするリスト
	 * @see #basicDataList
	 */
	public void setBasicDataList(
			final List<SJctrCreateIscsiTargetInfo> basicDataList) {

		// The list is kept by reference; a null argument replaces the initial empty list with
		// null.
		this.basicDataList = basicDataList;
	}

	/**
	 * 自分が持っているテーブルの行データのリストをかえす.
	 *
	 * @return basicDataList
	 * @see #basicDataList
	 */
	@Override
	public List<?> getBasicDataList(final Class<?> cls) {
		// The class argument is ignored, so every kind gets the same row list.
		return this.basicDataList;
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {
		// The columns appear in the order they are added here: port ID, alias, target name, host
		// mode, port attribute, port security and host count, then the CHAP group, resource group
		// and virtual storage system.
		this.addColumn(new SJctrPortIdColumnFromIscsiTargetInfo(
				"COM_COL_PORT_ID"));
		this.addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo(
				"COM_COL_ISCSI_TARGET_ALIAS_ID"));
		this.addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo(
				"COM_COL_ISCSI_TARGET_NAME"));
		this.addColumn(new SJctrHostModeColumnFromIscsiTargetInfo(
				"COM_COL_HOSTMODE"));
		this.addColumn(new SJctrPortAttributeColumnFromIscsiTargetInfo(
				"COM_COL_PORT_ATTRIBUTE"));
		this.addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo(
				"COM_COL_PTSECU"));
		this.addColumn(new SJctrNumberOfHostsColumnFromIscsiTargetInfo(
				"COM_COL_HTNUM"));
		this.addColumn(new SJctrChapAuthenticationColumn(
				"COM_COL_TARGET_CHAP_AUTH"));

		// The CHAP column is looked up again by its key after being added, so that child columns
		// can be attached to it; this key must match the one used when adding it.
		SJctrChapAuthenticationColumn parentChap =
				(SJctrChapAuthenticationColumn) super.getColumnInfo(
						"COM_COL_TARGET_CHAP_AUTH");
		// Five child columns sit under the CHAP parent: authentication, mutual CHAP mode, user
		// name, secret and number of users.
		parentChap.addColumn(
				new SJctrAuthenticationColumnFromIscsiTargetInfoWhenCreate(
						"COM_COL_TARGET_AUTH"));
		parentChap.addColumn(
				new SJctrMutualChapColumnFromIscsiTargetInfoWhenCreate(
						"COM_COL_CHAP_AUTHE_MODE"));
		parentChap.addColumn(new SJctrUserNameColumnFromIscsiTargetInfo(
				"COM_COL_USER_NAME"));
		parentChap.addColumn(new SJctrSecretColumnFromIscsiTargetInfo(
				"COM_COL_SECRET"));
		parentChap.addColumn(
				new SJctrNumberOfUsersColumnFromIscsiTargetInfo(
						"COM_COL_NUM_OF_USERS"));

		this.addColumn(
				new SJctrResourceGroupNameIdColumnFromIscsiTargetInfo(
						"COM_COL_RSG_ID"));
		this.addColumn(
				new SJctrVirtualStorageSystemColumnFromIscsiTargetInfo(
						"COM_COL_V_STORAGE_SYSTEM"));

		this.setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS");
		// Rows are expected to be SJctrCreateIscsiTargetInfo, which is also the element type of
		// basicDataList.
		this.setPrimaryClass(SJctrCreateIscsiTargetInfo.class);
	}

	/**
	 * <p>ポート詳細, ポート属性, RSG にかかるデータのみを取り出し,</p>
	 * <p>基本データとして格納する.</p>
	 *
	 * @param dataMap データのマップ
	 */
	public void setBasicDataMap(
			final Map<String, List<?>> dataMap) {

		// Only these three kinds are taken from dataMap; any other entries in it are ignored.
		List<Class<?>> classList = new ArrayList<Class<?>>();
		classList.add(SJmoGetPortDetail.class);
		classList.add(SJmoGetPortAttributeInfo.class);
		classList.add(SJmoGetRSGgetAllRsgs.class);

		for (Class<?> clazz : classList) {
			// A kind missing from dataMap is passed on as null, which is what get returns for a
			// missing key in the HashMap that the confirm data uses.
			setBasicData(clazz, dataMap.get(clazz.getName()));
		}
	}
}
