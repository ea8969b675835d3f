/*
 * Feeds the confirmation summary table of hosts chosen for iSCSI mapping from a single proxy cache
 * entry, "SJctrAddHostsIscsiConfirmData". getBasicDataList returns that entry's display list of
 * hosts. setModelData ignores the models it is passed and loads the port target and port detail
 * lists from the same entry. When the entry is missing or empty, the table gets no rows and no
 * basic data.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * LUNマッピング追加＞LUNマッピング追加画面＞LUNマッピング追加設定内容確認エリア＞LUNマッピング追加設定内容確認（LUN割当先情報サマリー）テーブル モデルクラス.
 */
public class SJctrConfirmSelectedHostsIscsiTableModel extends SJctrTableDataModel {

	/** 検索用キー： ホストiSCSI名・コラム */
	public static final String KEY_COL_HBA_ISCSI_NAME = "COM_COL_HBA_ISCSI_NAME";

	/** 検索用キー：ホスト名・コラム */
	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";

	/** 検索用キー：ポート名・コラム */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";

	/** 検索用キー：iSCSIターゲットエイリアス・コラム */
	public static final String KEY_COL_ISCSI_TARGET_ALIAS = "COM_COL_ISCSI_TARGET_ALIAS";

	/** 検索用キー：iSCSIターゲット名・コラム */
	public static final String KEY_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

	/**
	 * コンストラクタです.
	 */
	public SJctrConfirmSelectedHostsIscsiTableModel() {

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

		// Only the first element of the cached list is read, and it is cast to
		// SJctrAddHostsIscsiConfirmData.
		List<?> confirmDataList = this.getDataController().getProxy()
			.getCache("SJctrAddHostsIscsiConfirmData");

		// A missing or empty cache entry gives a new empty list rather than null.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			return new ArrayList<Object>();
		}

		//　リストをSJctrAddHostsIscsiConfirmDataに戻す
		SJctrAddHostsIscsiConfirmData confirmData = (SJctrAddHostsIscsiConfirmData)confirmDataList.get(0);

		// The confirm data's host display list is returned unchanged, with no sorting here.
		return confirmData.getDispAddISCSIHostList();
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

		// ホストiSCSI名・フィールド
		SJctrHostWwnColumnFromPortHostGroupWwnTableKey iscsiName =
			new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(
				SJctrConfirmSelectedHostsIscsiTableModel.KEY_COL_HBA_ISCSI_NAME);
		iscsiName.setPartsId("HBA_ISCSI_NAME");

		this.addColumn(iscsiName);

		// ホスト名・フィールド
		this.addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(
			SJctrConfirmSelectedHostsIscsiTableModel.KEY_COL_HTNAME));
		// ポート名・フィールド
		this.addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(
			SJctrConfirmSelectedHostsIscsiTableModel.KEY_COL_PTNAME));

		// iSCSIターゲットエイリアスID・フィールド
		this.addColumn(new SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey("COM_COL_ISCSI_TARGET_ALIAS_ID"));

		// iSCSIターゲット名・フィールド
		this.addColumn(new SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(
			SJctrConfirmSelectedHostsIscsiTableModel.KEY_COL_ISCSI_TARGET_NAME));
	}
	/**
	 * データをセットする.
	 * @param models モデルデータ（使用しない）
	 */
	@Override
	protected void setModelData(
		Map<SJctrGetDirectWrapper, List<?>> models) {

		// The models argument is ignored: the superclass gets an empty map instead.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();

		// The superclass is called first with no model data, so the two setBasicData calls below
		// supply the only basic data this table receives.
		super.setModelData(map);

		// Cacheから確認情報を受け取る
		List<?> confirmDataList = this.getDataController().getProxy()
			.getCache("SJctrAddHostsIscsiConfirmData");

		// With no confirm data, the method returns after the empty superclass call, and no basic
		// data is set.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			return;
		}

		//　リストをSJctrAddHostsIscsiConfirmDataに戻す
		SJctrAddHostsIscsiConfirmData confirmData =
			(SJctrAddHostsIscsiConfirmData) confirmDataList.get(0);

		// The port target list and port detail list from the confirm data are registered under the
		// same class keys that SJctrAddHostsIscsiDC defines for them.
		this.setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTIT,
			confirmData.getPortItList());

		this.setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTDETL,
			confirmData.getPortDetailList());
	}
}
