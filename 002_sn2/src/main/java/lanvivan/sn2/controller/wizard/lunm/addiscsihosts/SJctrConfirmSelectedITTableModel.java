/*
 * Supplies the confirmation table of iSCSI target ports for LUN mapping, again from the
 * "SJctrAddHostsIscsiConfirmData" proxy cache entry. getBasicDataList returns that entry's target
 * port host group list, sorted with a shared SJctrHostGroupNameComparator. setModelData ignores
 * its argument and loads port detail, port target and port attribute lists from the same entry.
 * initTable adds the port and target columns, then a CHAP parent column holding four child
 * columns.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrCHAPModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrCHAPUserNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrCHAPUserNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * LUNマッピング追加＞LUNマッピング追加画面＞LUNマッピング追加設定内容確認エリア＞LUNマッピング追加設定内容確認（iSCSIターゲット）テーブル モデルクラス.
 */
public class SJctrConfirmSelectedITTableModel extends SJctrTableDataModel {

	/** 検索用キー：ポート名・コラム */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";

	/** 検索用キー：iSCSIターゲットエイリアス・コラム */
	public static final String KEY_COL_ISCSI_TARGET_ALIAS = "COM_COL_ISCSI_TARGET_ALIAS";

	/** 検索用キー：iSCSIターゲット名・コラム */
	public static final String KEY_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

	/** 検索用キー：ホストモード・コラム */
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";

	/** 検索用キー：ポート属性・コラム */
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";

	/** 検索用キー：ポートセキュリティ・コラム */
	public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";


	/**	検索用キー：ホスト追加数・コラム */
	public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";

	/** 検索用キー：CHAP・コラム */
	public static final String KEY_COL_CHAP = "COM_COL_CHAP";

	/** 検索用キー：CHAP認証・コラム */
	public static final String KEY_COL_CHAP_AUTH = "COM_COL_CHAP_AUTH";

	/** 検索用キー：CHAPモード・コラム */
	public static final String KEY_COL_CHAP_MODE = "COM_COL_CHAP_MODE";

	/** 検索用キー：CHAPユーザ名・コラム */
	public static final String KEY_COL_CHAP_USER_NAME = "COM_COL_CHAP_USER_NAME";

	/** 検索用キー：CHAPユーザ数・コラム */
	public static final String KEY_COL_CHAP_NUM_OF_USER = "COM_COL_CHAP_NUM_OF_USER";


	/** ターゲットポートのソート順用． */
	private static final SJctrHostGroupNameComparator itComp = new SJctrHostGroupNameComparator();

	/**
	 * コンストラクタです.
	 */
	public SJctrConfirmSelectedITTableModel() {

		// Paging is turned off.
		super(false);
	}

	/**
	 * データを作成する.<br>
	 * @param kindClass Socket通信用の種別コード
	 * @return リスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> kindClass) {

		// Only the first element of the cached list is used, and it is cast to
		// SJctrAddHostsIscsiConfirmData.
		List<?> confirmDataList = this.getDataController().getProxy()
			.getCache("SJctrAddHostsIscsiConfirmData");

		List<SJctrPortHostGroupTableKey> addPortItList =
			new ArrayList<SJctrPortHostGroupTableKey>();

		// Without confirm data, the newly made empty list is returned.
		if ((confirmDataList != null) && (confirmDataList.size() > 0)) {
			//　リストをSJctrAddHostsIscsiConfirmDataに戻す
			SJctrAddHostsIscsiConfirmData confirmData =
				(SJctrAddHostsIscsiConfirmData)confirmDataList.get(0);

			// The list obtained from the confirm data is sorted in place by the static itComp
			// comparator before it is returned.
			addPortItList = confirmData.getTargetPortHgList();
			// Comparatorを使用してソート
			Collections.sort(addPortItList, SJctrConfirmSelectedITTableModel.itComp);
		}
		// The result is an empty list or the sorted target port host group list, never null.
		return addPortItList;
	}
	/**
	 * フィルター引数を生成する.<br>
	 * @param kindClass Socket通信用の種別コード
	 * @return 配列
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
		Class<? extends SJmoGetKind_IF> kindClass) {

		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	/**
	 * 取得範囲を生成する.<br>
	 * @param kindClass Socket通信用の種別コード
	 * @return 値
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
		Class<? extends SJmoGetKind_IF> kindClass) {

		SJmoGetRange_IF ret = null;
		return ret;
	}
	/**
	 * コラムの作成.<br>
	 */
	@Override
	protected void initTable() {

		// ポート名・フィールド
		this.addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(SJctrConfirmSelectedITTableModel.KEY_COL_PTNAME));

