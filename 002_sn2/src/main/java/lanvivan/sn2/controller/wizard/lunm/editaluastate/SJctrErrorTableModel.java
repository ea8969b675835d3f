/*
 * Table model for the error list of the access-state wizard, showing a port name column and a host
 * group name column. Its rows are the port and host group keys handed to the constructor, and the
 * same list is returned for every class asked for. makeModelDirect queues two requests, port
 * detail and then port host-group info, each with no range and an empty filter. The range and
 * filter hooks likewise return no range and an empty list.
 */
package lanvivan.sn2.controller.wizard.lunm.editaluastate;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;

/*
 * 「設定後アクセス状態・エラー一覧」テーブルモデルクラス
 */
public class SJctrErrorTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PT_NAME = "COM_COL_PT_NAME";
	public static final String KEY_COL_HG_NAME = "COM_COL_HG_NAME";

	// 選択ポート情報
	private List<SJctrPortHostGroupTableKey> tableKeyData = null;

	/*
	 * コンストラクタ
	 */
	public SJctrErrorTableModel(List<SJctrPortHostGroupTableKey> tableKeyData) {
		// The list is kept by reference, so the caller's later changes to it show up in the table.
		this.tableKeyData = tableKeyData;
	}

	/**
	 * テーブル情報を設定する
	 *
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME));
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(KEY_COL_HG_NAME));
	}

	/**
	 * 基本データリストを取得する.
	 * 
	 * @return 基本データリスト
	 *
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is not consulted; every caller gets the same key list, which is null
		// if the constructor was given null.
		List<?> ret = tableKeyData;
		return ret;
	}

	/**
	 * 情報取得要求クラスリストを生成する.
	 *
	 */
	@Override
	protected void makeModelDirect() {

		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		// A null range asks for all records, as the existing comment says.
		SJmoGetRange_IF range = null; // 全件
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// The second request reuses the local variables but builds a new filter list and a new
		// request object, so the two queued requests share no state.
		kind = new SJmoGetPortHostGroupInfo();
		range = null; // 全件
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

	}

	/**
	 * モデル範囲指定クラスを設定する.
	 * 
	 * @param kindClass 範囲指定子を設定する情報取得要求クラス
	 * @return 範囲指定クラスのリスト
	 *
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is applied for any kind class, matching the unrestricted requests built in
		// makeModelDirect.
		return null;
	}

	/**
	 * モデル絞込み指定クラスを設定する.
	 * 
	 * @param kindClass 絞込み条件を設定する情報取得要求クラス
	 * @return 絞込み条件クラスのリスト
	 *
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list is returned on each call, so callers may add to it without touching
		// other requests.
		java.util.ArrayList<SJmoSearchTerm_IF> retList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
}
