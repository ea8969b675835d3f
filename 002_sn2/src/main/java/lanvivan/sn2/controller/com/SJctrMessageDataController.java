/*
 * Builds a message dialog. Callers choose footer buttons, set a message and optionally an error
 * table, and makeDataModel then creates the footer and wires every chosen button to close the
 * dialog. The constructor registers a simple model under COM_ERROR, which setMessage fills later.
 * The table setters register an error table model under COM_TABLE and, when a title or key list is
 * given, a settings model under COM_TABLE_SETTING. The cache methods, initCache and rollback are
 * overridden to do nothing.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel.Button;

/** メッセージ表示処理用クラス。<p>
 *  メッセージは基本的に利用側より直接渡される。
 *  管理情報をsetterで渡すことでテーブルを表示する。<br>
 *  {@link #getCache} および {@link #putCache} は利用不可。
 */
public class SJctrMessageDataController extends SJctrDialogDataController {

	/** フッター標準ボタン：閉じる */
	public static final Button MD_CLOSE = Button.CLOSE;
	/** フッター標準ボタン：OK */
	public static final Button MD_OK = Button.OK;
	/** フッター標準ボタン：キャンセル */
	public static final Button MD_CANCEL = Button.CANCEL;
	/** フッター標準ボタン：はい */
	public static final Button MD_YES = Button.YES;
	/** フッター標準ボタン：いいえ */
	public static final Button MD_NO = Button.NO;
	/** フッター選択モード リスト */
	private static final Set<Button> MD_SET =
			Collections.unmodifiableSet(EnumSet.of(
					MD_CLOSE, MD_OK, MD_CANCEL, MD_YES, MD_NO ));

	/** エラーメッセージキー名 */
	private static final String KEY_ERROR = "COM_ERROR";
	/** メッセージキー名 */
	private static final String KEY_MSG = "COM_MSG";

	/** ダイアログID */
	private static final int DISP_ID = 50331665;

	/**
	 * Maps each chosen footer button to its optional extra listener. EnumMap iterates in the
	 * enum's declaration order, and adding the same button again replaces its listener.
	 */
	private final EnumMap<Button, SJctrItemSelectListener> useButton =
			new EnumMap<Button, SJctrItemSelectListener>(Button.class);

	/** エラーカラムデータのデフォルトComparator */
	public static final SJctrErrorColumnDataComparator DEFAULT_COMPARATOR =
									new SJctrErrorColumnDataComparator();

	/** テーブルキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** テーブル設定キー */
	public static final String KEY_TABLE_SETTING = "COM_TABLE_SETTING";
	/** テーブルタイトルキー */
	public static final String KEY_TABLE_TITLE = "COM_TABLE_TITLE";
	/** テーブル強制右寄せ対象定義リストキー */
	public static final String KEY_TABLE_ALIGN_RIGHT_COLUMN = "COM_TABLE_ALIGN_RIGHT_COLUMN";

	/** コンストラクタ */
	public SJctrMessageDataController() throws SJcException {
		super(DISP_ID);

		// Registered at construction so that setMessage finds the COM_ERROR model whenever it is
		// called.
		initModel();
	}

	@Override
	public void initCache() {
		// 何もしない
	}

	/** ボタン状態追加。<p>
	 *  フッターボタンを追加する。
	 *
	 * @param btn フッター標準ボタン
	 */
	public void addButton(Button btn){
		addButton(btn, null);
	}

	/** ボタン状態追加。<p>
	 *  フッターボタンを、動作設定を指定して追加する。
	 *
	 * @param btn フッター標準ボタン
	 * @param listener 動作設定
	 */
	public void addButton(Button btn, SJctrItemSelectListener listener){
		// Buttons outside MD_SET are ignored without notice. A null listener is stored as is and
		// means only the close action is attached.
		if (MD_SET.contains(btn))
			useButton.put(btn, listener);
	}

	@Override
	public void rollback(){
		// メッセージダイアログはロールバックしない
	}

