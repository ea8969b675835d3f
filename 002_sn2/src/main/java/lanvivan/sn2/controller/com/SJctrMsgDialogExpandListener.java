package lanvivan.sn2.controller.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;

/**
 * メッセージダイアログに対する確認後に、ウィザードを開始するＣＴＲ画面を制御する基底クラス<br>
 * メインＣＴＲ画面で動き出すウィザードを選択した場合、表示されるチェックメッセージボックスのＯＫボタン<br>
 * に対するイベントを制御する<br>
 *
 */
public class SJctrMsgDialogExpandListener implements SJctrCVSMacro {

	/**
	 * このＣＴＲ画面がどの機能のためのものかを識別するＣＴＲ通知ステータスを取得する認識用クラス
	 * 
	 *
	 */
	public static enum COMMON_NOTIFY_STATE implements SJctrNotifyState {
		/** 共通通知ステータス（ウィザードを開始しない）<br> */
		NOTMAKE_DEFAULT,
		/** 共通通知ステータス（パリティグループ作成ウィザードを開始する）<br> */
		MAKE_CREATEPG,
		/** 共通通知ステータス（パリティグループ削除ウィザードを開始する）<br> */
		MAKE_DELETEPG,
		/** 共通通知ステータス（暗号化パリティグループ編集ウィザードを開始する）<br> */
		MAKE_EDITENC,
		/** 共通通知ステータス（SDS 割り当てウィザードを開始する）<br> */
		MAKE_ASSIGNSDS,
		/** 共通通知ステータス（SDS フォーマット・アンフォーマットウィザードを開始する）<br> */
		MAKE_FORMATPG,
		/** 共通通知ステータス（論理デバイス作成ウィザードを開始する）<br> */
		MAKE_CREATELDEV,
		/** 共通通知ステータス（論理デバイス閉塞ウィザードを開始する）<br> */
		MAKE_BLOCKLDEV,
		/** 共通通知ステータス（論理デバイス回復ウィザードを開始する）<br> */
		MAKE_RESTORELDEV,
		/** 共通通知ステータス（論理デバイスフォーマットウィザードを開始する）<br> */
		MAKE_FORMATLDEV,
		/** 共通通知ステータス（論理デバイスシュレッダウィザードを開始する）<br> */
		MAKE_SHREDLDEV,
		/** 共通通知ステータス（論理デバイス Verify 実行ウィザードを開始する）<br> */
		MAKE_VERIFYLDEV,
		/** 共通通知ステータス（論理デバイス強制回復ウィザードを開始する）<br> */
		MAKE_FORCERESTORELDEV;
	}

	/** メンテナンス中、処理実行することを表すメッセージ ID */
	public static final int MAINTE_ALERT_MESS = 205422;

	/**
	 * チェックメッセージ OK ボタンの動作を制御する<br>
	 * 表示しているＣＴＲ画面によって動き出すウィザードを分けるため、表示しているＣＴＲ画面が<br>
	 * どの機能のためのものかをクラスフィールドにＣＴＲ通知ステータスを設定して<br>
	 * 動き出すウィザードを識別する<br>
	 * @return 共通ＣＴＲ通知ステータス
	 */
	public COMMON_NOTIFY_STATE getNotifyState() {
		// デフォルトの通知ステータスを返却して処理を終了する
		return COMMON_NOTIFY_STATE.NOTMAKE_DEFAULT;
	}

	/**
	 * チェックメッセージの ID を作成する<br>
	 * 表示しているＣＴＲ画面によって動き出すウィザードを分けるため、表示しているＣＴＲ画面が<br>
	 * どの機能のためのものかを引数で渡されたＣＴＲ画面通知ステータスに従ってメッセージを識別する
	 * @return チェックメッセージ
	 */
	public SJcMessage makeMessageData() {
		// ファンクションコードの設定
		String mdl = String.valueOf(30);
		// モジュールコードの設定
		String ctrl = String.valueOf(22);
		// メッセージ ID の設定
		String msg = String.valueOf(MAINTE_ALERT_MESS);
		// メッセージを作成して返却する
		return new SJcMessage(mdl, ctrl, msg);
	}

