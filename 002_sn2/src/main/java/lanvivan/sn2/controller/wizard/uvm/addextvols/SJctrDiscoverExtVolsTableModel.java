/*
 * Table model listing discovered external volumes for the add wizard. Rows of SJmoExdVolumeInfo
 * come straight from the volume data controller rather than from a model query, so no filter or
 * range is built for a query. setModelData attaches the controller's discovery results as extra
 * basic data. When discovery results exist, makeDataModel adds an initial filter that shows only
 * rows whose discovery-result column reads NORMAL. Selections in this table are not reported to
 * the unit.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrALUASettableColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic1ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic2ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDeviceNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDriveInfoFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeCapacityColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrHighestPriorityLUNColumnFromExdlVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリューム追加の際に、登録する外部論理ボリュームの一覧データを提供します。<p>
 * 具備する列は<b>以下</b>です。
 *	<ul>
 *	<li>Highest priority LUN</li>
 *	<li>Device Name</li>
 *	<li>External Volume Capacity</li>
 *	<li>Characteristic1</li>
 *	<li>Characteristic2</li>
 *	<li>DriveInfo</li>
 *	<li>Path Mode</li>
 *	<li>ALUA</li>
 *	<li>Discovery result</li>
 *	</ul>
 * @see lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo
 */
public class SJctrDiscoverExtVolsTableModel extends SJctrTableDataModel {

	/**
	 * These keys name the columns. KEY_ALUASET is public so other classes can address the ALUA
	 * column.
	 */
	private static final String KEY_LUNID		= "COM_COL_LUNID_PRIORITY";
	private static final String KEY_DEVNAME		= "COM_COL_DEVNAME";
	private static final String KEY_LDEVCAP		= "COM_COL_LDEVCAP";
	private static final String KEY_CHAR1		= "COM_COL_CHAR1";
	private static final String KEY_CHAR2		= "COM_COL_CHAR2";
	private static final String KEY_DRIVEINFO	= "COM_COL_DRIVEINFO";
	private static final String KEY_PATHMODE	= "COM_COL_PATHMODE";
	public  static final String KEY_ALUASET		= "COM_COL_ALUASET";
	private static final String KEY_DISCOVERY_RESULT= "COM_COL_DSCRSLT";

	/*
	 * (非 Javadoc)
	 * この追加ウィザードではselect()要求が来てもUnitへselection変化を通知しない
	 */
	public SJctrDiscoverExtVolsTableModel() {
		setNotifyUnitSelect(false);
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		List<?> retlist	= null;

		// isAssignableFrom is true for SJmoExdVolumeInfo and for any of its supertypes, such as
		// Object. A request for either one gets the controller's available rows.
		if (cls.isAssignableFrom(SJmoExdVolumeInfo.class)) {

			SJctrExtVolsDC dc = (SJctrExtVolsDC)getDataController();
			List<?> data = dc.getAvailableTableData();

			retlist = data;

		} else {
			// Any other class falls back to the base lookup.
			retlist = super.getBasicDataList(cls);
		}

		return retlist;
	}

	/*
	 * (非 Javadoc)
	 * モデル取得時のフィルタは使用しません。
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModelBase#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/*
	 * (非 Javadoc)
	 * モデル取得時の範囲指定は使用しません。
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModelBase#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/*
	 * Discovery結果がNORMALのものを抽出する初期フィルタを設定する
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeDataModel()
	 */
	@Override
	public void makeDataModel() {
		// The base model is built first, and the filter is then laid over it.
		super.makeDataModel();

		SJctrExtVolsDC dc = (SJctrExtVolsDC)getDataController();
		List<?> resultList = dc.getDiscoveryResult();

		// Discovery結果が存在する場合のみ、正常アイテムのフィルターを設定する。
		if (resultList.size() != 0) {
			// This block runs only when the discovery result list is non-empty. A null list would
			// already have thrown at the size check.
			List<SJctrDataObject> filterList = new ArrayList<SJctrDataObject>(1);
			SJctrTblDataObject dataobj;

			// ここでの初期フィルターを決定する
			dataobj = new SJctrTblDataObject();

			SJctrSelectableDataObject select = new SJctrSelectableDataObject();
			// The apply flag stored with the filter is switched on.
			select.selected(SJctrSelectableDataObject.SEL_ON);

			SJctrDataObject filterData = new SJctrDataObject();
			List<String> filterValue= new ArrayList<String>(1);
			// Discovery結果が正常のものだけを表示する
			filterValue.add(getComUtility().getGuidance("NORMAL"));
			// The filter targets the discovery-result column by key. It matches against the
			// localized NORMAL guidance text, so it compares displayed strings. Renaming
			// KEY_DISCOVERY_RESULT or changing that guidance text would stop the filter from
			// matching.
			filterData.setData("name", KEY_DISCOVERY_RESULT);
			filterData.setData("COM_FILTER_LOGIC", 1);
			filterData.setData("COM_FILTER_VALUE", filterValue);
		
			filterList.add(filterData);
			// The same filter list is stored both in the model and in the data object under
			// COM_FILTER_LIST before doFilterAction applies it.
			setFilterData(filterList);

			dataobj.setData("COM_FILTER_LIST", filterList);
			dataobj.setData("COM_APPLY", select);
			setDataObject(dataobj);
			doFilterAction();
		}
	}

	/**
	 * モデルデータに加え、<code>SJctrDiscoveryResultInfo</code>のデータを保持します。
	 * @param	models	モデルデータリスト
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModelBase#setModelData(java.util.Map)
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		// The base class stores the model data first. The discovery results are then added under
		// SJctrDiscoveryResultInfo.class; they are not shown directly but later steps read them.
		super.setModelData(models);
		SJctrExtVolsDC dc = (SJctrExtVolsDC)getDataController();
			
		// 表中には表示されないが、後の処理で使用する。
		setBasicData(SJctrDiscoveryResultInfo.class, dc.getDiscoveryResult());
	}

	/**
	 * 表示列を設定します。
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModelBase#initTable()
	 */
	@Override
	protected void initTable() {

		// 共通カラム
		addColumn(new SJctrHighestPriorityLUNColumnFromExdlVolumeInfo(KEY_LUNID));

		// Columns appear in the order they are added, starting with the LUN column above.
		addColumn(new SJctrDeviceNameColumnFromExdVolumeInfo(KEY_DEVNAME));

		addColumn(new SJctrExternalVolumeCapacityColumnFromExdVolumeInfo(KEY_LDEVCAP));
		addColumn(new SJctrCharacteristic1ColumnFromExdVolumeInfo(KEY_CHAR1));
		addColumn(new SJctrCharacteristic2ColumnFromExdVolumeInfo(KEY_CHAR2));
		addColumn(new SJctrDriveInfoFromExdVolumeInfo(KEY_DRIVEINFO));
		addColumn(new SJctrPathModeColumnFromExdVolumeInfo(KEY_PATHMODE));
		addColumn(new SJctrALUASettableColumnFromExdVolumeInfo(KEY_ALUASET));
		// This column's key is the one the initial NORMAL filter in makeDataModel targets.
		addColumn(new SJctrDiscoveryResultColumnFromExdVolumeInfo(KEY_DISCOVERY_RESULT));
			 
		// メインカラムの設定
		setPrimaryColumn(KEY_LUNID);
		// The primary class matches the one getBasicDataList serves from the data controller, so
		// the rows and the primary LUN column come from the same list.
		setPrimaryClass(SJmoExdVolumeInfo.class);
	}
}
