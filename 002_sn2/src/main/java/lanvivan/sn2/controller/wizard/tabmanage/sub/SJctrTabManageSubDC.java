package lanvivan.sn2.controller.wizard.tabmanage.sub;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;

/**
 * メインウィンドウのタブクラスの実装親クラスです。
 */
public abstract class SJctrTabManageSubDC {
	/** 機能ID */
	private static final int FUNC_ID = 0x07;
	/** モジュールID */
	private static final int MODURE_ID = 0x16;
	/** エラーID */
	private static final int ERROR_ID = 0x29CC;

	private SJctrTabManageDataController managerDC;

	/**
	 * インスタンスを生成します。
	 *
	 * @param managerDC
	 *            タブ実装先クラスを入力します。
	 * @throws SJcException
	 *             DCが無い場合は例外が発生します。
	 */
	protected SJctrTabManageSubDC(SJctrTabManageDataController managerDC) throws SJcException {
		// A null manager fails at construction, so every delegating method below can call
		// managerDC without a null check.
		if (managerDC == null) {
			SJctrError err = new SJctrError(FUNC_ID, MODURE_ID, ERROR_ID);
			SJcException exp = err.createException();
			throw exp;
		}

		this.managerDC = managerDC;

		// initListener runs after managerDC is set, so overrides may register listeners through
		// the manager, but subclass fields are not yet initialised here.
		initListener();
	}

	/**
	 * 処理を追加するマネージャークラスを取得します。
	 *
	 * @return マネージャークラス
	 */
	public final SJctrTabManageDataController getManagerDC() {
		return managerDC;
	}

	/**
	 * このクラスが所持するタブの名前を返します。
	 *
	 * @return このクラスのタブ名
	 */
	public abstract String getTabName();

	/**
	 * 処理用データモデル一覧を取得します。
	 *
	 * @return データモデル一覧
	 */
	public abstract Map<String, SJctrDataObjectModel<?>> getDataObjects();

	/**
	 * リスナーを設定します。
	 */
	protected abstract void initListener();

	/**
	 * 制約条件チェック処理の開始を処理します。
	 *
	 * @return 整合性エラーが無い場合(処理続行可能状態の場合) は true を返します。
	 */
	public abstract boolean checkStartData();

	/**
	 * 制約条件チェック処理の途中処理を行います。
	 *
	 * @return 整合性エラーが無い場合(処理続行可能状態の場合) は true を返します。
	 */
	public abstract boolean checkConstructData();

	/**
	 * 制約条件チェック処理の終了処理を行います。
	 *
	 * @return 整合性エラーが無い場合(処理続行可能状態の場合) は true を返します。
	 */
	public abstract boolean checkEndData();

	/**
	 * 共通データを作成します。
	 *
	 * @param data
	 *            共通データ
	 */
	public abstract void createInheritedData(SJctrMultiInheritedData data);

	/**
	 * 出現ダイアログ処理終了時の処理です。
	 *
	 * @param msg
	 *            イベントデータ
	 * @param dstModel
	 *            イベント発行先のモデル
	 */
	public void doActionDialogClosed(SJctrMessageEvent msg, SJctrDataObjectModel<?> dstModel) {
		// オーバーライドで処理を行う
	}

	/**
	 * メッセージイベント処理終了時の処理です。
	 *
	 * @param msg
	 *            イベントデータ
	 * @param dstModel
	 *            イベント発行先のモデル
	 */
	public void doActionMessageClosed(SJctrMessageEvent msg, SJctrDataObjectModel<?> dstModel) {
		// オーバーライドで処理を行う
	}

	/**
	 * 画面内の保持しているデータオブジェクトモデルを取得します。
	 *
	 * @param componentId
	 *            コンポーネントID
	 * @return データオブジェクトモデル
	 */
	public SJctrDataObjectModel<? extends SJctrDataObject> getDataObjectModel(String componentId) {
		// This and the following methods only forward to the manager; tabs share its models,
		// cache, dialogs and dirty state.
		return managerDC.getDataObjectModel(componentId);
	}

	/**
	 * メッセージリスナーを追加します。
	 *
	 * @param state
	 *            登録対象の通知状態
	 * @param listener
	 *            メッセージリスナー
	 */
	public void addMessageEventListener(SJctrNotifyState state, SJctrMessageEventListener listener) {
		managerDC.addMessageEventListener(state, listener);
	}

	/**
	 * キャッシュデータを取得します。
	 *
	 * @param key
	 *            データキー
	 * @return データ
	 */
	public List<?> getCache(Class<?> key) {
		return managerDC.getCache(key);
	}

	/**
	 * データをキャッシュに格納します。
	 *
	 * @param key
	 *            データキー
	 * @param list
	 *            格納データ
	 */
	public void putCache(Class<?> key, List<?> list) {
		// The cache belongs to the manager, so a key put by one tab is seen and may be overwritten
		// by other tabs.
		managerDC.putCache(key, list);
	}

	/**
	 * メッセージダイアログを作成します。
	 *
	 * @param msg
	 *            メッセージデータ
	 */
	public void createMsgDialog(SJcMessage msg) {
		managerDC.createMsgDialog(msg);
	}

	/**
	 * 出現ダイアログを生成します。
	 *
	 * @param dialogClass
	 *            DCクラス
	 * @param param
	 *            送信するパラメータ
	 * @return 関連する表示項目
	 */
	public SJctrRelatedDispDataObject createDialog(Class<? extends SJctrDialogDataController> dialogClass,
			Map<String, List<?>> param) {
		return managerDC.createDialog(dialogClass, param);
	}

	/**
	 * 表示項目更新を追加します。<br>
	 *
	 * @param related
	 *            更新する表示項目情報
	 */
	public void addUpdateDisp(SJctrRelatedDispDataObject related) {
		managerDC.addUpdateDisp(related);
	}

	/**
	 * コントローラを返します。
	 *
	 * @return コントローラ
	 */
	public SJctrUserController getOwner() {
		return managerDC.getOwner();
	}

	/**
	 * ファイルアップロードコントローラを生成します。
	 *
	 * @param upload
	 *            アップロードコントローラ
	 * @return 関連する表示項目
	 */
	public SJctrRelatedDispDataObject createFileUpload(SJctrFileUploadInterface upload) {
		return managerDC.createFileUpload(upload);
	}

	/**
	 * ファイルダウンロードコントローラを生成します。
	 *
	 * @param download
	 *            ファイルダウンロードコントローラ
	 * @return 関連する表示項目
	 */
	public SJctrRelatedDispDataObject createFileDownload(SJctrFileDownloadInterface download) {
		return managerDC.createFileDownload(download);
	}

	/**
	 * マネージャーをダーティ状態に設定します。
	 */
	public void setDirtyAll() {
		managerDC.setDirtyAll();
	}

}
