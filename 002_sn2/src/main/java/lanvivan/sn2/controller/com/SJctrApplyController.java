/*
 * Base for one apply step against the device. Subclasses override getSetList, setApplyResult and
 * related hooks, and a task calls execute on a worker thread. execute runs applyStart, which sends
 * the set list through the supplier agent with the task's lock ID and turns the reply into an
 * SJctrError; any exception becomes the recorded error. The error field starts at ERR_PRE, which
 * execute, isApplied and isError read as not yet run. Async steps keep their progress below 100
 * after execute and are finished by monitorBackground, and abort sends the cancel list only when
 * the step allows it.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanResponse;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoModelMgr;

/**
 * 適用(装置への設定)を1件行うコントローラの基底クラス。<br>
 * ウィザードの確認画面で作られ、タスク({@link SJctrTask})に登録されてワーカースレッドで実行される。
 * <ul>
 * <li>{@link #getSetList()}で装置への設定要求を作り、{@link #applyStart(SJdsSupplierAgent)}で送る。</li>
 * <li>結果は{@link #setApplyResult(Object)}で解釈し、{@link #setError(SJctrError)}で記録する。</li>
 * <li>非同期の処理は{@link #isAsync()}をtrueにし、{@link #monitorBackground()}で完了を監視する。</li>
 * </ul>
 */
public class SJctrApplyController implements Serializable, SJctrProgress {

	private static final long serialVersionUID = 1L;

	/** 機能ID */
	private static final int FUNC = SJctrError.FUNC_SN2_CMN;

	/** モジュールID */
	private static final int MODULE = SJctrError.MODULE_CTR;

	/** エラー情報が読めない場合の機能ID */
	private static final int ERR_FUNC_SAN_IF = 33;

	/** エラー情報が読めない場合のモジュールID */
	private static final int ERR_MODULE_SAN_IF = 5;

	/** エラー情報が読めない(インターフェース内部エラー) */
	private static final int ERR_SAN_IF = 1049;

	/** ログのタイトル(クラス名) */
	protected String title = getClass().getSimpleName();

	/** 実行結果(未実行は-1) */
	private SJctrError error = new SJctrError(FUNC, MODULE, SJctrError.ERR_PRE);

	/** 所属するタスク */
	private SJctrTask task = null;

	/** 進捗(0～100) */
	private int progress = 0;

	/** 非同期(バックグラウンドで完了を監視する)か */
	protected boolean async = false;

	/** 適用結果を表示するか */
	private boolean dispApplyResult = true;

	/** 適用時刻 */
	private long applyTime = 0L;

	/**
	 * コンストラクタ。
	 */
	public SJctrApplyController() {
	}

	// =====================================================================
	// サブクラスが定義する処理
	// =====================================================================

	/**
	 * 装置への設定要求のリストを返す。
	 * @return 設定要求
	 */
	public ArrayList<?> getSetList() {
		// The default empty list makes applyStart record a normal result without contacting the
		// device.
		return new ArrayList<Object>(0);
	}

	/**
	 * 処理所要時間の見積もり(秒)を返す。
	 * @return 所要時間
	 */
	@Override
	public int getLeadTime() {
		return 1;
	}

	/**
	 * 適用を行う。設定要求を装置へ送り、結果を{@link #setApplyResult(Object)}へ渡す。
	 * @param supplier サプライヤーエージェント
	 */
	protected void applyStart(SJdsSupplierAgent supplier) {
		ArrayList<?> setList = getSetList();
		// A null or empty list means nothing to do and succeeds with ERR_NORMAL.
		if (setList == null || setList.isEmpty()) {
			SJctrLogUty.info(getClass().getSimpleName(), "applyStart", "no set data");
			setError(new SJctrError(FUNC, MODULE, SJctrError.ERR_NORMAL));
			return;
		}
		SJctrLogUty.info(getClass().getSimpleName(), "applyStart", "Apply Start!! size=" + setList.size());
		// Sent under the task's lock ID, or -1 when no task is attached; the returned object goes
		// straight to setApplyResult.
		Object resultObject = supplier.applyStart(getLockId(), setList);
		SJctrLogUty.info(getClass().getSimpleName(), "applyStart", "Apply End!!");
		setApplyResult(resultObject);
	}

