/*
 * Table model for the delete-HG confirmation dialog, fed from the single SJctrDelHGConfirmData
 * object in the data controller's proxy cache. getBasicDataList returns that object's port/HG
 * table key list, sorted by host group name, or an empty list when the cache has nothing.
 * setModelData ignores the map it receives and loads the key, port detail and port attribute lists
 * from the same cached object. A Detail button in the button group fires the DETAIL message
 * handled by SJctrDelHGConfirmDC. The filter and range hooks supply no search terms and a null
 * range.
 */
package lanvivan.sn2.controller.wizard.lunm.delhg;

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
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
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

/**
 * <p>タイトル: ConfirmDialogのTableモデルクラス</p>
 * <p>詳細説明: ConfirmDialogのTableモデルクラスです。</p>
 */
@SuppressWarnings("serial")
public class SJctrConfirmTableModel extends SJctrTableDataModel{

	/** テーブルキー */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";
	public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";
	public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	
	/** Detailボタンキー */
	public static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * One comparator instance is shared by every instance of this model for sorting the rows.
	 */
	private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();	

	public SJctrConfirmTableModel(){
		super(false);
		// Builds the button group holding the Detail button.
		initDataModel();
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<?> getBasicDataList(Class<?> cls) {

		// This empty default is returned when the cache holds no confirmation data or its key list
		// is null; the cls argument is not consulted.
		List<?> confirmList = new ArrayList<SJctrPortHostGroupTableKey>(0);

		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrDelHGConfirmData.class);
		// Only the first cached SJctrDelHGConfirmData is used.
		if (confirmDataList != null && confirmDataList.size() != 0){
			SJctrDelHGConfirmData confirmData = (SJctrDelHGConfirmData)confirmDataList.get(0);
			List<SJctrPortHostGroupTableKey> portHGList = confirmData.getPortHGTblKeyList();
			if (portHGList != null){
				// The cached list itself is returned, not a copy.
				confirmList = (List<SJctrPortHostGroupTableKey>)portHGList;
			}
		}
		// Because the list is not copied, the sort reorders the list held by the cached
		// confirmation object, and later readers of getPortHGTblKeyList see the sorted order.
		Collections.sort((List<SJctrPortHostGroupTableKey>)confirmList, hgComp);
		return confirmList;
	}

	protected java.util.List<lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass ){

			// Returns an empty list rather than null, meaning no search terms.
			List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

			return retList;
	}
	
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){

		SJmoGetRange_IF ret = null;

		return ret;
	}

	/**
	 * {@inheritDoc}
	 * <p>テーブルの列を登録する。
	 */
	@Override
	protected void initTable() {
		// Columns appear in the order they are added here.
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(KEY_COL_HGNAME));
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));
		addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_COL_PTATTR));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PTSECU));
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));
	}

	/**
	 * DataModelを生成して、このModelに登録する.
	 */
	private void initDataModel(){
		
		// Detailボタン
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// Anonymous button subclass: its instance initializer registers the listener, and
		// getDataObject is overridden to return null for any input.
		SJctrButtonDataModel detail = new SJctrButtonDataModel(){
							{
								addItemSelectListener(new SJctrItemSelectListener() {
									public void selectChanged(SJctrItemSelectEvent<?> event) {
										// SJctrDelHGConfirmDC turns DETAIL into an HG property
										// dialog for the single selected row.
										fireMessageEvent(SJctrDelHGConfirmDC.SELECT_HG_MSG.DETAIL);
										return;
									}
								});
							}
							public Object getDataObject(
									SJctrDataObject inputObject) {
								return null;
							}
		};

		buttonGroup.addDataModel(KEY_DETAIL, detail);
		// The button group is registered under KEY_BUTTON_GROUP, so the Detail button is reached
		// through that group.
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}

	/*
	 * メモリーに取得済みのデータをModelにセットする.
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		// The supplied models map is ignored: the parent receives an empty map, and the three
		// lists are then set directly from the cached confirmation data.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrDelHGConfirmData.class);
		// When the cache is empty, a log line is written and no basic data is set for the three
		// types.
		if(confirmDataList != null && confirmDataList.size() != 0){
			SJctrDelHGConfirmData confirmData = (SJctrDelHGConfirmData)confirmDataList.get(0);
			// Each list is registered under the data class of the rows it holds.
			setBasicData(SJctrPortHostGroupTableKey.class, confirmData.getPortHGTblKeyList());
			setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
			setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeList());
		}else {
			getLogUty().putlog("setModelData", "confirmData not found");
		}
	}
}
