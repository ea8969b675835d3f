/*
 * Declares a table of selected hosts that always starts with no rows: getBasicDataList returns a
 * new empty list on each call, and no search terms or range are supplied. Its five columns are the
 * same column classes, under the same keys, as those of SJctrAvailableHostsTableModel, and it has
 * no button group.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrNewHostColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 選択されたHostsの一覧を表示するためのTableDataModel
 */
public class SJctrSelectedHostsTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";
	public static final String KEY_COL_HTWWN = "COM_COL_HTWWN";
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
	public static final String KEY_COL_HTNEW = "COM_COL_HTNEW";

	/**
	 * 非同期通信はしないので、ModelDataはマージしません。
	 * (自分のクラスのModelDataは、コントローラのMapにnewしておきます。)
	 */
	public SJctrSelectedHostsTableModel() {
		// False turns off merging of model data.
		super(false);
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 * @param 基本となるモデルのクラス
	 * @return リストデータ(常に空なので画面クリア状態)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		//常に空なので画面クリア状態。
		ArrayList<Object> retList = new ArrayList<Object>();
		// A fresh list is built on each call, so every reload leaves the table with no rows.
		return retList;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 * @param kindClass 基本となるモデルクラス
	 * @return 検索条件リスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// Empty search terms here and a null range below; no filter or range is supplied for any
		// kind class.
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
		addColumn(new SJctrPortNameColumnFromAddHostsTableKey(KEY_COL_PTNAME));
		// Column order and keys match SJctrAvailableHostsTableModel.initTable, minus its
		// add-new-host button.
		addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HTWWN));
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HTNAME));
		addColumn(new SJctrAssignedHGNameColumnFromPortHGWwnTableKey(KEY_COL_HGNAME));
		//新しい情報
		addColumn(new SJctrNewHostColumnFromAddHostsTableKey(KEY_COL_HTNEW));

	}

}
