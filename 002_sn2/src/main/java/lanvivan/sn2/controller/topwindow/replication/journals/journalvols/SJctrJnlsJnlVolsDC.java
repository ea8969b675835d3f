/*
 * Builds the data controller for the journal volume screen. The constructor passes a fixed screen
 * number to the journal-selection base class, then registers three data models under string keys:
 * the journal summary, the volume table and the action menu. Other code can fetch each model by
 * its key.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journalvols;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlSummaryModel;

/**
 * UR ジャーナル ジャーナルボリューム画面のＤＣオブジェクト
 */
public class SJctrJnlsJnlVolsDC extends SJctrJnlInfoSelectDC {
	private static final int DISP_ID = 13572;

	// DataModel 情報のキー
	// DataModelのマップキーは、"COM_SUMMARY"のように、各画面で管理番号割り振って決定すること。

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
	public SJctrJnlsJnlVolsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * DataModel インスタンスの生成とDCへの登録
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrJournalsJnlSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrJnlsJnlVolsTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrJnlsJnlVolsActionMenuModel());
	}

}