	@Override
	public void makeDataModel(){

		// One shared listener added to every footer button, so pressing any button closes the
		// dialog.
		SJctrItemSelectListener closeListener = new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				doClose();
			}
		};

		// ボタン生成
		addDefaultButton();
		// addDefaultButton has to run before this line, because the footer model is built from the
		// key set of useButton as it stands now.
		SJctrFooterDataModel model = new SJctrFooterDataModel(useButton.keySet());
		addDataObjectModel("COM_FOOTER", model);

		super.makeDataModel();

		// ボタンモデルにイベントを設定する
		for (Map.Entry<Button, SJctrItemSelectListener> entry : useButton.entrySet()){
			Button buttonKey = entry.getKey();
			SJctrItemSelectListener listener = entry.getValue();

			SJctrButtonDataModel buttonModel = model.getFooterButtonObject(buttonKey);
			model.setRollBackCheck(buttonKey, false);
			addMessageEventListener(buttonKey.getMessage(), null);
			// The caller's listener, when present, is added before closeListener, so it is
			// registered ahead of the close action.
			if (listener != null)
				buttonModel.addItemSelectListener(listener);
			buttonModel.addItemSelectListener(closeListener);
		}
	}

	/** チェンジ通知先サービス追加。<p>
	 *  HeaderやFooterのチェンジ通知先を登録する。
	 *
	 * @param related 通知先
	 */
	public void addUpdateDispParent(SJctrRelatedDispDataObject related){
		addUpdateDisp(related);
	}

	/** メッセージを設定する。
	 *
	 * @param msg メッセージ
	 */
	protected void setMessage(SJcMessage msg){
		SJctrSimpleDataModel model = (SJctrSimpleDataModel) getDataObjectModel(KEY_ERROR);

		SJctrDataObject dataObject = model.getManageData();
		dataObject.setData(KEY_MSG, msg);
	}

	/** 一つもボタン定義を行っていない場合に最低限として設定するデフォルトボタンを設定する */
	private void addDefaultButton(){
		// Guarantees at least one button: with none chosen, OK is added without an extra listener.
		if (useButton.size() == 0)
			addButton(MD_OK);
	}

	/** モデルを設定する。 */
	private void initModel(){
		SJctrSimpleDataModel model = new SJctrSimpleDataModel();
		addDataObjectModel(KEY_ERROR, model);
	}

	/** キャッシュを取得する。<p>
	 *  このクラスでは利用しないので何もせず空リストを返す。
	 *
	 * @param key キー
	 * @return 常に空リストを返す
	 */
	@Override
	public List getCache(String key) {
		// Returns a new empty list on every call, so changes made by a caller reach nothing else.
		List ret = new ArrayList(0);
		return ret;
	}

	/** キャッシュを設定する。<p>
	 *  このクラスでは利用しないので何もしない。
	 *
	 * @param key キー
	 * @param list データ
	 */
	@Override
	public void putCache(String key, List<?> list){
		// 何もしない
	}

	/** テーブル表示内容をエラーカラムのみ設定する。<p>
	 *  エラーカラムデータはnullを許容する。
	 *
	 * @param args 引数1:テーブルモデル、引数2:エラーカラムデータ(nullの場合なし)、引数3:エラーデータのComparator
	 */
	public void setErrColumnOnlyTableParam(Object... args){
		// args[0] must be a non-null SJctrTableDataModel. A null first argument throws
		// NullPointerException, and an empty array fails with ArrayIndexOutOfBoundsException.
		SJctrTableDataModel table = null;
		table = (SJctrTableDataModel)args[0];
		if (table == null)
			throw new NullPointerException();

		List<SJctrErrorColumnData> errDataList = null;
		// The second and third arguments are optional, so passing only the table gives a null
		// error list and DEFAULT_COMPARATOR. An explicit null third argument is passed on as null
		// and is not replaced by the default.
		if (args.length > 1){
			errDataList = (List<SJctrErrorColumnData>)args[1];
		}

		Comparator<SJctrErrorColumnData> comp = DEFAULT_COMPARATOR;
		if (args.length > 2){
			comp = (Comparator<SJctrErrorColumnData>)args[2];
		}

		initDataModel(table, errDataList, comp);
	}

	private void initDataModel(SJctrTableDataModel table, List<SJctrErrorColumnData> list,
			Comparator<SJctrErrorColumnData> comp){
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Registers a new error table model under KEY_TABLE and then initializes it with the
		// source table, error list and comparator.
		addDataObjectModel(KEY_TABLE, errTable);

		errTable.initialize(table, list, comp);
	}

	/** テーブル表示内容をエラーカラムの他にテーブル設定情報を設定する。<p>
	 *  エラーカラムデータはnullを許容する。<br>
	 *  テーブル設定情報は、タイトルおよび強制右寄せカラム定義リストを設定する。<br>
	 *  どちらもnullを許容する。
	 *
	 * @param title テーブルタイトル(nullの場合なし)
	 * @param keyList 強制右寄せカラムキーリスト(nullの場合なし)
	 * @param args 引数1:テーブルモデル、引数2:エラーカラムデータ(nullの場合なし)、引数3:エラーデータのComparator
	 */
	public void setErrColumnTableParam(String title, List<String> keyList, Object... args){
		// Arguments are read exactly as in setErrColumnOnlyTableParam.
		SJctrTableDataModel table = null;
		table = (SJctrTableDataModel)args[0];
		if (table == null)
			throw new NullPointerException();

		List<SJctrErrorColumnData> errDataList = null;
		if (args.length > 1){
			errDataList = (List<SJctrErrorColumnData>)args[1];
		}

		Comparator<SJctrErrorColumnData> comp = DEFAULT_COMPARATOR;
		if (args.length > 2){
			comp = (Comparator<SJctrErrorColumnData>)args[2];
		}

		initDataModel(table, title, keyList, errDataList, comp);
	}

	private void initDataModel(SJctrTableDataModel table, String title, List<String> keyList,
			List<SJctrErrorColumnData> list, Comparator<SJctrErrorColumnData> comp){
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);

		errTable.initialize(table, list, comp);

		// The settings model is created only when a title or a key list is given. With both null
		// there is no KEY_TABLE_SETTING entry, and a single null value is simply not set.
		if (title != null || keyList != null){
			SJctrSimpleDataModel setting = new SJctrSimpleDataModel();
			SJctrDataObject	manage = setting.getManageData();
			addDataObjectModel(KEY_TABLE_SETTING, setting);

			if (title != null){
				manage.setData(KEY_TABLE_TITLE, title);
			}
			if (keyList != null){
				manage.setData(KEY_TABLE_ALIGN_RIGHT_COLUMN, keyList);
			}
		}
	}
}
