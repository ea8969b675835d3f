/*
 * Table model for the components screen that shows one row per DKC rather than one row per
 * installed unit. makeModelDirect queues fetches of all-DKC info and power info. getBasicDataList
 * then flattens the all-DKC list into one SJctrOwnerShipComponentsInfo per DKC and fills each
 * row's two cluster temperatures from the first power record. initTable defines a chassis ID link
 * column, a type column, and a temperature column with two cluster sub-columns, and it marks the
 * all-DKC kind as the primary class that drives the rows.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdColumnCellObject;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdColumnFromComponentsInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdLinkAction;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisTypeColumnFromComponentsInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrTemperatureColumn;
import lanvivan.sn2.controller.com.column.ownership.SJctrTempreatureCluster1ColumnFromComponentsInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrTempreatureCluster2ColumnFromComponentsInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPowerInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoPowerInfo;

/**
 * Components テーブルモデル。
 */
public class SJctrOwnerShipComponentsTableModel extends SJctrTableDataModel {

	/** 構成部位IDカラムキー。 */
	protected static final String KEY_COL_CHA_ID = "COM_COL_CHA_ID";
	/** 構成部位種別カラムキー。 */
	protected static final String KEY_COL_CHA_TYPE = "COM_COL_CHA_TYPE";
	/** 構成部位タイプカラム文字列。 */
	protected static final String[] STR_COL_CHA_TYPE = SJctrOwnerShipGuidance.DRV_CNTL_CHA;
	/** 温度カラムキー。 */
	protected static final String KEY_COL_TEMPREATURE = "COM_COL_TEMPREATURE";
	/** 温度クラスタカラムキー。 */
	protected static final String KEY_COL_TEMP_CLS_1 = "COM_COL_TEMP_CLS_1";
	/** 温度クラスタカラムキー。 */
	protected static final String KEY_COL_TEMP_CLS_2 = "COM_COL_TEMP_CLS_2";

