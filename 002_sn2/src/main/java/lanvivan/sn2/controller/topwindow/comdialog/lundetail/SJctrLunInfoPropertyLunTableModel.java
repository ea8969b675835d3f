/*
 * Table of the port and LUN paths for the device chosen in the LUN property dialog.
 * getBasicDataList builds an LDEV index from the controller's selection and loads port LUN info
 * through the superclass. SJctrPortUtility then reduces that info to SJctrPortLunTableKey rows for
 * this one device. initTable adds six columns that render those keys. getDataObject returns null
 * when the table has no rows, so a device without paths yields no table data.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLunInfoPropertyLunTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_LUNID = "COM_COL_LUNID";
	public static final String	KEY_HG_NAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
	public static final String KEY_ISCSI_ALIAS = "COM_COL_ISCSI_TARGET_NAME";
	public static final String KEY_PT_TYPE = "COM_COL_PTTYPE";
	public static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";

	public SJctrLunInfoPropertyLunTableModel() {
		super(false);
	}

	@Override
	public Object getDataObject(SJctrDataObject inputObject){
		// An empty table yields null instead of the superclass data object.
		if (getRowCount() == 0){
			return null;
		}else{
			return super.getDataObject(inputObject);
		}
	}


	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are applied: an empty list is returned for every kind class.
		return new ArrayList<SJmoSearchTerm_IF>();
	}


	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * テーブルが元データを取得するために内部で使用する情報リストを返す。
	 **/
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		List<SJctrPortLunTableKey> ret = new ArrayList<SJctrPortLunTableKey>();
		
		SJctrDataController dc = getDataController();
		// With any controller other than SJctrLunInfoPropertyDC, the method returns the empty list
		// and the table has no rows.
		if(dc instanceof SJctrLunInfoPropertyDC) {
			SJctrLunInfoPropertyDC lunPropertyDc = (SJctrLunInfoPropertyDC)dc;
			// checkStartData must have succeeded first; otherwise this is null and the getLdkc
			// call below throws NullPointerException.
			SJctrLuPathLdevIndex selectData = lunPropertyDc.getSelectData();

			SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
			selectLdevIndex.setLdevIndex(selectData.getLdkc(), selectData.getCu(), selectData.getLdev());

			// Port LUN info is requested whatever class the cls argument names.
			List<?> portLunInfoList = super.getBasicDataList(SJmoGetPortLunInfo.class);
			List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
			// A one-element list, so the utility builds rows for the selected device only.
			ldevList.add(selectLdevIndex);
			List<Boolean> errList = new ArrayList<Boolean>();
			// The unchecked cast relies on the superclass returning SJmoPortLunInfo elements for
			// the SJmoGetPortLunInfo kind.
			ret = SJctrPortUtility.getPortLunListFromLdevDetail(ldevList, (List<SJmoPortLunInfo>)portLunInfoList, errList);
		}

		return ret;
	}


	/**
	 * テーブルカラムを生成
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrPortKindNameColumnFromPortLunTableKey(KEY_PT_TYPE));
		SJctrHGNameColumnFromPortLunTableKey hgIscsiName = new SJctrHGNameColumnFromPortLunTableKey(KEY_HG_NAME);
		// Only the host group column has its parts ID set here, matching its key for the host
		// group name or iSCSI target alias.
		hgIscsiName.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
		addColumn(hgIscsiName);
		addColumn(new  SJctrIscsiTargetNameColumnFromPortLunTableKey(KEY_ISCSI_ALIAS));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));
		addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(KEY_COL_ALUASTATE));
	}
}