		// iSCSIターゲットエイリアスID・フィールド
		this.addColumn(new SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey("COM_COL_ISCSI_TARGET_ALIAS_ID"));

		// iSCSIターゲット名・フィールド
		this.addColumn(new SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(SJctrConfirmSelectedITTableModel.KEY_COL_ISCSI_TARGET_NAME));



		// ホストモード・フィールド
		this.addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(SJctrConfirmSelectedITTableModel.KEY_COL_HOSTMODE));

		// ポート属性・フィールド
		this.addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(SJctrConfirmSelectedITTableModel.KEY_COL_PTATTR));

		// ポートセキュリティ・フィールド
		this.addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(SJctrConfirmSelectedITTableModel.KEY_COL_PTSECU));

		// ホスト追加数フィールド
		this.addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(SJctrConfirmSelectedITTableModel.KEY_COL_HTNUM));

		//CHAPフィールド
		SJctrParentColumn parentColumn =
			new SJctrParentColumn(SJctrConfirmSelectedITTableModel.KEY_COL_CHAP );
		//親コラムの部品IDを設定
		parentColumn.setPartsId("AUTHEN");
		//CHAPコラムを追加
		this.addColumn(parentColumn);

		//CHAP認証フィールド
		parentColumn.addColumn(new SJctrChapAuthColumnFromPortHostGroupTableKey(
				SJctrConfirmSelectedITTableModel.KEY_COL_CHAP_AUTH));

		//CHAPモードフィールド
		parentColumn.addColumn(new  SJctrCHAPModeColumnFromPortHostGroupTableKey(
				SJctrConfirmSelectedITTableModel.KEY_COL_CHAP_MODE));

		//項目「CHAPユーザ名」フィールド
		parentColumn.addColumn(new SJctrCHAPUserNameColumnFromPortHostGroupTableKey(
				SJctrConfirmSelectedITTableModel.KEY_COL_CHAP_USER_NAME));

		//項目「CHAPユーザ数」フィールド
		parentColumn.addColumn(new SJctrCHAPUserNumColumnFromPortHostGroupTableKey(
				SJctrConfirmSelectedITTableModel.KEY_COL_CHAP_NUM_OF_USER));
	}
	/**
	 * データをセットする.
	 * @param models モデルデータ（使用しない）
	 */
	@Override
	protected void setModelData(
		Map<SJctrGetDirectWrapper, List<?>> models) {

		// The models argument is ignored, and only an empty map reaches the superclass.
		Map<SJctrGetDirectWrapper, List<?>> map
			= new HashMap<SJctrGetDirectWrapper, List<?>>();

		// The superclass runs with no model data before the confirm data lists are set below.
		super.setModelData(map);

		// Cacheから確認情報を受け取る
		List<?> confirmDataList = this.getDataController().getProxy()
			.getCache("SJctrAddHostsIscsiConfirmData");

		// With no confirm data, the method returns before any of the three lists is set. Otherwise
		// the port detail, port target and port attribute lists are registered under the class
		// keys SJctrAddHostsIscsiDC defines for them.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			return;
		}

		//　リストをSJctrAddHostsIscsiConfirmDataに戻す
		SJctrAddHostsIscsiConfirmData confirmData =
			(SJctrAddHostsIscsiConfirmData) confirmDataList.get(0);

		// ポート詳細情報リストセット
		this.setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTDETL,
			confirmData.getPortDetailList());

		// ポートからiSCSIターゲット情報リストセット
		this.setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTIT,
			confirmData.getPortItList());

		// ポート属性情報リストセット
		this.setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTATTR,
			confirmData.getPortAttributeList());
	}
}
