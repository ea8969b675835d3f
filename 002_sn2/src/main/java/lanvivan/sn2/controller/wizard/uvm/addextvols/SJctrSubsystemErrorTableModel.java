/*
 * Table model for a one-column table that lists subsystem names. makeModelDirect adds two fetch
 * requests to the inherited directList, one for subsystem information and one for subsystem
 * profile information, and neither request has a filter or a range. The rows themselves come from
 * the list handed in through setBasicDataList, which getBasicDataList returns whatever class is
 * asked for. initTable defines the single name column.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdSubsystemInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

/**
 * SubsystemError画面のSubsystemErrorテーブルデータモデルクラス
 * 
 *
 */
public class SJctrSubsystemErrorTableModel extends SJctrTableDataModel {
	
	/* ユーザーが制御するデータモデルFlag */
	public static final String KEY_SUBSYSTENAME = "COM_COL_SUBSYSTENAME";
		
	/* コントローラから単に渡されるデータ */
	private List<SJmoExdSubsystemInfo> tableKeyData = null;
	
	/**
     * 下位コネクターに対するリクエストを生成する<br>
     * 
     * Subsystem情報とSubsystem Profile情報を取得する
     * 
     */
	protected void makeModelDirect() {
		
		/* Subsystem情報の取得 */
		SJmoGetKind_IF kind = new SJmoGetExdSubsystemInfoMgr();
		// A null range with an empty filter list asks for every subsystem record, with no paging
		// and no search conditions.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		// Each request is wrapped and appended to the inherited directList, and the profile
		// request below is appended after this one.
		directList.add(new SJctrGetDirectWrapper(direct));
		
		/* Subsystem Profile情報の取得 */
		kind = new SJmoGetExdProfileInfoMgr();
        // New range and filter objects are created for the second request, so it shares no filter
        // list with the first.
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind,range,filterList);
        directList.add(new SJctrGetDirectWrapper(direct));
	}

    /**
     * フィルター作成<br>
     * 本クラスでは検索条件を設定しないため、空のフィルタリストを返却する。
     * @param kindClass Get種別クラス
     * @return フィルタリストオブジェクト
     */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// A new empty list is returned on every call, so no search term is added for either
		// request kind.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	/**
     * レンジ作成<br>
     * 本制御ではレンジオブジェクト不要のため、nullを返却する。
     * @param kindClass Get種別クラス
     * @return レンジオブジェクト(全量取得の場合、null)
     */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
	
	/**
     * テーブルキーデータ(このコントローラからロールダウンされる生成キーデータ)を取得する
     * @return List<SJmoExdSubsystemInfo> テーブルキーデータ
     */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Ignores cls and returns the stored list, which is null until setBasicDataList has been
		// called; the cast is unchecked.
		return (List<SJmoExdSubsystemInfo>)tableKeyData;
	}

	/**
     * テーブルキーデータ(このコントローラからロールダウンされる生成キーデータ)を設定する
     * @param tableKeyData テーブルキーデータ
     */
	public void setBasicDataList(List<SJmoExdSubsystemInfo> tableKeyData) {
		// Keeps the caller's list reference rather than a copy, so later changes the caller makes
		// to that list show up in the table rows.
		this.tableKeyData = tableKeyData;
	}
	
	/**
     * テーブルに表示するカラムを作成する<br>
     * このメソッドでテーブルに表示されるカラムが確定する。<br>
     * 本クラスでのカラム制御は以下の通りとする。<br>
	 * [カラム１]：Subsystemの名称<br>
     */
	@Override
	protected void initTable() {
		
		/* Subsystemの名称 */
		addColumn(new SJctrSubSystemNameColumnFromExdSubsystemInfo(KEY_SUBSYSTENAME));

	}
}