	////////////////////////////////////////////////////////////
	// ＣＴＲ画面のオンラインバリデーション成立状態から処理する場合はこの２つ //
	////////////////////////////////////////////////////////////
	// オンラインバリデーションが成立しているＣＴＲ画面でのみ使用すること！！！ //
	////////////////////////////////////////////////////////////
	/**
	 * アクションコマンドイベントで処理される場合の処理を制御する<br>
	 * @param event ＣＴＲ選択イベント
	 */
	public void doSelectChanged(SJctrItemSelectEvent<?> event) {
		// デフォルトパラメータを渡して処理する
		doSelectChanged(event, null);
	}

	/**
	 * アクションコマンドイベントで処理される場合の処理を制御する<br>
	 * @param event ＣＴＲ選択イベント
	 * @param param ＣＴＲ情報
	 */
	public void doSelectChanged(final SJctrItemSelectEvent<?> event, final ArrayList<Object> param) {
		// サブシステムフォーマット中は処理実行を認めない（RMI エラーとなる）
		// シミュレーションスタータスを取得する
		boolean simStatusFlg = SJctrCVSUtility.checkSubSystemStatus();
		// False shows a confirmation dialog whose text comes from makeMessageData, built from 30,
		// 22 and MAINTE_ALERT_MESS. In that case doEvent runs only when OK is pressed, and Cancel
		// gets no listener, so nothing is fired. True runs doEvent at once. With a null param,
		// doEvent fires getNotifyState, which returns NOTMAKE_DEFAULT unless overridden. Otherwise
		// it fires MAKE_WIZARD with the param.
		if(simStatusFlg == false) {
			// シミュレーション未実行状態の場合の処理
			// メッセージを作成する
			SJcMessage msg = makeMessageData();
			// ＣＴＲ画面のデータコントローラ取得 (NPE 回避 とデータコントローラ取得)
			SJctrDataController dc = event.getSource().getDataController();
			// The event source's data controller must not be null. Its owner looks up the dialog's
			// controller from relatedObj, and that controller must be an
			// SJctrMessageDataController. The event is kept in a final variable because the OK
			// listener runs after this method has returned.
			SJctrUserController uc = event.getSource().getDataController().getOwner();
			// アラートダイアログを表示する
			SJctrRelatedDispDataObject relatedObj = dc.createMsgDialog(msg);
			// メッセージダイアログデータコントローラの取得
			SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(relatedObj);
			// イベントのリテンション
			final SJctrItemSelectEvent<?> retentionEvent = event;
			// ＯＫ ボタンが押された場合の処理移譲のリスナーを作成後、設定する
			msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener(){
				/**
				 * ＯＫボタンを選択し処理中に発生した選択変更イベントの処理を制御する<br>
				 * @param dialogEvent メッセージ用ダイアログで発生した選択変更イベント
				 */
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> dialogEvent) {
					// 拡張クラスでは各画面オリジナルの処理を実行したいので、処理を移譲する（第１引数は不要）
					doEvent(retentionEvent, param);
				}
			});
			// キャンセルボタンの設定を行う
			msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
			// ダイアログの表示を指定する
			dc.addUpdateDisp(relatedObj);
		} else {
			// 各画面オリジナルの処理を実行する
			doEvent(event, param);
		}
	}

	/**
	 * チェックメッセージングダイアログの OK ボタンの動作を制御する<br>
	 * 表示しているＣＴＲ画面が動き出すウィザードを制御する場合のフロー制御を実行する<br>
	 * コンボボックスで記憶装置モデルを選択して動き出すウィザードではこのメソッドは実行されない<br>
	 * のでオーバーライドして利用をする必要はない<br>
	 * @param event ＣＴＲ選択イベント
	 * @param param ＣＴＲ情報
	 */
	private void doEvent(SJctrItemSelectEvent<?> event, ArrayList<Object> param) {
		// 初期化が引数で渡された初期値かの判定を行う
		if(param != null) {
			// サブ画面の初期化処理が終了している場合の処理
			// フロー制御イベントを発生させる
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		} else {
			// サブ画面の初期化処理が未終了（コンボボックスで新規構築を選択した状態）の場合の処理
			// 共通フロー制御イベントを発生させる
			event.getSource().fireMessageEvent(getNotifyState());
		}
	}

}
