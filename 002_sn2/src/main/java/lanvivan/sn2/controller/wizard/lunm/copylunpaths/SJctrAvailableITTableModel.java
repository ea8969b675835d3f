/*
 * Builds the Copy LUN Paths sub-wizard table of available iSCSI targets. Rows come from
 * getAvailableIscsiTableData on the wizard's data controller and are sorted with the host group
 * name comparator. initTable shows them in seven columns: port, target alias and ID, target name,
 * host mode, port attribute, port security and HTNum. The no-argument constructor adds a button
 * group with one detail button, whose selection fires the DETAIL_ISCSI_AVAILABLE message. The
 * filter is always empty and the range always null.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortHostGroupTableKey;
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
 * CopyLunPaths Sub wizard で使用します。<br>
 * 
 */
public class SJctrAvailableITTableModel extends SJctrTableDataModel {


	/** Port Name */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	/** iSCSI Target Alias, ID */
	public static final String KEY_COL_ISCSI_TARGET_ALIAS = "COM_COL_ISCSI_TARGET_ALIAS";
	/**  iSCSI Target Name */
	public static final String KEY_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
	/**  Host Mode */
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
	/** Port Attribute */
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";
	/**  Port Security */
	public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";
	/**  HTNum */
	public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
	/**
	 * 選択iSCSI Target
	 */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/**
	 * 選択iSCSI Target
	 */
	public static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * iSCSi Target Name Comparator.
	 */
	private static final SJctrHostGroupNameComparator itComp = new SJctrHostGroupNameComparator();

	/**
	 * コンストラクタ<br>
	 */
	public SJctrAvailableITTableModel() {
		// Paging is turned on here, and initDataModel runs only through this constructor, so the
		// boolean constructor alone leaves the table without its detail button group.
		this(true);
		initDataModel();
	}

	/**
	 * コンストラクタ<br>
	 *
	 * @param paging
	 *            ページング
	 */
	public SJctrAvailableITTableModel(boolean paging) {
		// Hands the paging flag to the base table model and does nothing more.
		super(paging);
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 *
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Assumes the data controller is a SJctrCopyLunPathsDC; any other type throws
		// ClassCastException. The cls argument is ignored, so every class gets the same iSCSI
		// target rows.
		SJctrCopyLunPathsDC dc = (SJctrCopyLunPathsDC) getDataController();
		ArrayList<Object> retList = dc.getAvailableIscsiTableData();
		// Sorts the returned list in place with the same name comparator the host group table
		// uses, so targets are listed in that comparator's order.
		Collections.sort(retList, itComp);
		return retList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms: a new empty list on every call.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is supplied, whatever kind class is passed.
		SJmoGetRange_IF ret = null;
		return ret;
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 * テーブルのカラム設定
	 */
	@Override
	protected void initTable() {
		// Port Name
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PTNAME));
		// iSCSI Target Alias, ID
		addColumn(new SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey(KEY_COL_ISCSI_TARGET_ALIAS));
		// iSCSI Target Name
		addColumn(new SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(KEY_COL_ISCSI_TARGET_NAME));
		// Host Mode
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));
		// Port Attribute
		addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_COL_PTATTR));
		// Port Security
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PTSECU));
		// HTNum
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));
	}

	private void initDataModel() {
		// Groups this table's buttons by key; only the detail button is added, under KEY_DETAIL.
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The listener is attached in the anonymous class's initializer, so it is in place before
		// the button joins the group.
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// Raises only the DETAIL_ISCSI_AVAILABLE message; the event itself is not
						// read.
						fireMessageEvent(SJctrCopyLunPathsDC.SELECT_HG_MSG.DETAIL_ISCSI_AVAILABLE);
					}
				});
			}

			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// The detail button contributes no data object and always returns null.
				return null;
			}
		};
		buttonGroup.addDataModel(KEY_DETAIL, detail);
		// The detail button is reached through KEY_BUTTON_GROUP and then KEY_DETAIL.
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}
}
