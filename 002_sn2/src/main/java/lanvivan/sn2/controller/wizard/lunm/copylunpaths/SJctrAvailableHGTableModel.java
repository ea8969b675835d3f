package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey;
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
 * CopyLunPathsで使用します。<br>
 * 
 */
public class SJctrAvailableHGTableModel extends SJctrTableDataModel {

	/** Port Name */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	/** Host Group Name */
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
	/** Host Mode */
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
	/** Port Attribute */
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";
	/** Port Security */
	public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";
	/** HTNum */
	public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
	/** ALUA state */
	public static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";
	/**
	 * 選択HostGroup
	 */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/**
	 * 選択HostGroup
	 */
	public static final String KEY_DETAIL = "COM_DETAIL";
	/**
	 * HostGroupNameComparator.
	 */
	private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();

	/**
	 * コンストラクタ<br>
	 */
	public SJctrAvailableHGTableModel() {
		// Only the no-argument constructor builds the detail button group; a model made with the
		// boolean constructor has no KEY_BUTTON_GROUP entry.
		this(true);
		initDataModel();
	}

	/**
	 * コンストラクタ<br>
	 *
	 * @param paging
	 *            ページング
	 */
	public SJctrAvailableHGTableModel(boolean paging) {
		super(paging);
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 *
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cast requires this model to be owned by a SJctrCopyLunPathsDC; any other data
		// controller throws ClassCastException here.
		SJctrCopyLunPathsDC dc = (SJctrCopyLunPathsDC) getDataController();
		ArrayList<Object> retList = dc
				.getAvailableTableData();
		// The list returned by the controller is sorted in place, so the controller's own copy is
		// reordered by host group name as well.
		Collections.sort(retList, hgComp);
		return retList;
	}

	/**
	 * No search terms are added, so the model fetches without any filter; rows come from
	 * getBasicDataList instead.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * A null range leaves the fetch range unset.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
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
		// Host Group Name
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(
				KEY_COL_HGNAME));
		// Host Mode
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));
		// Port Attribute
		addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(
				KEY_COL_PTATTR));
		// Port Security
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(
				KEY_COL_PTSECU));
		// HTNum
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));
		// ALUA state
		addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey(
				KEY_COL_ALUASTATE));
		// T10 Protection Mode
		addColumn(new SJctrT10PiModeColumnFromPortHostGroupTableKey("COM_COL_T10PI_MODE"));

	}
	
	
	
	/**
	 * Registers the detail button under KEY_BUTTON_GROUP/KEY_DETAIL; clicking it only raises the
	 * DETAIL_AVAILABLE message for the wizard to act on.
	 */
	private void initDataModel() {

		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// The event content is ignored; every selection change sends the same
						// message.
						fireMessageEvent(SJctrCopyLunPathsDC.SELECT_HG_MSG.DETAIL_AVAILABLE);

					}
				});
			}

			// The button carries no row data, so null is returned whatever the input.
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				return null;
			}

		};

		buttonGroup.addDataModel(KEY_DETAIL, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);

	}
	
	
	

}
