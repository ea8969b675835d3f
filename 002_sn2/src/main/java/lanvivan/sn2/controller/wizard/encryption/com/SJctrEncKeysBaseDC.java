/*
 * Base wizard controller for encryption key operations. checkEncryptionKeys sorts the full key
 * list in place, then hands each selected key to the subclass's checkEncryptionKey along with an
 * accepted list and an error list to fill. If any errors are collected, it throws an exception
 * that carries an error table dialog. The other helpers build message dialogs from a fixed
 * function and module ID, with either one button or OK and Cancel buttons.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

/**
 * 暗号鍵操作画面の基底クラスです.
 */
public abstract class SJctrEncKeysBaseDC extends SJctrWizardDataController implements SJctrEncryptionKeyDef {

	/**
	 * コンストラクタ
	 * @param dispId	画面ID
	 * @throws SJcException
	 */
	public SJctrEncKeysBaseDC(int dispId) throws SJcException {
		super(dispId);
	}

	/**
	 * 暗号化鍵のステータスがセットされているか確認する。
	 * @param selectedEncryptions				選択された暗号鍵リスト
	 * @param allEncryptions							コントローラが保持する全ての暗号鍵リスト
	 * @return	チェック済みの暗号鍵リスト
	 * @throws SJcException		ステータスがセットされていない鍵が含まれている場合に発生
	 */
	protected List<SJmoEncryptionKeyInfo> checkEncryptionKeys(List<?> selectedEncryptions, List<?> allEncryptions) {
		// 返却する暗号化鍵リスト
		List<SJmoEncryptionKeyInfo> retTargetList = new ArrayList<>();

		// エラーリストを作成
		List<SJctrErrorColumnData> errorList = new  ArrayList<>();

		// 全暗号鍵リストをソートする
		Collections.sort((List<SJmoEncryptionKeyInfo>)allEncryptions);

		// エラーチェック
		for(Object checkTarget : selectedEncryptions) {

			// Each selected element is cast to SJmoEncryptionKeyInfo, so a list holding any other
			// type fails here; the subclass receives the full list already sorted.
			checkEncryptionKey((SJmoEncryptionKeyInfo)checkTarget,
					allEncryptions, retTargetList, errorList);
		}

		// エラー発生時はエラーテーブルダイアログを表示、処理を中断
		if(!errorList.isEmpty()) {
			// Any error aborts the whole call: no keys are returned, even ones that passed. The
			// exception is thrown without a throws clause, so SJcException must be unchecked.
			SJcException ex = createErrorTableDialog(errorList);
			throw ex;
		}

		return retTargetList;
	}

	/**
	 * 暗号鍵情報のステータスをチェックする。
	 * @param checkTarget		暗号鍵情報
	 * @param allEncryptions	すべての暗号情報
	 * @param retTargetList		ステータスチェック済み暗号鍵情報
	 * @param errorList			エラーが発生した場合の暗号鍵情報
	 */
	abstract protected void checkEncryptionKey(SJmoEncryptionKeyInfo checkTarget,
			List<?> allEncryptions, List<SJmoEncryptionKeyInfo> retTargetList,
			List<SJctrErrorColumnData> errorList);

	/**
	 * エラーダイアログ生成
	 * @param  errorList		エラーリスト
	 * @return エラー
	 */
	protected SJcException createErrorTableDialog(List<SJctrErrorColumnData> errorList) {
		// 親コントローラ取得
		SJctrDataController parentDc = getWizardWindow().getParentDC();
		// 基準となるテーブルモデルを取得する
		SJctrTableDataModel baseTable =
				(SJctrTableDataModel)parentDc.getDataObjectModel("COM_TABLE");
		// エラーダイアログのインスタンスを取得
		SJctrRelatedDispDataObject related =
				getWizardWindow().createDialog(SJctrErrorDataController.class, null);
		// 親ウィンドウコントローラを取得
		SJctrUserController uc = getWizardWindow().getOwner();
		// The dialog's controller is looked up from the owner by the related object that
		// createDialog returned, so the dialog has to be created first.
		SJctrErrorDataController errorDc =
				(SJctrErrorDataController)uc.getDataController(related);

		// エラーテーブルとの関連付け
		errorDc.setParameter(baseTable, errorList);
		// The errors are bound to the parent's COM_TABLE model before a representative error is
		// chosen from them, with 5 passed as the second argument.
		SJctrError repError = errorDc.getRepresentativeError(errorList, 5);
		// 発生するエラーをセットする
		SJcException ex = repError.createException();
		// Attaching the dialog to the exception lets the code that catches it show the error
		// table.
		ex.setErrDisp(related);
		return ex;
	}

	/**
	 * サーバが動作していない場合の通知ダイアログを表示する。
	 * @param msgEvent	メッセージイベント
	 * @param dstModel	モデル
	 * @return			ダイアログ
	 */
	protected SJctrRelatedDispDataObject createServerDisabledMsgDialog(
			SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		// サーバ停止時は画面表示のみ
		return getMessageDataObject(105470);
	}

	/**
	 * 確認ダイアログを表示する
	 * @param errorDetail	メッセージID
	 * @param listener		OKボタン押下時のリスナー
	 * @return	ダイアログ
	 */
	protected SJctrRelatedDispDataObject createOkCancelMsgDialog(int errorDetail, SJctrItemSelectListener listener) {
		// 出力するダイアログを作成
		SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail);
		// ボタンの制御
		SJctrMessageDataController msgDC =
				(SJctrMessageDataController)getOwner().getDataController(related);

		// Only OK gets the listener; Cancel is added without one.
		msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL);

		return related;
	}

	/**
	 * メッセージ出力(単一ボタン)
	 * @param errorDetail エラー内容詳細
	 * @return	ダイアログ
	 */
	protected SJctrRelatedDispDataObject getMessageDataObject(int errorDetail) {
		// ログメッセージを作成
		String strFuncID =Integer.toString(101);
		// The function and module IDs are fixed, so dialogs built here differ only by message ID;
		// errorDetail becomes its decimal string, for example 105470 becomes "105470".
		String strModuleID =Integer.toString(22);
		String strMsgID =Integer.toString(errorDetail );
		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);

		SJctrRelatedDispDataObject related = createMsgDialog(msg);

		return related;
	}
}
