/*
 * Table model for the confirm step of releasing host reservations. Its rows and lookup data come
 * from the first SJctrRelHostReserveConfirmData in the controller's cache rather than from a fresh
 * fetch. getBasicDataList returns that entry's target port-LUN keys. setModelData discards
 * whatever was fetched and loads the confirm data's key, port, LDEV, nickname and host-reserve
 * lists as basic data, from which the six columns are filled.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPathNumColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.com.SJctrGetHostReserve;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.com.SJctrRsvStatusColumnFromPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

public class SJctrConfirmTableModel extends SJctrTableDataModel {

	/** カラムID ポート名 */
	public static final String KEY_COL_PTNAME	= "COM_COL_PTNAME";
	/** カラムID LUN */
	public static final String KEY_COL_LUNID	= "COM_COL_LUNID";
	/** カラムID LDEVID */
	public static final String KEY_COL_LDEVID	= "COM_COL_LDEVID";
	/** カラムID LDEV名 */
	public static final String KEY_COL_LDEVNAME	= "COM_COL_LDEVNAME";
	/** カラムID パス数*/
	public static final String KEY_COL_LUNNUM	= "COM_COL_LUNNUM";
	/** カラムID 予約ステータス */
	public static final String KEY_COL_HTRSVST	= "COM_COL_HTRSVST";
	/** ボタングループ*/
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/** 予約解除 */
	public static final String KEY_RSTHTRSV = "COM_RSTHTRSV";

	public SJctrConfirmTableModel() {
		super(false);
	}

	/**
	 * No search terms and, in createModelRange below, no range are given for any kind.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		SJmoGetRange_IF ret = null;

		return ret;
	}

	@Override
	public List<?> getBasicDataList(Class<?> clase) {

		// Starts as an empty list, so a missing or empty cache entry or a null target list yields
		// an empty table instead of null.
		List<?> retList = new ArrayList<SJctrPortLunTableKey>(0);

		List<?> confirmDataList
				= getDataController().getProxy().getCache(SJctrRelHostReserveConfirmData.class);

		if (confirmDataList != null &&
			confirmDataList.size() != 0) {
			// Only the first cached confirm-data entry is read; any others are ignored.
			SJctrRelHostReserveConfirmData confirmData
					= (SJctrRelHostReserveConfirmData)confirmDataList.get(0);
			List<SJctrPortLunTableKey> portLunTableKeyList = confirmData.getTargetPortLunList();
			if (portLunTableKeyList != null) {
				retList = portLunTableKeyList;
			}
		}

		return retList;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// 取得結果は使わず、確認データから表示データを設定する
		Map<SJctrGetDirectWrapper, List<?>> map
				= new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The base class is given an empty map, so none of the fetched models reach the table. The
		// displayed data is then set from the confirm data below.
		super.setModelData(map);

		List<?> confirmDataList
				= getDataController().getProxy().getCache(SJctrRelHostReserveConfirmData.class);

		if (confirmDataList != null &&
			confirmDataList.size() != 0) {
			SJctrRelHostReserveConfirmData confirmData
					= (SJctrRelHostReserveConfirmData)confirmDataList.get(0);
			// Each list is registered under the class its columns look up. The target keys form
			// the rows, alongside the port detail, LDEV detail, LDEV nickname and host-reserve
			// lists.
			setBasicData(
					SJctrPortLunTableKey.class,
						confirmData.getTargetPortLunList());
			setBasicData(
					SJmoGetPortDetail.class,
						confirmData.getPortDetailList());
			setBasicData(
					SJmoGetLdevDetail.class,
						confirmData.getLdevDetailList());
			setBasicData(
					SJmoGetLdevNicknameInfo.class,
						confirmData.getLdevNickInfoList());
			setBasicData(
					SJctrGetHostReserve.class,
						confirmData.getHostReservedList());
		} else {
			//確認データが見つかりません。
			getLogUty().putlog("setModelData", "confirmData not found");
		}
	}

	/**
	 * テーブルの構成を定義します。
	 */
	@Override
	protected void initTable() {

		// The same six columns as the reserved-LUN list, without the VSS group and with no primary
		// column set.
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
		addColumn(new SJctrPathNumColumnFromPortLunTableKey(KEY_COL_LUNNUM));
		addColumn(new SJctrRsvStatusColumnFromPortLunTableKey(KEY_COL_HTRSVST));
	}
}
