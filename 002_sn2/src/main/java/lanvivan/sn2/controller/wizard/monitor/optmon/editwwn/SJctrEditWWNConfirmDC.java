/*
 * Data controller for the confirmation page of the WWN edit wizard. The constructor registers one
 * table with paging off. checkStartData rejects a cache that does not hold a confirm data object.
 * checkConstructData fills the table with the new WWN, and getConfirmData hands the cached list
 * back under its class name.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editwwn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;

/**
 * WWN編集データコントローラです。<br>
 * テーブル表示を行うための設定を行います。<br>
 */
public class SJctrEditWWNConfirmDC extends SJctrConfirmDataController {

	/**
	 * 編集dataIDです。
	 */
	private static final int DISP_ID = 17827967;

	/**
	 * WWNテーブルキーです。
	 */
	private static final String KEY_TABLE_EDIT_WWN = "COM_TABLE_EDIT_WWN";

	/**
	 * コンストラクタです。<br>
	 * データモデルを初期化します。<br>
	 * @throws SJcException 初期化に失敗した場合
	 */
	public SJctrEditWWNConfirmDC() throws SJcException {
		// DISP_ID goes to the superclass before initDataModel registers the table under
		// KEY_TABLE_EDIT_WWN, the key checkConstructData later uses to fetch it.
		super(DISP_ID);

		// データモデル定義
		initDataModel();
	}

	/**
	 * データモデルを構築します。(テーブル構成やソート条件の設定)<br>
	 */
	private void initDataModel() {

		// WWN name更新結果テーブル
		SJctrEditWWNConfirmTableModel confirmTable = new SJctrEditWWNConfirmTableModel();

		// ページング：無効
		confirmTable.setPaging(false);

		// テーブル追加
		this.addDataObjectModel(KEY_TABLE_EDIT_WWN, confirmTable);

	}

	/**
	 * 前画面からの設定(ウィザードのデータの初期化)を検証し、必要なものが含まれていない場合はSJcExceptionをスローします。<br>
	 * ウィザードコントローラより呼び出されます。<br>
	 * startDataImport実行後に呼び出されます。<br>
	 * @return true 有効なデータ<br>
	 */
	@Override
	public boolean checkStartData() {

		// 戻り値の初期化
		boolean ret = true;

		// キャッシュデータ取得
		SJctrEditWWNConfirmData confirmData = null;
		// Three cases throw the same error (51, 22, 107005): a null list, an empty list, and a
		// null first element. Only element 0 is checked; further elements are ignored.
		List<?> confirmDataList = this.getCache(SJctrEditWWNConfirmData.class);

		// キャッシュデータがnullの場合
		if (confirmDataList == null) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		// キャッシュデータの要素がない場合
		if (confirmDataList.size() == 0) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		// 最初のリストを取得
		confirmData = (SJctrEditWWNConfirmData) confirmDataList.get(0);

		// リストの中身が存在しない/null場合
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");

			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		// ret is never changed, so the method either returns true or throws.
		return ret;
	}

	/**
	 * 画面生成に必要な情報をデータモデルから収集します
	 *
	 * @return 常にtrue
	 */
	@Override
	public boolean checkConstructData() {

		// キャッシュからコンテナを取得する。
		SJctrEditWWNConfirmData confirmData = (SJctrEditWWNConfirmData) this.getProxy().getCache(
				SJctrEditWWNConfirmData.class).get(0);

		// 表示データの作成
		List<SJctrMonitorPortWWNInfo> confirmInfo = new ArrayList<SJctrMonitorPortWWNInfo>();
		// Only the new WWN is added, so the table shows exactly one row. The element is read from
		// the proxy cache at index 0 with no null or size check here.
		confirmInfo.add(confirmData.getNewWwn());

		// 結果表示テーブルにセットします。
		SJctrEditWWNConfirmTableModel confirmTable = (SJctrEditWWNConfirmTableModel) this
				.getDataObjectModel(KEY_TABLE_EDIT_WWN);

		confirmTable.setBasicDataList(confirmInfo);

		return true;
	}

	/**
	 * 確認データを返します。
	 *
	 * @return 確認データのクラス名をキーとしたキャッシュデータのマップ
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {

		// 戻り値のインスタンスを生成する。
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		List<?> confirmDataList = this.getCache(SJctrEditWWNConfirmData.class);
		// The cached list is stored as returned, null included, under the fully qualified class
		// name of SJctrEditWWNConfirmData.
		retMap.put(SJctrEditWWNConfirmData.class.getName(), confirmDataList);

		return retMap;
	}
}
