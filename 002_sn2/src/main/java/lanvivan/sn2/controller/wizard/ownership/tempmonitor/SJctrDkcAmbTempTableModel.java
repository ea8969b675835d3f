/*
 * Table model listing ambient temperatures by chassis and cluster, with paging off.
 * makeModelDirect registers two fetches, all DKC info and power info, neither with a range or
 * filters. getBasicDataList reads their results from the basic data map, keyed by fetch kind
 * class. The first power info entry supplies every temperature, and each DKC entry inside each
 * all-DKC entry becomes two rows, one per cluster. Missing, null or empty data is logged and
 * yields fewer or no rows instead of an exception.
 */
package lanvivan.sn2.controller.wizard.ownership.tempmonitor;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdColumnTempMonitorInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrMeasureLocationColumnDkcAmbTempInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrTempColumnDkcAmbientInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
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
 * DKC周囲温度モデルクラス
 */
public class SJctrDkcAmbTempTableModel extends SJctrTableDataModel {
	
	/**
	 * Column keys; the chassis key doubles as the primary column set in initTable.
	 */
	private static final String KEY_COL_CHASSIS_ID      = "COL_CHASSIS_ID";
	private static final String KEY_COL_MEASURELOCATION = "COM_COL_MEASURE_LOCATION";
	private static final String KEY_COL_TEMP_DEGREES    = "COM_COL_TEMP_DEGREES";

	public SJctrDkcAmbTempTableModel() {
		super();
		setPaging(false);
	}

	/**
	 * テーブル検索用フィルタの作成。
	 * <p>
	 * @param kindClass 取得情報のクラス
	 * @return フィルタのリスト（空）
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		
		// A fresh empty list, so no search terms are applied for any kind class.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		
		return retList;
	}

	/**
	 * テーブル検索範囲の作成。
	 * <p>
	 * @param kindClass 取得情報のクラス
	 * @return 検索範囲（常にnull）
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given for any kind class, matching the null ranges used in makeModelDirect.
		return null;
	}

	/**
	 * テーブル初期化
	 * テーブルカラムの設定
	 *
	 */
	@Override
	protected void initTable() {
		this.addColumn(new SJctrChassisIdColumnTempMonitorInfo(KEY_COL_CHASSIS_ID));
		this.addColumn(new SJctrMeasureLocationColumnDkcAmbTempInfo(KEY_COL_MEASURELOCATION));
		this.addColumn(new SJctrTempColumnDkcAmbientInfo(KEY_COL_TEMP_DEGREES));
		setPrimaryColumn(KEY_COL_CHASSIS_ID);
		setPrimaryClass(SJctrTempMonitorTableRecordInfo.class);
	}

	/**
	 * 基本情報の取得に使用するSJmoGetDirect群を作成し、
	 * directListに登録する。
	 *
	 */
	@Override
	protected void makeModelDirect() {
		//********************************************
        //DKC情報取得
        //********************************************
        SJmoGetKind_IF kind = new SJmoGetAllDKCInfo();

        // The DKC fetch takes no range and an empty filter list; getBasicDataList later looks up
        // its result under SJmoGetAllDKCInfo.class.
        SJmoGetRange_IF range = null;

        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        directList.add(new SJctrGetDirectWrapper(direct));

        //********************************************
        //DKC周囲温度取得
        //********************************************
        SJmoGetKind_IF kind1 = new SJmoGetPowerInfo();

        // Same shape for power info, whose result is looked up under SJmoGetPowerInfo.class and
        // supplies the temperatures.
        SJmoGetRange_IF range1 = null;

        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

        directList.add(new SJctrGetDirectWrapper(direct1));
	}

