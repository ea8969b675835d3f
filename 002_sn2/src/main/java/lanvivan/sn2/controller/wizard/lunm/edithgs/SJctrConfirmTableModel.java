/*
 * Table model for the host-group edit confirmation screen, filled from the first
 * SJctrEditHGConfirmData entry cached under that class's simple name rather than from a fresh
 * query. initTable defines seven columns and a detail button whose selection posts the DETAIL
 * message that SJctrEditHGConfirmDC listens for. getBasicDataList supplies the sorted row keys,
 * and setModelData registers the cached port detail, port attribute and host group lists. Each of
 * these methods looks up the cache on its own; a null or empty cache yields no rows, or a log
 * entry.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;

/**
 * ポート一覧
 *
 *
 */
public class SJctrConfirmTableModel extends SJctrTableDataModel {

	/** portName */
	public static final String KEY_COL_PTNAME          = "COM_COL_PTNAME";
	/** hostGroupName */
	public static final String KEY_COL_HGNAME          = "COM_COL_HGNAME";
	/** hostmode */
	public static final String KEY_COL_HOSTMODE        = "COM_COL_HOSTMODE";
	/** portAttribute */
	public static final String KEY_COL_PTATTR          = "COM_COL_PTATTR";
	/** portSecuritySwitch */
	public static final String KEY_COL_PTSECU          = "COM_COL_PTSECU";
	/** hostNum */
	public static final String KEY_COL_HTNUM           = "COM_COL_HTNUM";
	/** ボタングループ */
	public static final String KEY_BUTTON_GROUP        = "COM_BUTTON_GROUP";
	/** 詳細ボタン */
	public static final String KEY_DETAIL  			   = "COM_DETAIL";
	/** T10PiMode */
	public static final String KEY_COL_T10PIMODE        = "COM_COL_T10PIMODE";

	/**
	 * ホストグループ名比較クラス
	 */
	private static final SJctrHostGroupNameComparator hgComp =
		new SJctrHostGroupNameComparator();

	public SJctrConfirmTableModel() {
		super(false);
	}



	/**
	 * No search terms are added for any kind class, so fetching is not narrowed here.
	 */
	@Override
	protected List<SJmoSearchTerm_IF>
	createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList =
			new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF
	createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// 全件表示
		return null;
	}


	/**
	 * テーブルを初期化します。
	 */
	@Override
	protected void initTable() {
		// Columns appear in the order they are added. The port security switch column is the only
		// one built from a port/LUN table key class; the rest come from port/host-group table key
		// classes.
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(
				KEY_COL_PTNAME));
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(
				KEY_COL_HGNAME));
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(
				KEY_COL_HOSTMODE));
		addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(
				KEY_COL_PTATTR));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PTSECU));
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(
				KEY_COL_HTNUM));
		addColumn(new SJctrT10PiModeColumnFromPortHostGroupTableKey(KEY_COL_T10PIMODE));

		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The anonymous subclass's instance initializer marks the button receive-only and attaches
		// the listener while the object is being built.
		SJctrButtonDataModel detail = new SJctrButtonDataModel(){
				{
			setReceiveOnly();
			addItemSelectListener(new SJctrItemSelectListener(){
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// Selection does nothing locally. It forwards DETAIL as a message, which
					// SJctrEditHGConfirmDC turns into the host group property dialog once it has
					// checked that exactly one row is selected.
					fireMessageEvent(SJctrEditHGConfirmDC.NOTIFY_EDIT_HG_CONFIRM.DETAIL);
				}
			});// 詳細
				}
		};
		buttonGroup.addDataModel(KEY_DETAIL, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}

	/**
	 * テーブルに表示するデータを取得します。
	 * テーブルに表示するデータをCacheから取得し戻す
	 *
	 * @param cls Cacheのデータクラス
	 * @return データ
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored: whatever kind is asked for, the rows are the
		// port/host-group keys of the first cached confirm data entry, and later entries are not
		// read.
		List<?> confirmDataList =
			getDataController().getProxy().getCache(SJctrEditHGConfirmData.class.getSimpleName());
		if (confirmDataList != null && confirmDataList.size() != 0) {
			SJctrEditHGConfirmData confirmData =
				(SJctrEditHGConfirmData)confirmDataList.get(0);

			List<SJctrPortHostGroupTableKey> retList = confirmData.getPortHGTableKey();
			// Sorts the list returned by getPortHGTableKey in place with the shared hgComp and
			// returns that same list, so rows are ordered by host group name.
			Collections.sort(retList, hgComp);
			return retList;
		}
		return new ArrayList<SJctrPortHostGroupTableKey>();
	}


	/**
	 * データモデルを設定します。
	 *
	 * @param models データ
	 */
	@Override
	protected void setModelData(
			Map<SJctrGetDirectWrapper, List<?>> models) {

		// The models argument is not used. The base class gets an empty map, and the three cached
		// lists are then registered one by one with setBasicData.
		Map<SJctrGetDirectWrapper, List<?>> map =
			new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		List<?> confirmDataList =
			getDataController().getProxy().getCache(SJctrEditHGConfirmData.class.getSimpleName());
		if (confirmDataList != null && confirmDataList.size() != 0) {
			SJctrEditHGConfirmData confirmData =
				(SJctrEditHGConfirmData)confirmDataList.get(0);

			setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
			setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeList());
			setBasicData(SJmoGetPortHostGroupInfo.class, confirmData.getPortHgList());
			return;
		}
		// Reached when the cache is null or empty; no basic data is set beyond the empty map
		// already passed to the base class.
		getLogUty().putlog("setModelData", "confirmData not found");
		return;
	}
}
