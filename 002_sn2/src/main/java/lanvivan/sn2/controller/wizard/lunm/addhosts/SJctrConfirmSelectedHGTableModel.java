/*
 * Supplies the host-group rows of a confirmation table, working entirely from one
 * SJctrAddHostsConfirmData object read from the proxy cache under "SJctrAddHostsConfirmData".
 * getBasicDataList returns that object's target port/host-group list sorted by host group name.
 * setModelData drops the models it is handed and registers the confirm data's port detail, port
 * host-group and port attribute lists as basic data under SJctrAddHostsDC keys. Both methods need
 * the cache entry to exist and to hold the confirm data as its first element. initTable defines
 * seven columns and a detail button that fires CONFIRM_MSG.DETAIL.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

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

/**
 * LU追加候補のホストが含まれるHostGroupよりもさらに詳しい情報を表示するための、
 * TableDataModel
 */
public class SJctrConfirmSelectedHGTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";
	public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";
	public static final String KEY_COL_HOSTMODEE = "COM_COL_HOSTMODE";
	public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_DETAIL = "COM_DETAIL";
	/**
	 * One comparator instance shared by every table model of this class, used only to order rows
	 * by host group name.
	 */
	private static final SJctrHostGroupNameComparator hgComp 
		= new SJctrHostGroupNameComparator();

	/**
	 * 非同期通信はしないので、ModelDataはマージしません。
	 * (自分のクラスのModelDataは、コントローラのMapにnewしておきます。)
	 */
	public SJctrConfirmSelectedHGTableModel() {
		// False is passed so model data is not merged; setModelData below also replaces whatever
		// it is given.
		super(false);
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 * @param 基本となるモデルのクラス
	 * @return リストデータ
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// Only element 0 is used; a null entry or an empty list makes this throw instead of
		// showing an empty table.
		List<?> confirmDataList = getDataController().getProxy().getCache("SJctrAddHostsConfirmData");
		SJctrAddHostsConfirmData confirmData 
			= (SJctrAddHostsConfirmData)confirmDataList.get(0);

		List<SJctrPortHostGroupTableKey> addPortHgList 
			= confirmData.getTargetPortHgList();

		//ホストグループ名の昇順にソートする
		Collections.sort(addPortHgList, hgComp);

		// The list taken from the confirm data is sorted and returned as is; this method makes no
		// copy, unlike SJctrConfirmSelectedHostTableModel.
		return addPortHgList;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 * @param kindClass 基本となるモデルクラス
	 * @return 検索条件リスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// Empty search terms here and a null range below: rows come only from the cached confirm
		// data.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF> ();
		
		return retList;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 * @param kindClass 基本となるモデルクラス
	 * @return 範囲条件
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		
		SJmoGetRange_IF ret = null;
		
		return ret;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {

		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(KEY_COL_HGNAME));
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODEE));
		addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey(KEY_COL_PTATTR));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PTSECU));
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));

		// The T10 PI column is keyed by a literal instead of a constant of this class.
		addColumn(new SJctrT10PiModeColumnFromPortHostGroupTableKey("COM_COL_T10PI_MODE"));

		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// Same anonymous-subclass pattern as the add-hosts button: receive-only, and each
		// selection change fires the DETAIL confirmation message.
		SJctrButtonDataModel detail = new SJctrButtonDataModel(){
			{
				setReceiveOnly();
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						fireMessageEvent(SJctrAddHostsConfirmDC.CONFIRM_MSG.DETAIL);
					}
				});
			}
		};
		buttonGroup.addDataModel(KEY_DETAIL, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The superclass gets an empty map instead of the models, so fetched data is discarded and
		// only the lists set below serve as model data.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		// Reads the same cache entry as getBasicDataList and has the same requirement that element
		// 0 be the confirm data.
		List<?> confirmDataList = getDataController().getProxy().getCache("SJctrAddHostsConfirmData");
		SJctrAddHostsConfirmData confirmData 
			= (SJctrAddHostsConfirmData)confirmDataList.get(0);

		//モデルデータをセットする
		setBasicData(SJctrAddHostsDC.KEY_CLASS_MPORTDETL, confirmData.getPortDetailList());
		// Three lists are registered under their SJctrAddHostsDC keys; the confirm-host table
		// registers only the port host-group list.
		setBasicData(SJctrAddHostsDC.KEY_CLASS_MPORTHG, confirmData.getPortHgList());
		setBasicData(SJctrAddHostsDC.KEY_CLASS_MPORTATTR, confirmData.getPortAttributeList());

	}

}