	/**
	 * 基本情報リストを取得する。（テーブル描画用）
	 * <p>
	 * 取得領域から自分のデータを取得する。
	 * @param  cls データの型クラス
	 * @return データリスト
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		String strFuncName = "getBasicDataList";
		
		List<SJctrTempMonitorTableRecordInfo> tableData =
				new ArrayList<SJctrTempMonitorTableRecordInfo>();
		
		// SJmoPowerInfo
        List<SJmoPowerInfo> powerInfoList = (List<SJmoPowerInfo>)this
        		.getBasicDataMap().get(SJmoGetPowerInfo.class);
        
        // Only the first power info entry is read, and it feeds the temperature of every chassis
        // and cluster row built below.
        if (powerInfoList != null  &&  powerInfoList.size() > 0) {
        	SJmoPowerInfo powerInfo = powerInfoList.get(0);
        	
        	if (powerInfo != null) {
        		List<SJctrTempMonitorTableRecordInfo> subTableData =
        				subGetBasicDataList(powerInfo);
				tableData.addAll(subTableData);
        		
        	} else {
        		getLogUty().putlog(strFuncName, "powerInfo is null");
        	}
        	
        } else {
        	getLogUty().putlog(strFuncName, "powerInfoList is null or size 0");
        }
        
        // Never null: an empty list comes back when power or DKC data is missing.
        return tableData;
	}
	
	@SuppressWarnings("unchecked")
	private List<SJctrTempMonitorTableRecordInfo> subGetBasicDataList(
			SJmoPowerInfo powerInfo) {
		
		String strFuncName = "subGetBasicDataList";
		
		List<SJctrTempMonitorTableRecordInfo> tableData =
				new ArrayList<SJctrTempMonitorTableRecordInfo>();

		// SJmoAllDKCInfo
		List<SJmoAllDKCInfo> allDkcInfoList = (List<SJmoAllDKCInfo>) this
				.getBasicDataMap().get(SJmoGetAllDKCInfo.class);
		
		if (allDkcInfoList != null  &&  allDkcInfoList.size() > 0) {
			// Rows from each all-DKC entry are appended in list order, and a null entry is logged
			// and skipped.
			for (SJmoAllDKCInfo allDkcInfo : allDkcInfoList) {
				if (allDkcInfo != null) {
					ArrayList<SJmoDKCInfo> dkcInfoList = allDkcInfo.getDKCInfo();
					List<SJctrTempMonitorTableRecordInfo> subTableData =
							subSubGetBasicDataList(dkcInfoList, powerInfo);
					tableData.addAll(subTableData);
					
				} else {
        			getLogUty().putlog(strFuncName, "allDkcInfo is null");
				}
			}
		
		} else {
			getLogUty().putlog(strFuncName, "allDkcInfoList is null or size 0");
		}
		
		return tableData;
	}
	
	//----------
	// parameters.
	//		dkcInfoList - List<SJmoDKCInfo>
	//		powerInfo   - SJmoPowerInfo     - required
	//
	private List<SJctrTempMonitorTableRecordInfo> subSubGetBasicDataList(
			List<SJmoDKCInfo> dkcInfoList,
			SJmoPowerInfo powerInfo) {
		
		String strFuncName = "subGetBasicDataList";
		
		List<SJctrTempMonitorTableRecordInfo> tableData =
				new ArrayList<SJctrTempMonitorTableRecordInfo>();
		
		// Requires powerInfo to be non-null, which getBasicDataList checks before calling.
		if (dkcInfoList != null  &&  dkcInfoList.size() > 0) {
			for (SJmoDKCInfo dkcInfo : dkcInfoList) {
				if (dkcInfo != null) {
					
					// The DKC number is both the row key and the selector for which temperature
					// getter applies.
					int iChassisId             = dkcInfo.getDKCNo();
					// Set once per DKC, so for a chassis number other than 0 or 1 no branch
					// assigns these; chassis 2, for example, still gets two rows with an empty
					// location and -128.
					String strLocationId       = "";
					// -128: invalid temperature
					byte bTemperature          = -128;
					
					// Each non-null DKC yields two rows, cluster 1 then cluster 2, each reading
					// its own getter.
					for (int iCluster = 1; iCluster <= 2; ++iCluster) {
						
						// Chassis 0 and 1 map onto four per-cluster getters; for example, chassis
						// 1, cluster 2 takes getTempDKC1CL2 with the CLUSTER_2 label.
						if ( (iChassisId == 0)  &&  (iCluster == 1) ) {
							strLocationId = SJctrOwnerShipGuidance
									.getOwnerShipGuidanceStr(getComUtility(),
											SJctrOwnerShipGuidance.CLUSTER_1);
							bTemperature = powerInfo.getTempDKC0CL1();
							
						} else if ( (iChassisId == 0)  &&  (iCluster == 2) ) {
							strLocationId = SJctrOwnerShipGuidance
									.getOwnerShipGuidanceStr(getComUtility(),
											SJctrOwnerShipGuidance.CLUSTER_2);
							bTemperature = powerInfo.getTempDKC0CL2();
									
						} else if ( (iChassisId == 1)  &&  (iCluster == 1) ) {
							strLocationId = SJctrOwnerShipGuidance
									.getOwnerShipGuidanceStr(getComUtility(),
											SJctrOwnerShipGuidance.CLUSTER_1);
							bTemperature = powerInfo.getTempDKC1CL1();
							
							
						} else if ( (iChassisId == 1)  &&  (iCluster == 2) ) {
							strLocationId = SJctrOwnerShipGuidance
									.getOwnerShipGuidanceStr(getComUtility(),
											SJctrOwnerShipGuidance.CLUSTER_2);
							bTemperature = powerInfo.getTempDKC1CL2();
							
							
						} else {
							// Only logged; the row is still added below with the defaults.
							getLogUty().putlog(strFuncName, "unsupported chassis & cluster");
						}
						
						// The chassis column shows text from the utility, while the key below is
						// the plain number.
						String strChassisId = SJctrOwnerShipUtility
								.toChassisIdDisplay(getComUtility(), iChassisId);
						// Both cluster rows of a chassis therefore share the same key, e.g. "0"
						// for chassis 0.
						String strPrimaryKey = Integer.toString(iChassisId);
						
						SJctrTempMonitorTableRecordInfo record =
								new SJctrTempMonitorTableRecordInfo(
										strPrimaryKey,
										strChassisId,
										strLocationId,
										bTemperature);
						tableData.add(record);
					}
					
				} else {
        			getLogUty().putlog(strFuncName, "dkcInfo is null");
				}
			}
		
		} else {
			getLogUty().putlog(strFuncName, "dkcInfoList is null or size 0");
		}
		
		return tableData;
	}

}