	/**
	 * データ再構成フィルタ生成メソッド。
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns a new empty list on every call, so no search terms apply to any kind class.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// 何も設定しない。
		return retList;
	}

	/**
	 * データ再構成範囲生成メソッド。
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// 範囲指定なし
		return null;
	}

	/**
	 * テーブル行数を決定するデータ一覧にアクセスする。
	 * DKCデータリストを加工して返す。
	 * (1つの設置装置に対して複数のDKCを持つ可能性があるので、設置装置単位ではなく、DKC単位の行を構成)
	 *
	 * SJmoAllDKCInfoが複数の構成を持つ可能性があるため、拡張して設定する。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// For any kind other than all-DKC info, this list from the base class is returned
		// unchanged.
		List<?> tableData = super.getBasicDataList(cls);
		// Power info is read straight from the basic data map, not through this override, and only
		// its first record is used; with no record, temperatures keep their -128 defaults.
		List<SJmoPowerInfo> powerInfoList = (List<SJmoPowerInfo>) getBasicDataMap().get(SJmoGetPowerInfo.class);
		SJmoPowerInfo powerInfo = ((null != powerInfoList) && (0 < powerInfoList.size())) ? powerInfoList.get(0) : null;

		// SJmoAllDKCInfoが複数の構成を持つ可能性があるため、拡張して設定。
		if ((null != cls) && cls.isAssignableFrom(SJmoGetAllDKCInfo.class)) {
			// テーブルリストに設定
			List<SJmoAllDKCInfo> ownerAllDkcInfos = (List<SJmoAllDKCInfo>) tableData;
			// Reached when cls is the all-DKC kind or any supertype of it, because
			// isAssignableFrom is tested from cls's side; the fetched list is replaced by a new
			// list of row objects.
			tableData = new ArrayList<SJctrOwnerShipComponentsInfo>();

			// Each all-DKC entry can hold several DKCs; for example, two entries with two DKCs
			// each give four rows.
			for (SJmoAllDKCInfo allDkcInfo : ownerAllDkcInfos) {
				ArrayList<SJmoDKCInfo> ownerDkcInfos = allDkcInfo.getDKCInfo();
				for (SJmoDKCInfo ownerDkcInfo : ownerDkcInfos) {
					// 種別名取得
					String dispName = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
							getComUtility(), STR_COL_CHA_TYPE);
					// The same type label text is looked up for every row and stored with the DKC
					// it describes.
					SJctrOwnerShipComponentsInfo tmpDkc = new SJctrOwnerShipComponentsInfo(
							ownerDkcInfo, dispName);
					// 電力情報がない場合は温度を既定値のままとする
					if (null != powerInfo) {
						// Only DKC numbers 0 and 1 have temperature fields in the power record;
						// any other number matches no case and keeps -128 for both clusters.
						switch (ownerDkcInfo.getDKCNo()) {
						case 0:
							tmpDkc.setTempCl1(powerInfo.getTempDKC0CL1());
							tmpDkc.setTempCl2(powerInfo.getTempDKC0CL2());
							break;
						case 1:
							tmpDkc.setTempCl1(powerInfo.getTempDKC1CL1());
							tmpDkc.setTempCl2(powerInfo.getTempDKC1CL2());
							break;
						}
					}
					((ArrayList<SJctrOwnerShipComponentsInfo>) tableData).add(tmpDkc);
				}
			}
		}
		return tableData;
	}

	/**
	 * テーブル目次設定。
	 * 構成部位ID
	 * 種別
	 * 温度(Temperature)
	 * Cluster-x (複数)
	 *
	 *
	 */
	@Override
	protected void initTable() {

		// 構成部位IDカラム。
		SJctrChassisIdColumnFromComponentsInfo chassisIdCol
			= new SJctrChassisIdColumnFromComponentsInfo(KEY_COL_CHA_ID);
		SJctrChassisIdLinkAction linkAction = new SJctrChassisIdLinkAction();
		chassisIdCol.setItemInfo(3);
		// Only the chassis ID column gets a link action and its own cell object.
		chassisIdCol.setLinkAction(linkAction);
		SJctrChassisIdColumnCellObject cellObj = new SJctrChassisIdColumnCellObject();
		chassisIdCol.setCellObj(cellObj);
		addColumn(chassisIdCol);

		// 種別カラム。
		addColumn(new SJctrChassisTypeColumnFromComponentsInfo(KEY_COL_CHA_TYPE));

		// 温度カラム。
		addColumn(new SJctrTemperatureColumn(KEY_COL_TEMPREATURE));
		// The temperature column is fetched back by key and the two cluster columns are nested
		// inside it as sub-columns, so this lookup depends on the addColumn call above.
		SJctrTemperatureColumn tmpColumn 
			= (SJctrTemperatureColumn) super.getColumnInfo(KEY_COL_TEMPREATURE);
		
		// 温度:Cluster-1|2カラム。
		tmpColumn.addColumn(new SJctrTempreatureCluster1ColumnFromComponentsInfo(KEY_COL_TEMP_CLS_1));
		tmpColumn.addColumn(new SJctrTempreatureCluster2ColumnFromComponentsInfo(KEY_COL_TEMP_CLS_2));
		
		// Rows are keyed by chassis ID, and the all-DKC kind is set below as the primary class
		// whose flattened list gives the rows.
		setPrimaryColumn(KEY_COL_CHA_ID);

		// プライマリクラスはオーナーシップデータ
		setPrimaryClass(SJmoGetAllDKCInfo.class);
		return;
	}

	@Override
	protected void makeModelDirect() {
		// Queues the same two fetches as the summary model, all-DKC info and then power info, each
		// with no range and an empty filter; getBasicDataList needs both to fill in the
		// temperatures.
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = null;

		// ドライブ連動コントローラ数
		kind = new SJmoGetAllDKCInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// 消費バワーラキー。
		kind = new SJmoGetPowerInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}

}
