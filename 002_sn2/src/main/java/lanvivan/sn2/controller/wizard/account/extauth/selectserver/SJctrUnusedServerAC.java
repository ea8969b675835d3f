/*
 * Applies the unused-server setting: when the chosen type is the "nothing" type, it deletes the
 * external authentication configuration, writes an audit log and then reports a result code. The
 * sub-wizard supplies the confirm data through setApplyList and the audit helper through
 * setAdtLog. applyStart reads the first entry, acts on it and passes an SJctrError to
 * setApplyResult, which fills resultData for getResultData and sets the controller error. For any
 * other server type nothing is deleted, no audit entry is written and the result is RESULT_NORMAL.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * 外部認証サーバ選択(未使用サーバ設定)画面用 APIを実行するアクションコントローラです。<br />
 * 未使用とは以下を表す<br />
 * disabled<br />
 *
 * @see lanvivan.sn2.controller.com.SJctrApplyController
 */
public class SJctrUnusedServerAC extends SJctrApplyController {

	/**
     * 未使用サーバのデータ
     */
    List<SJctrUnusedServerConfirmData> mSetupDataList = new ArrayList<SJctrUnusedServerConfirmData>();

	/** APIの実行結果を返却用オブジェクト。実行完了通知(applyComplete())に使用する。 */
	List<SJctrError> resultData = null;

	/** resultData 正常 */
	static final int RESULT_NORMAL = 0;

	/** 設定対象のデータ(SJctrUnusedServerConfirmData)が予期しない状態の場合のエラーコード */
	static final int RESULT_UNEXPECTED_DATA = 107001;

	/** API実行結果が異常の場合 */
	static final int RESULT_APPLY_FAILD = 107024;

	/**
	 * AuditLogクラスのインスタンス
     */
    SJctrSetupServerUnuesdAuditLog unusedAdtLog = null;

    /**
	 *  登録処理のデータリストを設定する。
	 *
	 * @param setupDataList 登録処理のデータリスト
	 */
	public void setApplyList(List<SJctrUnusedServerConfirmData> setupDataList) {
		// Keeps the caller's list as given, without copying it.
		mSetupDataList = setupDataList;
	}

	@Override
	public ArrayList<?> getSetList() {
		// リストのサイズ
		int applySize = mSetupDataList.size();
		// Each call returns a new list holding the same entries, so callers can change it without
		// touching mSetupDataList.
		ArrayList<SJctrUnusedServerConfirmData> applyList = new ArrayList<SJctrUnusedServerConfirmData>(applySize);

		applyList.addAll(mSetupDataList);

		return applyList;
	}

