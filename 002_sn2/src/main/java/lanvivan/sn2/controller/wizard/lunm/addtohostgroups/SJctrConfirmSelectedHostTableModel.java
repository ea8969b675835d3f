/*
 * Shows the hosts chosen for the add-to-host-groups confirm step as a non-paged table with WWN and
 * host name columns. Both getBasicDataList and setModelData read the first SJctrAddtoHGConfirmData
 * entry from the data controller's proxy cache and take its WWN list, so the table has no rows
 * until that entry is cached.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromWwn;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromWwn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * mlunm addtohostgroups確認画面で選択済みホストを表示するTableModelオブジェクト
 *
 */
public class SJctrConfirmSelectedHostTableModel extends SJctrTableDataModel {
	/** HOST名カラム */
	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";
	/** HOST WWNカラム */
	public static final String KEY_COL_HTWWN = "COM_COL_HTWWN";
	/**
	 * コンストラクタ
	 */
	public SJctrConfirmSelectedHostTableModel() {
		// Passing false disables paging, as the confirm host group table also does.
		super(false);
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		
		// The empty default means a missing cache, an empty cache or a null WWN list gives zero
		// rows.
		List<SJmoWwn> retList = new ArrayList<SJmoWwn>(0);
		
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrAddtoHGConfirmData.class);
		if((confirmDataList != null) && (confirmDataList.size() != 0)) {
			// Only the first cached entry counts.
			SJctrAddtoHGConfirmData confirmData = (SJctrAddtoHGConfirmData) confirmDataList.get(0);
			List<SJmoWwn> wwnList = confirmData.getWwnList();
			if(wwnList != null) {
				// A non-null WWN list is used directly, so the sort below reorders the cached list
				// in place. The compile-time bound of Collections.sort guarantees that SJmoWwn is
				// Comparable.
				retList = wwnList;
			}
		}
		// WWNオブジェクトは自然順序でソート。
		Collections.sort(retList);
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
		// The WWN column is added before the host name column.
		addColumn(new SJctrHostWwnColumnFromWwn(KEY_COL_HTWWN));
		addColumn(new SJctrHostNameColumnFromWwn(KEY_COL_HTNAME));
	}
	
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// 基底処理には空のマップを渡し、確認データから直接設定する。
		Map<SJctrGetDirectWrapper, List<?>> map
				= new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The base pass receives an empty map, and the rows are then set under the SJmoWwn kind
		// from the confirm entry.
		super.setModelData(map);
		
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrAddtoHGConfirmData.class);
		if((confirmDataList == null) || (confirmDataList.size() == 0)) {
			// Missing confirm data is only logged, so the table keeps what the empty base pass
			// produced.
			getLogUty().putlog("setModelData", "confirmData not found");
		} else {
			SJctrAddtoHGConfirmData confirmData = (SJctrAddtoHGConfirmData) confirmDataList.get(0);
			setBasicData(SJmoWwn.class, confirmData.getWwnList());
		}
	}
}
