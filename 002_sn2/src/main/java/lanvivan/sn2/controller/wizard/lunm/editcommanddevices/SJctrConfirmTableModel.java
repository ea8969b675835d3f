/*
 * Confirmation table for the command-device settings wizard. Its rows are the LDEV detail entries
 * cached in the data controller's proxy under the SJctrEditCommandDeviceLdevDetail class key,
 * shown as a sorted copy. Before the rows are built, makeDataObject sums the total LBA size of the
 * same cached entries. It formats that sum with the capacity utility and stores it in the manage
 * data under KEY_TOTAL_CAPACITY. initTable defines ten LDEV and command-device columns, and the
 * emulation type column is marked unsupported when SJctrDataController.isHM() is true.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCommandDeviceAuthenticationColumnFromLdevDetailInfo;
import lanvivan.sn2.controller.com.column.SJctrCommandDeviceColumnFromLdevDetailInfo;
import lanvivan.sn2.controller.com.column.SJctrCommandDeviceSecurityColumnFromLdevDetailInfo;
import lanvivan.sn2.controller.com.column.SJctrDeviceGrpDefinitionColumnFromLdevDetailInfo;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevCapacityLUSEColumnFromLdevDetailLUSEInfo;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/*
 * 「コマンドデバイス設定」確認内容テーブルモデルクラス
 */
public class SJctrConfirmTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_LDEVID   = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_ARYGRP   = "COM_COL_ARYGRP";
	public static final String KEY_COL_EMUTYPE  = "COM_COL_EMUTYPE";
	public static final String KEY_COL_LDEVCAP  = "COM_COL_LDEVCAP";
	public static final String KEY_COL_VOLTYPE  = "COM_COL_VOLTYPE";
	public static final String KEY_COL_CMDDEV   = "COM_COL_CMDDEV";
	public static final String KEY_COL_CMDDEVSEC= "COM_COL_CMDDEVSEC";
	public static final String KEY_COL_USERAUTH = "COM_COL_USERAUTH";
	public static final String KEY_COL_DEVGRP   = "COM_COL_DEVGRP";

	/**
	 * Manage-data key under which the formatted total capacity of all listed LDEVs is stored.
	 */
	public static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY";

	/*
	 * コンストラクタ
	 */
	public SJctrConfirmTableModel() {
		// Passes false to the base table model; the base class decides what this flag controls.
		super(false);
	}

	/**
	 * 基本データリストを取得する.
	 * 
	 * @return 基本データリスト
	 *
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// LDEV情報
		@SuppressWarnings("unchecked")
		List<SJctrLdevDetailLUSEInfo> ldevList = (List<SJctrLdevDetailLUSEInfo>) getDataController().getProxy().getCache(SJctrEditCommandDeviceLdevDetail.class);
		// Copying the cached list lets the sort below reorder the rows without reordering the
		// cache itself. Unlike makeTotalCapacityLong, this method expects the cache entry to be
		// present.
		List<SJctrLdevDetailLUSEInfo> retList = new ArrayList<SJctrLdevDetailLUSEInfo>(ldevList);
		// The order comes from the natural ordering (compareTo) of the LDEV detail entries.
		Collections.sort(retList);

		return retList;
	}

	/**
	 * 先頭から表示するデータオブジェクトを生成する(ただし設定上限値まで)
	 *
	 */
	@Override
	public void makeDataObject() {

		// 総容量の設定
		String totalCap = makeTotalCapacity();
		// The total is recomputed from the cache on every call, so it tracks the current cached
		// entries.
		getManageData().setData(KEY_TOTAL_CAPACITY, totalCap);

		// テーブルデータ生成
		super.makeDataObject();
	}

	/*
	 * 総容量の作成
	 */
	private String makeTotalCapacity() {

		long totalCap = makeTotalCapacityLong();
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
		// The raw sum is turned into a display string with a unit by the shared capacity utility.
		String result = capUtil.toUnitString(totalCap);
		return result;
	}

	/*
	 * 総容量の作成(long型)
	 */
	private long makeTotalCapacityLong() {
		
		long totalCap = 0;
		List<?> confirmDataList = (List<?>)getDataController().getProxy().getCache(SJctrEditCommandDeviceLdevDetail.class);
		// A missing or empty cache gives a total of 0, which is still formatted and stored.
		if(confirmDataList == null || confirmDataList.size() == 0) {
			return 0;
		}
		
		@SuppressWarnings("unchecked")
		List<SJctrLdevDetailLUSEInfo> ldevDtlList = (List<SJctrLdevDetailLUSEInfo>)confirmDataList;

		for(SJctrLdevDetailLUSEInfo ldevDtl : ldevDtlList) {
			// Sums each entry's total LBA size; for example, entries of 100 and 250 give 350,
			// which is then passed to toUnitString.
			totalCap = totalCap + ldevDtl.getLTotalLBASize();
		}

		return totalCap;
	}


	/**
	 * モデル絞込み指定クラスを設定する.
	 * 
	 * @param kindClass 絞込み条件を設定する情報取得要求クラス
	 * @return 絞込み条件クラスのリスト
	 *
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}


	/**
	 * モデル範囲指定クラスを設定する.
	 * 
	 * @param kindClass 範囲指定子を設定する情報取得要求クラス
	 * @return 範囲指定クラスのリスト
	 *
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is applied, so the request is not limited to part of the data.
		SJmoGetRange_IF ret = null;
		return ret;
	}


	/**
	 * テーブル情報を設定する
	 *
	 */
	@Override
	protected void initTable() {

		// LDEV_ID
		addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID));

		// LDEV名
		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_COL_LDEVNAME));
		
		// LDEVアレイグループ
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_COL_ARYGRP));

		// エミュレーションタイプ
		SJctrEmulationTypeFromLdevDetailColumn emuType = 
				new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE);
		// For HM, the emulation type column is still added but flagged as not supported, so column
		// positions stay the same.
		if(SJctrDataController.isHM()) {
			emuType.setSupportColumn(false);
		}
		addColumn(emuType);

		// 容量(LUSEボリューム対応)
		addColumn(new SJctrLdevCapacityLUSEColumnFromLdevDetailLUSEInfo(KEY_COL_LDEVCAP));

		// ボリューム種別
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_COL_VOLTYPE));

		// コマンドデバイス
		addColumn(new SJctrCommandDeviceColumnFromLdevDetailInfo(KEY_COL_CMDDEV));

		// コマンドデバイスセキュリティ
		addColumn(new SJctrCommandDeviceSecurityColumnFromLdevDetailInfo(KEY_COL_CMDDEVSEC));

		// ユーザ認証
		addColumn(new SJctrCommandDeviceAuthenticationColumnFromLdevDetailInfo(KEY_COL_USERAUTH));

		// デバイスグループ
		addColumn(new SJctrDeviceGrpDefinitionColumnFromLdevDetailInfo(KEY_COL_DEVGRP));

	}
}
