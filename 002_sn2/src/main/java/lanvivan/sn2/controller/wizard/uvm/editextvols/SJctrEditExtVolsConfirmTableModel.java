/*
 * Builds the confirm-screen table for virtual-volume settings entirely from the cached confirm
 * data, not from fresh queries. The rows are the cached volume list, and the virtual parity group
 * and volume nickname lists are registered as supporting data for the columns. setModelData loads
 * the base with an empty connector map and then calls setConfirmData; filter and range are null
 * because nothing is fetched.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrALUAPermittedColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheInflowColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrLoadBalanceModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 仮想ボリューム設定確認画面用 データモデル.<br>
 * <br>
 * SJctrEditExtVolsConfirmTableModelによるデータの型<br>
 * 仮想パリティグループ情報 : SJmoGetExDVirtualPgInfo<br>
 * ボリューム名称情報 : SJmoGetLdevNicknameInfo<br>
 * <br>
 * <br>
 * 
 * 
 */
public class SJctrEditExtVolsConfirmTableModel extends SJctrTableDataModel {


	/** RAIDグループ ID */
	private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";
	/** CHAR-1 */
	private static final String KEY_CHAR1 = "COM_COL_CHAR1";
	/** ボリューム ID */
	private static final String KEY_TOPLDEVID = "COM_COL_LDEVID";
	/** ボリューム 名称 */
	private static final String KEY_TOPLDEVNAME = "COM_COL_LDEVNAME";
	/** 外部ボリューム容量 */
	private static final String KEY_EXTVOLCAP = "COM_COL_EXTVOLCAP";
	/** エミュレーションタイプ */
	private static final String KEY_EMUTYPE = "COM_COL_EMUTYPE";
	/** キャッシュモード */
	private static final String KEY_CACHEMODE = "COM_COL_CACHEMODE";
	/** キャッシュ流入制御 */
	private static final String KEY_INFLOWCTRL = "COM_COL_CACHEINF";
	/** パスモード */
	private static final String KEY_PATHMODE = "COM_COL_PATHMODE";
	/** ALUA */
	public static final String KEY_ALUA_PERMIT = "COM_COL_ALUA_PERMIT";
	/** ボリューム負荷分散動作モード */	
	public static final String KEY_LBM = "COM_COL_LBM";

	/**
	 * インスタンスを生成します。<br>
	 */
	public SJctrEditExtVolsConfirmTableModel() {
		super(false);
	}

	/**
	 * テーブルモデルに使われるListを返す.<br>
	 * キャッシュの確認データから仮想ボリューム情報を取り出す.<br>
	 * 
	 * @param cls
	 *            データクラス
	 * @return basicDataList
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// Ignores cls. The rows are the volume list of the first cached confirm entry, or an empty
		// list when the cache has no entry or that entry has no volumes.
		List<?> retList = new ArrayList<Object>();

		// 継承元のキャッシュアクセス
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditExtVolsConfirmData.class);
		//テーブルに必要な、仮想ボリューム情報の取り出し
		if (confirmDataList != null && confirmDataList.size() != 0) {
			// Only the first cached entry is read, matching the confirm controller.
			SJctrEditExtVolsConfirmData confirmData = (SJctrEditExtVolsConfirmData) confirmDataList.get(0);
			List<SJmoExdVolumeInfo> tableKeyList = confirmData.getExdVolumeInfo();
			if (tableKeyList != null) {
				retList = tableKeyList;
			}
		}

		return retList;
	}

	/**
	 * SJctrTableModelのロードメソッド <br>
	 * 引数のコネクタマップは使わず、空のマップで親クラスのロードを行った後 <br>
	 * キャッシュの確認データをテーブルのモデルとして設定する <br>
	 * 
	 * @param models
	 *            コネクタマップ
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// The passed-in models are ignored; an empty map lets the base load run without any
		// fetched data.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();

		super.setModelData(map);

		// 継承元のキャッシュアクセス
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditExtVolsConfirmData.class);

		// Missing confirm data is logged and leaves the table without supporting data instead of
		// failing.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}

		SJctrEditExtVolsConfirmData confirmData = (SJctrEditExtVolsConfirmData) confirmDataList.get(0);
		setConfirmData(confirmData);
	}

	/**
	 * テーブルモデルの条件を作成するメソッド.
	 * 
	 * @param kindClass
	 *            取得種別クラス
	 * @return 常にnull
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms, since nothing is fetched for this table.
		return null;
	}

	/**
	 * テーブルモデルのレンジを作成するメソッド.
	 * 
	 * @param kindClass
	 *            取得種別クラス
	 * @return 常にnull
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * 列の追加処理を記述するメソッド.<br>
	 * super.initTable()は記述しないでください<br>
	 */
	@Override
	protected void initTable() {
		// Each column reads its value from a volume info row. The four built with true are cache
		// mode, cache inflow, ALUA and load balance mode, the same four settings the apply
		// subcommands cover.
		addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));
		addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_TOPLDEVID));
		addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_TOPLDEVNAME));
		addColumn(new SJctrCacheModeColumnFromExdVolumeInfo(KEY_CACHEMODE, true));
		addColumn(new SJctrCacheInflowColumnFromExdVolumeInfo(KEY_INFLOWCTRL, true));
		addColumn(new SJctrPathModeColumnFromExdVolumeInfo(KEY_PATHMODE));
		addColumn(new SJctrALUAPermittedColumnFromExdVolumeInfo(KEY_ALUA_PERMIT, true));
		addColumn(new SJctrLoadBalanceModeColumnFromExdVolumeInfo(KEY_LBM, true));

		// Rows are keyed by the parity group ID column and typed as SJmoExdVolumeInfo, the class
		// of the list getBasicDataList returns.
		setPrimaryColumn(KEY_PARITYGRPID);

		setPrimaryClass(SJmoExdVolumeInfo.class);

	}

	/**
	 * 確認データを追加するメソッド.<br>
	 * 
	 * @param confirmData
	 *            確認データ
	 */
	public void setConfirmData(SJctrEditExtVolsConfirmData confirmData) {

		// Registers each supporting list under its kind class, passing a null list on as it is.
		// setModelData calls this, and so does the confirm controller before makeDataModel.
		setBasicData(SJmoGetExDVirtualPgInfo.class, confirmData.getExdVpgInfo());
		setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());

	}

}
