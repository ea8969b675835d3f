/*
 * Supplies the host rows of the confirmation step from the SJctrAddHostsConfirmData cached under
 * "SJctrAddHostsConfirmData". getBasicDataList returns that object's add-hosts entries in sorted
 * order. setModelData discards the models passed in and registers only the confirm data's port
 * host-group list. Two columns, WWN and host name, are shown, and both data methods need the cache
 * entry to exist with the confirm data as its first element.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * LU追加候補のホストを表示するためのTableDataModel
 */
public class SJctrConfirmSelectedHostTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";
	public static final String KEY_COL_HTWWN = "COM_COL_HTWWN";

	public SJctrConfirmSelectedHostTableModel() {
		// False disables merging of model data, matching setModelData, which ignores its argument.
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

		// Only element 0 is read; a null entry or an empty list throws.
		List<?> confirmDataList = getDataController().getProxy().getCache("SJctrAddHostsConfirmData");
		SJctrAddHostsConfirmData confirmData 
			= (SJctrAddHostsConfirmData)confirmDataList.get(0);

		List<SJctrAddHostsTableKey> addHostsList 
			= confirmData.getAddHostsInfo();
		// The rows are copied into a new list before the natural-order sort, so this sort reorders
		// only the copy and leaves the order of the confirm data's own list as it was.
		List<SJctrAddHostsTableKey> retList = new ArrayList<SJctrAddHostsTableKey>(addHostsList);
		Collections.sort(retList);

		return retList;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 * @param kindClass 基本となるモデルクラス
	 * @return 検索条件リスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// No search terms here and no range below; rows come only from the confirm data.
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

		//Model or TableKeyからの取得
		addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HTWWN));
		// Only WWN and host-name columns, a subset of the five columns offered while hosts are
		// chosen.
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HTNAME));

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The incoming models are replaced by an empty map, so only the list registered below
		// serves as model data.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		// Uses the same cache entry, and the same element-0 requirement, as getBasicDataList.
		List<?> confirmDataList = getDataController().getProxy().getCache("SJctrAddHostsConfirmData");
		SJctrAddHostsConfirmData confirmData 
			= (SJctrAddHostsConfirmData)confirmDataList.get(0);

		//1. モデルデータをセットする。
		//   LUMでは、PortHostGroupWwnだけ必要。
		setBasicData(SJctrAddHostsDC.KEY_CLASS_MPORTHG, confirmData.getPortHgList());

	}

}
