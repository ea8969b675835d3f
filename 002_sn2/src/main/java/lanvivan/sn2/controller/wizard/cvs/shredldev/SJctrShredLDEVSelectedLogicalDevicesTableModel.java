/*
 * Backs the table of logical devices selected for shredding, plus a button group (set, cancel,
 * edit) whose clicks become message events for the shred data controller. initTable registers nine
 * columns and then builds the button group. setModelData ignores the models passed in and fills
 * the table from the first cached SJctrShredLDEVConfirmData, using the full LDEV detail list and
 * the LUSE info list. getBasicDataList instead returns the confirm data's LDEV detail list,
 * whatever class is asked for. All three read the same proxy cache, so nothing is shown until that
 * cache holds confirm data.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDataOutputFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

public class SJctrShredLDEVSelectedLogicalDevicesTableModel extends SJctrTableDataModel {

	/** 列のキー LDEVID */
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	/** 列のキー LDEV名称 */
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	/** 列のキー 配列グループ */
	public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
	/** 列のキー プール名 */
	public static final String KEY_COL_POOLNAME = "COM_COL_POOLNAME";
	/** 列のキー エミュレーションタイプ */
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	/** 列のキー LDEV容量 */
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	/** 列のキー ボリュームタイプ */
	public static final String KEY_COL_VOLTYPE = "COM_COL_VOLTYPE";
	/** 列のキー データ出力 */
	public static final String KEY_COL_DATAOUTPUT = "COM_COL_DATAOUTPUT";
	/** 列のキー プール名 */
	public static final String KEY_COL_COM_COL_POOLNAME = "COM_COL_POOLNAME";
	/** 列のキー LDEV属性 */
	public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";
	
	/** 設定ボタンのキー */
	public static final String KEY_SET = "COM_SETDATA";
	/** キャンセルボタンのキー */
	public static final String KEY_CANCEL = "COM_CANCELDATA";
	/** 編集ボタンのキー */
	public static final String KEY_EDIT = "COM_EDITDATA";
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {

		// Always empty, so no search terms are applied for any kind class; the range below is
		// likewise always null.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {

		SJmoGetRange_IF ret = null;
		
		
		return ret;
	}

	@Override
	protected void initTable() {

		addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameFromLDEVDetailColumn(KEY_COL_LDEVNAME));
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_COL_ARYGRP));
		addColumn(new SJctrPoolNameFromLDEVDetailColumn(KEY_COL_POOLNAME));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE));
		addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_COL_LDEVCAP));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_COL_VOLTYPE));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_LDEVATTR));
		addColumn(new SJctrDataOutputFromLdevDetailColumn(KEY_COL_DATAOUTPUT));

		// addEvent runs last, so the button group is attached only after all nine columns are
		// registered.
		addEvent();
	}

	private void addEvent() {
		
		// The group and each of its three buttons are receive-only. A click fires the matching
		// SHRED_LDEV message (SET, CANCEL or EDIT) from that button model, and the buttons are
		// stored under KEY_SET, KEY_CANCEL and KEY_EDIT.
		SJctrSimpleDataModel set_group = new SJctrSimpleDataModel() {

			{
				setReceiveOnly();

				SJctrButtonDataModel set = new SJctrButtonDataModel() {
					{
						setReceiveOnly();
						addItemSelectListener(new SJctrItemSelectListener() {

							@Override
							public void selectChanged(
									SJctrItemSelectEvent<?> event) {
								fireMessageEvent(SJctrShredLDEVDC.SHRED_LDEV.SET);
							}
						});
					}

				};
				addDataModel(KEY_SET, set);

				SJctrButtonDataModel set1 = new SJctrButtonDataModel() {
					{
						setReceiveOnly();
						addItemSelectListener(new SJctrItemSelectListener() {

							@Override
							public void selectChanged(
									SJctrItemSelectEvent<?> event) {
								fireMessageEvent(SJctrShredLDEVDC.SHRED_LDEV.CANCEL);
							}
						});
					}

				};
				addDataModel(KEY_CANCEL, set1);
				SJctrButtonDataModel edit = new SJctrButtonDataModel() {
					{
						setReceiveOnly();
						addItemSelectListener(new SJctrItemSelectListener() {

							@Override
							public void selectChanged(
									SJctrItemSelectEvent<?> event) {
								fireMessageEvent(SJctrShredLDEVDC.SHRED_LDEV.EDIT);
							}
						});
					}

				};
				addDataModel(KEY_EDIT, edit);
			}

			// Appends the shred data controller's direct requests to the group's own. The cast
			// assumes the owning data controller is an SJctrShredLDEVDC and throws
			// ClassCastException otherwise.
			@Override
			public List<SJctrGetDirectWrapper> createModelDirect() {
				List<SJctrGetDirectWrapper> directList = super.createModelDirect();

				SJctrShredLDEVDC dc = (SJctrShredLDEVDC) getDataController();
				List<SJctrGetDirectWrapper> dcDirectList = dc.createModelDirect();
				directList.addAll(dcDirectList);
				return directList;
			}
		};

		// Registered under the literal key COM_BUTTON_GROUP, which has no constant among the keys
		// above.
		addDataModel("COM_BUTTON_GROUP", set_group);

	}
	
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// The models argument is not read; super receives an empty map, and the rows come from the
		// cached confirm data below.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		SJctrShredLDEVConfirmData confirmData;
		List<?> confirmDataList = null;

		confirmDataList = getDataController().getProxy().getCache(
				SJctrShredLDEVConfirmData.class);
		
		// With no cached confirm data only a log entry is written; otherwise only the first entry
		// is used.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
		} else {
			confirmData = (SJctrShredLDEVConfirmData) confirmDataList.get(0);
			
			// Each list is applied under its own kind class and skipped when null, so the LUSE
			// info can be set without the detail list and the reverse.
			if (confirmData.getAllLdevDetailList() != null) {
				setBasicData(SJmoGetLdevDetail.class, confirmData.getAllLdevDetailList());
			}
			if (confirmData.getLdevLuseList() != null) {
				setBasicData(SJmoGetLdevLuseInfo.class, confirmData.getLdevLuseList());
			}
		}
	}
	
	/**
	 * 確認データが保持しているLDEV詳細リストを返す。
	 * 
	 * @param cls
	 * @return LDEV詳細リスト（確認データがない場合は空リスト）
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// Reads the proxy cache on every call rather than keeping the confirm data, and the cls
		// argument has no effect on which list is returned.
		List<?> confirmDataList = null;
		confirmDataList = getDataController().getProxy().getCache(
				SJctrShredLDEVConfirmData.class);
		if (confirmDataList != null && confirmDataList.size() != 0) {
//			LdevDetailListが返ってくる様にするために.
			SJctrShredLDEVConfirmData confirmData = (SJctrShredLDEVConfirmData) confirmDataList.get(0);
			return confirmData.getLdevDetailList();
		} else {
			getLogUty().putlog("getBasicDataList",
					"confirmDataList not found", null, 30000);
			// A missing or empty cache gives a new empty list rather than null; the success branch
			// returns getLdevDetailList as it is.
			return new ArrayList<Object>();
		}
	}
}
