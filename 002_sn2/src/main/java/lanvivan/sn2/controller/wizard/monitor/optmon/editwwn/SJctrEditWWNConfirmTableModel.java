/*
 * Table model for the WWN edit confirmation page, showing rows from an in-memory list rather than
 * a server query. The data controller supplies the list through setBasicDataList, and
 * getBasicDataList returns it whatever class is requested. createModelFilter yields no filter
 * terms and createModelRange yields no range. initTable registers an HBA WWN column and a WWN
 * nickname column over SJctrMonitorPortWWNInfo rows.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editwwn;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.SJctrHBAWWNColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrWWNNameColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * HBA WWN編集確認画面表示用のテーブルセルモデル設定クラスです。<br>
 *
 */
public class SJctrEditWWNConfirmTableModel extends SJctrTableDataModel {

	/**
	 * HBA WWN表示カラムの文字列ID値です。
	 */
	protected static final String KEY_COL_HBA_WWN = "COM_COL_HBA_WWN";

	/**
	 * WWN NickName表示カラムの文字列ID値です。
	 */
	protected static final String KEY_COL_WWN_NAME = "COM_COL_WWN_NAME";

	/**
	 * 表示用データのリストです。
	 */
	protected List<? extends SJctrMonitorPortWWNInfo> basicDataList = new ArrayList<SJctrMonitorPortWWNInfo>();

	/**
	 * サーバー側でデータモデルのフィルタリング処理を実行する場合のフィルタリング条件を生成します。<br>
	 *
	 * @param forCls 取得対象のデータの型
	 * @return SJmoSearchTerm_IFを実装したオブジェクトのリスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> forCls) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		//フィルタなし
		return retList;
	}

	/**
	 * サーバー側でデータモデルのデータ取得処理を実行する場合の条件を生成します。<br>
	 * サーバ側での条件は生成しません。<br>
	 *
	 * @param forCls 取得対象のデータの型
	 * @return 常にnull
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> forCls) {
		return null;
	}

	/**
	 * 基本データのリストを返します。<br>
	 *
	 * @param forCls 取得対象のデータの型
	 * @return 基本データのリスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> forCls) {
		// forCls is ignored. The list starts empty and stays empty until setBasicDataList is
		// called.
		return basicDataList;
	}

	/**
	 * 基本データのリストをセットします。<br>
	 * データコントローラにて基本データのリストを生成後に呼び出されます。<br>
	 *
	 * @param basicDataList 基本データのリスト
	 */
	public void setBasicDataList(List<? extends SJctrMonitorPortWWNInfo> basicDataList) {
		// Only the reference is kept, so later changes the caller makes to the same list appear in
		// the table.
		this.basicDataList = basicDataList;
	}

	/**
	 * HBA WWN/WWNNick NameテーブルモデルのカラムオブジェクトをaddColumnによりカラムモデルに登録するメソッドです。<br>
	 * 表示テーブルのカラムIDはKEY_COL_HBA_WWN/KEY_COL_WWN_NAMEとします。<br>
	 */
	@Override
	protected void initTable() {
		this.addColumn(new SJctrHBAWWNColumnFromMonitorPortWWN(
				KEY_COL_HBA_WWN));
		this.addColumn(new SJctrWWNNameColumnFromMonitorPortWWN(
				KEY_COL_WWN_NAME));

		// The primary column is the HBA WWN column, and the primary class matches the element type
		// held by the list given to setBasicDataList.
		this.setPrimaryColumn(KEY_COL_HBA_WWN);
		this.setPrimaryClass(SJctrMonitorPortWWNInfo.class);
	}
}
