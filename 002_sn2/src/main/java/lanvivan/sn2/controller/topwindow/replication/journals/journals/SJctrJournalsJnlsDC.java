/*
 * Creates the controller for the journal list screen. The constructor passes its screen ID to the
 * base controller, then registers the summary, table and action menu models under the three public
 * keys.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJournalsJnlsSummaryModel;

/**
 * ジャーナル一覧(Journalsタブ)画面のＤＣオブジェクト。<br>
 * サマリー、テーブル、アクションメニューのモデルを固定のキーで持ちます。
 */
public class SJctrJournalsJnlsDC extends SJctrDataController {

	/** 画面ID */
	private static final int DISP_ID = 13569;

	/** サマリーのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** テーブルのキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** アクションメニュー用表示情報のキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrJournalsJnlsDC() throws SJcException {
		super(DISP_ID);
		// Models are registered right after the base constructor, so all three exist as soon as
		// the controller does.
		initDataModel();
	}

	/**
	 * DataModel インスタンスの生成とDCへの登録
	 */
	private void initDataModel() {
		// This summary model comes from the parent journals package, not from this one.
		addDataObjectModel(KEY_SUMMARY, new SJctrJournalsJnlsSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrJournalsJnlsTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrJournalsJnlsActionMenuModel());
	}
}