	/**
	 * 適用結果を解釈する。既定では、SanResponseはエラー情報を見る、それ以外(戻り値の無い呼び出しの結果無しを含む)は正常とする。
	 * @param resultObject 適用結果
	 */
	protected void setApplyResult(Object resultObject) {
		if (resultObject instanceof SanResponse) {
			try {
				SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo((SanResponse) resultObject);
				// Only an overall error in the reply becomes the step's error; a reply without one
				// is recorded as normal.
				if (errorInfo.isOverAll()) {
					setError(errorInfo.createError());
				} else {
					setError(new SJctrError(FUNC, MODULE, SJctrError.ERR_NORMAL));
				}
			} catch (SanDataException e) {
				// エラー情報が読めない応答はインターフェース内部エラーとする
				SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "invalid ErrorInfo", e);
				setError(new SJctrError(ERR_FUNC_SAN_IF, ERR_MODULE_SAN_IF, ERR_SAN_IF));
			}
		} else {
			// Any result that is not a SanResponse, null included, is taken as success.
			setError(new SJctrError(FUNC, MODULE, SJctrError.ERR_NORMAL));
		}
	}

	/**
	 * 適用の詳細結果(個別のエラー)を返す。既定では無し。
	 * @return 詳細結果
	 */
	protected List<SJctrError> getResultData() {
		return null;
	}

	/**
	 * 適用の詳細結果(複数の表)を返す。既定では{@link #getResultData()}を1つの表にする。
	 * @return 詳細結果
	 */
	protected List<List<SJctrError>> getResultDataEx() {
		// A single detail list becomes a one-table list, and null stays null so callers see no
		// detail at all.
		List<SJctrError> data = getResultData();
		if (data == null) {
			return null;
		}
		List<List<SJctrError>> ret = new ArrayList<List<SJctrError>>(1);
		ret.add(data);
		return ret;
	}

	/**
	 * 詳細結果を持つか。
	 * @return 持つ場合true
	 */
	public boolean hasApplyResult() {
		// Only getResultData is checked, so a subclass that overrides just getResultDataEx reports
		// false here.
		return getResultData() != null;
	}

	/**
	 * 非同期処理の完了を監視する(バックグラウンドスレッドで呼ばれる)。既定では現在の結果を返す。
	 * @return 結果
	 */
	public SJctrError monitorBackground() {
		// The default returns at once the error recorded by execute, which fits steps that finish
		// synchronously.
		return getError();
	}

	/**
	 * 監視を停止する。既定では何もしない。
	 */
	public void stopMonitor() {
	}

	/**
	 * 実行中に中止できるか(中止要求で{@link #getAbortList()}の要求を装置へ送る)。既定では不可。
	 * @return 中止できる場合true
	 */
	public boolean isAbortable() {
		return false;
	}

	/**
	 * 中止要求の時に装置へ送る要求(処理の取り消し)のリストを返す。既定では無し。
	 * @return 取り消しの要求
	 */
	protected ArrayList<?> getAbortList() {
		return new ArrayList<Object>(0);
	}

	/**
	 * 実行中の処理を中止する(タスクの中止要求で呼ばれる)。中止できる場合は取り消しの要求を装置へ送る。
	 * @param supplier サプライヤーエージェント
	 */
	void abort(SJdsSupplierAgent supplier) {
		// Nothing is sent unless the step is abortable, a supplier is given and the cancel list is
		// non-empty.
		if (!isAbortable() || supplier == null) {
			return;
		}
		ArrayList<?> abortList = getAbortList();
		if (abortList == null || abortList.isEmpty()) {
			return;
		}
		SJctrLogUty.info(getClass().getSimpleName(), "abort", "Abort Start!! size=" + abortList.size());
		try {
			// A failed cancel request is only logged, and the outcome is still learned through
			// monitoring. A RuntimeException is not caught here.
			supplier.applyStart(getLockId(), abortList);
		} catch (SJcException e) {
			// 取り消しに失敗しても監視は続ける(処理の結果は監視で得る)
			SJctrLogUty.warn(getClass().getSimpleName(), "abort", "abort request failed", e);
		}
	}

	/**
	 * 適用中に例外が発生した場合の後処理。既定では何もしない。
	 */
	protected void applyEnd_Exception() {
	}

	/**
	 * 一度に送る最大件数。既定では制限なし(0)。
	 * @return 最大件数
	 */
	protected int getMaxSend() {
		return 0;
	}

	/**
	 * 実行オプションのリストを返す。既定では無し。
	 * @return 実行オプション
	 */
	public ArrayList<?> getRunOptionList() {
		return null;
	}

	/**
	 * 要求だけを行う(結果を待たない)処理か。既定ではfalse。
	 * @return 要求のみの場合true
	 */
	public boolean isRequestOnly() {
		return false;
	}

	/**
	 * 縮小処理か。既定ではfalse。
	 * @return 縮小処理の場合true
	 */
	public boolean isShrink() {
		return false;
	}

	/**
	 * DRD削除処理か。既定ではfalse。
	 * @return DRD削除の場合true
	 */
	public boolean isDelDRD() {
		return false;
	}

	// =====================================================================
	// タスクからの実行
	// =====================================================================

	/**
	 * 適用を実行する(タスクから呼ばれる)。例外は結果のエラーとして記録する。
	 * @param supplier サプライヤーエージェント
	 * @return 結果
	 */
	SJctrError execute(SJdsSupplierAgent supplier) {
		// The apply time is stamped before sending, so it is set even when applyStart throws.
		applyTime = System.currentTimeMillis();
		try {
			applyStart(supplier);
		} catch (SJcException e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "execute", "apply failed", e);
			setError(SJctrError.parseError(e));
			applyEnd_Exception();
		} catch (RuntimeException e) {
			SJctrLogUty.error(getClass().getSimpleName(), "execute", "apply failed", e);
			setError(SJctrError.parseError(e));
			applyEnd_Exception();
		}
		// A subclass that never calls setError is treated as having succeeded.
		if (error.getError() == SJctrError.ERR_PRE) {
			// 結果が設定されなかった場合は正常に終わったものとする
			setError(new SJctrError(FUNC, MODULE, SJctrError.ERR_NORMAL));
		}
		// Progress jumps to 100 for synchronous steps and for any failure. An async step that
		// returned normally keeps its current value, such as 0, until monitoring moves it on.
		if (!async || isError()) {
			progress = 100;
		}
		return error;
	}

	/**
	 * 異常終了したか。
	 * @return 異常の場合true
	 */
	public boolean isError() {
		int err = error.getError();
		// ERR_PRE counts as neither failure nor success, so a step that has not run has isError
		// false and isApplied false.
		return err != SJctrError.ERR_NORMAL && err != SJctrError.ERR_PRE;
	}

	/**
	 * 実行済みか。
	 * @return 実行済みの場合true
	 */
	public boolean isApplied() {
		return error.getError() != SJctrError.ERR_PRE;
	}

	// =====================================================================
	// 状態
	// =====================================================================

	/**
	 * 結果を設定する。
	 * @param error 結果
	 */
	public void setError(SJctrError error) {
		// A null argument is ignored and the previous result is kept.
		if (error != null) {
			this.error = error;
		}
	}

	/**
	 * 結果を設定する。
	 * @param func 機能ID
	 * @param module モジュールID
	 * @param err エラー番号
	 */
	public void setError(int func, int module, int err) {
		setError(new SJctrError(func, module, err));
	}

	/**
	 * 結果を返す。
	 * @return 結果(未実行はエラー番号-1)
	 */
	public SJctrError getError() {
		return error;
	}

	@Override
	public int getProgress() {
		return progress;
	}

	/**
	 * 進捗を設定する。
	 * @param progress 進捗(0～100)
	 */
	protected void setProgress(int progress) {
		// The value is clamped to the range 0 to 100; 150 becomes 100 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(100, progress));
	}

	/**
	 * 非同期かを返す。
	 * @return 非同期の場合true
	 */
	public boolean isAsync() {
		return async;
	}

	/**
	 * 非同期かを設定する。
	 * @param async 非同期の場合true
	 */
	public void setAsync(boolean async) {
		this.async = async;
	}

	/**
	 * 適用結果を表示するかを設定する。
	 * @param disp 表示する場合true
	 */
	protected void changeDispApplyResult(boolean disp) {
		this.dispApplyResult = disp;
	}

	/**
	 * 適用結果を表示するか。
	 * @return 表示する場合true
	 */
	public boolean isDispApplyResult() {
		return dispApplyResult;
	}

	/**
	 * 適用時刻を返す。
	 * @return 時刻(未実行は0)
	 */
	public long getApplyTime() {
		return applyTime;
	}

	/**
	 * 所属するタスクを設定する。
	 * @param task タスク
	 */
	void setTask(SJctrTask task) {
		this.task = task;
	}

	/**
	 * 所属するタスクを返す。
	 * @return タスク
	 */
	protected SJctrTask getTask() {
		return task;
	}

	/**
	 * DKCロックのユーザIDを返す。
	 * @return ユーザID
	 */
	protected long getLockId() {
		// -1 is the lock ID when the step belongs to no task. The other task accessors likewise
		// fall back to an empty string, 0 or false.
		return task == null ? -1L : task.getLockId();
	}

	/**
	 * タスク名を返す。
	 * @return タスク名
	 */
	protected String getTaskName() {
		return task == null ? "" : task.getName();
	}

	/**
	 * タスクを登録したユーザ名を返す。
	 * @return ユーザ名
	 */
	protected String getUserName() {
		return task == null ? "" : task.getUserId();
	}

	/**
	 * タスクの登録時刻を返す。
	 * @return 時刻
	 */
	protected long getSubmitTime() {
		return task == null ? 0L : task.getSubmitTime();
	}

	/**
	 * タスクが中断されたか。
	 * @return 中断の場合true
	 */
	protected boolean isAbort() {
		return task != null && task.isAbort();
	}

	/**
	 * 監視を一時停止(ユーザの中断要求)しているか。
	 * @return 停止中の場合true
	 */
	protected boolean isPauseMonitor() {
		// Pausing follows the task's pending abort request, whereas isAbort reports the task's
		// abort state.
		return task != null && task.isAbortRequest();
	}

	/**
	 * 詳細結果をタスクに設定する。
	 * @param resultObject 詳細結果
	 */
	protected void setResultObjectInTask(Object resultObject) {
		// The result is dropped without notice when no task is attached.
		if (task != null) {
			task.setResultObject(resultObject);
		}
	}

	/**
	 * 装置への要求を作る。
	 * @param funcId 機能ID
	 * @return 要求
	 */
	protected SanRequest newRequest(String funcId) {
		// The agent comes from the global supplier manager, not from the supplier passed to
		// applyStart.
		SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		return agent.newRequest(funcId);
	}

	/**
	 * Modelマネージャを返す。
	 * @return Modelマネージャ
	 */
	protected SJmoModelMgr getModelMgr() {
		return SJmoModelMgr.getModelMgr();
	}
}
