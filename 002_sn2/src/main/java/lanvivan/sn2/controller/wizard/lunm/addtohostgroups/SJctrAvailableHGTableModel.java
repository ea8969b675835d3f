/*
 * Supplies the table of host groups that can be picked on the add-to-host-groups screen. Rows come
 * from the SJctrAddtoHGDC data controller, are sorted by host group name, and are shown through
 * seven port and host group columns. A button group holding a Detail button is attached as a
 * sub-model, and clicking that button raises the DETAIL_AVAILABLE message. The boolean constructor
 * is shared with subclasses, which pass false and attach their own Detail button.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * mlunm addtohostgroups画面で最初に表示されるTableModelオブジェクト
 *
 */
public class SJctrAvailableHGTableModel extends SJctrTableDataModel {
	/** ポート番号カラム */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	/** ホストグループカラム */
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
	/** ホストモードカラム */
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
	/** ポート属性カラム */
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";
	/** ポートセキュリティカラム */
	public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";
	/** HOST＃カラム */
	public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
	/** ボタングループモデル */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/** [Detail] ボタンモデル */
	public static final String KEY_DETAIL = "COM_DETAIL";
	/** T10PI Modeカラム */
	public static final String KEY_COL_T10PIMODE = "COM_COL_T10PIMODE";

	// ポートホストグループをホストグループ名でソートするComparatorオブジェクト
	private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();

	/**
	 * コンストラクタ
	 */
	public SJctrAvailableHGTableModel() {
		// Paging is on for this table, and the button group is built only after the superclass
		// constructor has finished, as Java requires for the this(...) call.
		this(true);
		initDataModel();
	}

	/**
	 * コンストラクタ 
	 * ※このコンストラクタは継承されたクラスから使用される。
	 * @param paging ページング機能を使用する場合はtrue
	 */
	public SJctrAvailableHGTableModel(boolean paging) {
		// Subclasses reach this constructor with false and then run their own private
		// initDataModel, so this class's Detail button is added only through the no-argument
		// constructor.
		super(paging);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cast requires the attached data controller to be an SJctrAddtoHGDC, and any other
		// controller throws ClassCastException. The cls argument is ignored, so every data kind
		// gets the same list.
		SJctrAddtoHGDC dc = (SJctrAddtoHGDC) getDataController();
		ArrayList<Object> retList = dc.getAvailableTableData();
		// Collections.sort reorders the list returned by getAvailableTableData in place, using the
		// shared static name comparator. Because the sort is stable, rows with equal host group
		// names keep the controller's order.
		Collections.sort(retList, hgComp);
		return retList;
	}
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// 本クラスでは呼ばれないフィルタ生成。
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// 本クラスでは呼ばれないレンジ生成。
		SJmoGetRange_IF ret = null;
		return ret;
	}
	
	@Override
	protected void initTable() {
		// Subclasses inherit this method unchanged, so the selected and confirm host group tables
		// show these same seven columns keyed by the same constants.
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(KEY_COL_HGNAME));
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));
		addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_COL_PTATTR));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PTSECU));
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));
		addColumn(new SJctrT10PiModeColumnFromPortHostGroupTableKey(KEY_COL_T10PIMODE));
	}
	
	/**
	 * TableModel内に持つ 内部パーツとなるDataModelオブジェクトの生成
	 */
	private void initDataModel() {
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// This is a double-brace anonymous subclass: its instance initializer registers the
		// listener while the button model is being constructed.
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {{
			// [Detail] ボタンを押した際にMediatorクラスにメッセージを返す
			addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					fireMessageEvent(SJctrAddtoHGDC.SELECT_HG_MSG.DETAIL_AVAILABLE);
				}
			});
		}
		
		// The button supplies no data object for any input.
		@Override
		public Object getDataObject(SJctrDataObject inputObject) {
			return null;
		}};
		// The Detail button is nested in the group under KEY_DETAIL, and the group is registered
		// on the table under KEY_BUTTON_GROUP, so a lookup needs both keys.
		buttonGroup.addDataModel(KEY_DETAIL, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}
}