	/**
	 * AuditLog用のクラスを設定します。
	 *
	 * @param adtLog 監査ログ出力のインスタンスです。
	 */
	public void setAdtLog(SJctrSetupServerUnuesdAuditLog adtLog) {
		// Must be set before applyStart runs for the nothing type, because that path calls
		// createElemCon on this field.
		unusedAdtLog = adtLog;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// エラーコード記入用の変数
		int errfunc = 2;
		// The same function and module numbers are used again in setApplyResult, so both errors
		// carry the same pair.
		int errmodule = 22;
		int errcode = RESULT_NORMAL;
		Object resultObject = null;

		// 設定対象のデータを取得する
		ArrayList<?> setList = getSetList();

		// Only the first entry is applied; the list is expected to hold the single entry the
		// sub-wizard built.
		SJctrUnusedServerConfirmData confirmData = (SJctrUnusedServerConfirmData)setList.get(0);
		SJctrExtAuthServerInfo data = confirmData.getServerInfo();

		// エラーコードを所持する
		SJctrError result = new SJctrError(errfunc, errmodule, errcode);

		// 外部認証サーバの設定を行う(全サーバdisabledの場合)
		String type = data.getServerType();
		// For any other type this whole block is skipped and errcode stays RESULT_NORMAL.
		if (SJctrExtAuthServerUtility.isNothingServer(type) == true) {

			// AuditLoggerのインスタンスを変数に格納
			SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();

			// 設定ファイルを削除する
			try {
				SJbaseExternalFile config = new SJbaseExternalFile();
				SJcLogUty.getLogger().info("SJctrUnusedServerAC", "SJctrUnusedServerAC", "applyStart", "deleteConfig Apply start.");

				// 外部認証サーバの設定を削除する
				config.deleteConfiguration();

			} catch (Exception e) {
				SJcLogUty.getLogger().info("SJctrUnusedServerAC", "SJctrUnusedServerAC", "applyStart", "deleteConfig Apply failed.");

				// FileNotFoundExceptionの場合はSuccessとする
				Throwable ex = e.getCause();
				// The cause is tested, not the caught exception. A FileNotFoundException cause
				// keeps RESULT_NORMAL, while an exception with no cause or any other cause sets
				// RESULT_APPLY_FAILD.
				if (!(ex instanceof FileNotFoundException)) {
					// エラーコードを変える
					errcode = RESULT_APPLY_FAILD;
				}
			}

			SJcLogUty.getLogger().info("SJctrUnusedServerAC", "SJctrUnusedServerAC","applyStart", "deleteConfig Apply end. result=" + errcode);
			// result now carries the delete outcome that the audit message below is created from.
			result.setError(errcode);

			SJcLogUty.getLogger().info("SJctrUnusedServerAC", "SJctrUnusedServerAC","applyStart", "AuditLog Output start.");

			SJcAuditLogElementContainerInterface adtLogCont_IF = unusedAdtLog.createElemCon();

			// 他の属性を設定する
			// AuditLog基本部　完了したタスク(UXワークフロータスクタイトル)
			adtLogCont_IF.setTaskName(this.getTaskName());

			// AuditLog基本部　操作結果
			String adtResult = "Success";
			SJcMessage adtMessage = null;
			// Example: a failed delete with errcode 107024 records "Error" plus the message from
			// result, while a success records "Success" and a null error code.
			if (errcode != RESULT_NORMAL) {
				adtResult = "Error";
				adtMessage = result.createException().getMsg();
			}
			adtLogCont_IF.setOperationResult(adtResult);

			// AuditLog基本部　操作エラーコード
			adtLogCont_IF.setOperationErrorCode(adtMessage);

			// 機能ごとに追加するログは監査ログ出力部へ設定してあるのでここでは不要。

			// 監査ログを出力する
			adtLogger.putLog(adtLogCont_IF);

			SJcLogUty.getLogger().info("SJctrUnusedServerAC", "SJctrUnusedServerAC","applyStart", "AuditLog Output end.");

		}

		// Reached for every type, so setApplyResult always receives a non-null SJctrError from
		// here.
		resultObject = result;
		setApplyResult(resultObject);
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// エラーコード
		int errfunc = 2;
		int errmodule = 22;
		int errcode = RESULT_NORMAL;

		// A null or non-SJctrError argument gives RESULT_UNEXPECTED_DATA and leaves resultData as
		// it was, which is null unless it was set earlier.
		if (resultObject == null) {
			errcode = RESULT_UNEXPECTED_DATA;
		} else if (resultObject instanceof SJctrError) {
			// resultObjectを結果出力処理へ設定
			SJctrError error = (SJctrError)resultObject;

			// レスポンス生成処理
			resultData = new ArrayList<SJctrError>(1);

			// Wraps the code in an SJctrUnusedServerApplyResult, so getResultData returns a
			// one-entry list with the applied code.
			SJctrUnusedServerApplyResult applyResult = new SJctrUnusedServerApplyResult(errfunc, errmodule, error.getError());
			resultData.add(applyResult);

			errcode = error.getError();
		} else {
			errcode = RESULT_UNEXPECTED_DATA;
		}

		SJctrError result = new SJctrError(errfunc, errmodule, errcode);

		// The controller error mirrors the code stored in resultData, or RESULT_UNEXPECTED_DATA.
		setError(result);

	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * 結果データ内容を保持するフラグ<br />
	 * 	true の場合、 resultData に内容が格納されていること
	 */
	public boolean hasApplyResult() {
		// Always true, including when setApplyResult left resultData null.
		return true;
	}

	/**
	 * 処理の待ち時間
	 */
	public int getLeadTime() {
		int leadTime = 120;
		return leadTime;
	}

}
