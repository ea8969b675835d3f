/*
 * Holds the read model behind a read-write lock and replaces it as a whole when an update
 * succeeds. startModelUpdate copies the current model, builds an ordered list of update classes
 * from a configuration version diff, and lets SJmoRefreshMgr run them on the copy; the result goes
 * to the version manager through endModelUpdate, and endThread swaps the copy in under the write
 * lock and notifies the resource manager. initialize waits for the data supplier, loads code
 * conversion tables, macros and DKC kind, starts the version manager and runs a first full
 * refresh. Only one refresh may run at a time: m_iRefKind, guarded by m_RefSync, is claimed by
 * chkRefProc and released by endRefresh.
 */
package lanvivan.sn2.model;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.update.SJmoDataUpdate;
import lanvivan.sn2.modelrc.SJmoRscMgr;
import lanvivan.sn2.modelver.SJmoVersionMgr;
import lanvivan.sn2.modelver.data.SJmoDiffVersion;

/**
 * <PRE>
 * モデル管理(システム)。
 *  ・読み出し用のモデルデータ(SJmoModelDataMgr)を保持し、読み出しのロックを管理する。
 *  ・構成バージョンの差分(SJmoNoticeRenew)を受けてモデル更新を始める。
 *    更新は読み出し用モデルの複製に対して SJmoRefreshMgr が行い、
 *    成功すると endThread で読み出し用モデルと入れ替える。
 *  ・リフレッシュ要求(SJmoGetAgent#requestRefreshAll/View)の状態とモデルの例外を保持する。
 * SystemList.properties に登録され、データサプライヤが使用可能になった後に初期化する。
 * 最初のモデル作成(全リフレッシュ)を終えるとフェーズ2(使用可)になる。
 * </PRE>
 */
public class SJmoModelMgr implements SJbaseSystemInterface {

	/** 最初のモデル作成を待つ時間(ミリ秒) */
	static final long INITIAL_MODEL_WAIT_MS = 3600L * 1000L;

	// 0:未初期化, 1:初期化中, 2:使用可, 9:初期化失敗, 10:終了中, 11:終了
	private volatile int m_iStatus = 0;

	/** 初期化失敗の例外 */
	private SJmoException m_InitExp = null;

	/** データサプライヤ */
	private SJdsSupplierMgr m_SupMgr = null;

	/** 読み出し用モデルデータ */
	private SJmoModelDataMgr m_DataMgr = new SJmoModelDataMgr();

	/** 更新中のモデルデータ(読み出し用の複製) */
	private SJmoModelDataMgr m_DataMgrBak = null;

	/** 読み出し用モデルのロック */
	private final ReentrantReadWriteLock m_ModelLock = new ReentrantReadWriteLock();

	/** 取得エージェント */
	private SJmoGetAgent m_DataAgent = null;

	/** マクロ値 */
	private final SJmoMacroMgr m_MacroMgr = new SJmoMacroMgr();

	/** コード変換 */
	private SJmoDataChange m_DataChange = null;

	/** 構成バージョン管理 */
	private SJmoVersionMgr m_VerMgr = null;

	/** 実行中のモデル更新 */
	private SJmoRefreshMgr m_RefreshMgr = null;

	/** モデルの例外(常に存在し、メッセージが空なら例外なし) */
	private final SJmoException m_ModelException = new SJmoException();

	/** リフレッシュの例外(なければnull) */
	private volatile SJmoException m_RefreshException = null;

	/** 実行中のリフレッシュ種別(-1:なし 0:基盤データ 1:全データ) */
	private volatile int m_iRefKind = -1;

	/** DKC種別 */
	private int m_iDkcKind = 0;

	/**
	 * Monitor for claiming and releasing m_iRefKind; waitRefreshEnd waits on it and endRefresh
	 * notifies it.
	 */
	private final Object m_RefSync = new Object();

	public SJmoModelMgr() {
		// Starts the shared model exception in the same state delModelException leaves it in.
		SJmoUtility.delException(m_ModelException);
	}

	/**
	 * モデル管理を取得する。
	 * @return モデル管理
	 * @throws SJmoException 取得できない場合
	 */
	public static SJmoModelMgr getModelMgr() throws SJmoException {
		Object obj = SJcSingletonManagerUty.getInstance(SJmoModelMgr.class);
		// A missing singleton is turned into an SJmoException instead of returning null.
		if (null == obj) {
			throw SJmoUtility.getException(201, 23, 108000, "SJmoModelMgr", "getModelMgr");
		}
		return (SJmoModelMgr) obj;
	}

	// ------------------------------------------------------------------
	// SJbaseSystemInterface
	// ------------------------------------------------------------------

	public void initialize() {
		SJmoUtility.putLogDetail("SJmoModelMgr", "initialize", "Start");
		// Set first so getStatus reports phase 1 while the supplier wait below is in progress.
		m_iStatus = 1;
		m_InitExp = null;
		try {
			// データサプライヤの準備を待つ
			m_SupMgr = SJdsSupplierMgr.getSupplierMgr();
			// Polls once a second. finish() setting status 10 or more ends the wait with an early
			// return, which also skips the End log line. Phase 2 continues, phase 4 fails
			// initialization, and any other phase keeps waiting.
			while (true) {
				if (10 <= m_iStatus) {
					return;
				}
				int iPhase = m_SupMgr.getStatus().getPhase();
				if (2 == iPhase) {
					break;
				}
				if (4 == iPhase) {
					throw SJmoUtility.getException(201, 23, 107003, "SJmoModelMgr", "initialize");
				}
				Thread.sleep(1000);
			}
			SJdsSupplierAgent agent = m_SupMgr.getAgent();

			// Each of these helpers catches its own RuntimeException and falls back, to no table,
			// no macros or DKC kind 0, so a failed supplier call does not stop initialization.
			m_DataChange = makeDataChange(agent);
			loadMacro(agent);
			m_iDkcKind = readDkcKind(agent);
			m_DataAgent = new SJmoGetAgent(this);

			// 構成バージョン管理を起動し、最初のモデルを作る
			m_VerMgr = SJmoVersionMgr.getInstance();
			if (0 != m_VerMgr.initialize(false)) {
				throw SJmoUtility.getException(201, 23, 107003, "SJmoModelMgr", "initialize");
			}
			// Claims the refresh slot as a full refresh before starting it, so waitRefreshEnd has
			// something to wait for; if a refresh is already running, this throws and
			// initialization fails with status 9.
			chkRefProc(1);
			// When refreshAll fails to start, it releases the slot at once, so the wait below
			// returns immediately.
			refreshAll();
			// Waits up to 3600 × 1000 = 3,600,000 ms, one hour. On timeout the wait releases the
			// slot itself; initialization is not failed, and status still becomes 2.
			waitRefreshEnd(INITIAL_MODEL_WAIT_MS);
			// Skipped when finish() ran during initialization, so a shutdown status is not
			// overwritten.
			if (10 > m_iStatus) {
				m_iStatus = 2;
			}
		} catch (InterruptedException intExp) {
			// Every failure path sets status 9, which getStatus reports as phase 0 with a retry
			// request and the stored message as error code.
			m_InitExp = SJmoUtility.getException(201, 23, 107003, "SJmoModelMgr", "initialize");
			m_iStatus = 9;
		} catch (SJmoException moExp) {
			m_InitExp = moExp;
			m_iStatus = 9;
		} catch (RuntimeException exp) {
			SJmoUtility.putLogDetail("SJmoModelMgr", "initialize", "failed:" + exp);
			m_InitExp = SJmoUtility.getException(201, 23, 107003, "SJmoModelMgr", "initialize");
			m_iStatus = 9;
		}
		SJmoUtility.putLogDetail("SJmoModelMgr", "initialize", "End status=" + m_iStatus);
	}

	public void abort_initialize() {
		// After finish() moves the status through 10 and 11, resetting it to 0 makes getStatus
		// report phase 0 without a retry request.
		finish();
		m_iStatus = 0;
	}

	public void finish() {
		// Set before anything else so that the supplier wait in initialize and the loop in
		// waitRefreshEnd, both of which test for status below 10, stop.
		m_iStatus = 10;
		if (null != m_VerMgr) {
			m_VerMgr.finish();
		}
		// Read once into a local, since endThread can clear the field at the same time.
		SJmoRefreshMgr refMgr = m_RefreshMgr;
		if (null != refMgr) {
			refMgr.stopThread();
		}
		// Released without m_RefSync and without notify; a thread in waitRefreshEnd still leaves
		// within one second, when its timed wait expires and it sees status 10 or more.
		m_iRefKind = -1;
		m_iStatus = 11;
	}

	public void abort_finish() {
		finish();
	}

	public boolean destroy() {
		finish();
		return true;
	}

	public SJbaseSystemStatusInterface getStatus() {
		SJmoSNBaseStatusInterface status = new SJmoSNBaseStatusInterface();
		status.setFatal(false);
		// Maps internal codes to phases: 1→1, 2→2, 9→0 with retry, 10→3, 11→4, and 0 or any other
		// value→0. Only 9 carries an error code, and fatal is always false.
		switch (m_iStatus) {
		case 1:
			status.setPhase(1);
			break;
		case 2:
			status.setPhase(2);
			break;
		case 9:
			status.setPhase(0);
			status.setReqRetry(true);
			if (null != m_InitExp) {
				status.setErrorCode(m_InitExp.getMsg());
			}
			break;
		case 10:
			status.setPhase(3);
			break;
		case 11:
			status.setPhase(4);
			break;
		default:
			status.setPhase(0);
			break;
		}
		return status;
	}

	// ------------------------------------------------------------------
	// 初期化の下請け
	// ------------------------------------------------------------------

	/**
	 * コード変換テーブルを作る。装置から変換データを取得できなければテーブルなしで作る。
	 */
	private SJmoDataChange makeDataChange(SJdsSupplierAgent agent) {
		int iOemType = 0;
		try {
			// OEM type falls back to 0 when it cannot be read, and the conversion object is still
			// built with it.
			iOemType = SJmoUtility.getOEMType(m_SupMgr);
		} catch (RuntimeException exp) {
			SJmoUtility.putLogDetail("SJmoModelMgr", "makeDataChange", "OEM type unknown:" + exp);
		}
		SJmoDataChange dataChg = new SJmoDataChange(iOemType);
		try {
			ArrayList<?> fileNames = dataChg.getFileNameListEx(iOemType, null);
			SJdsMethodInf method = new SJdsMethodInf("getDataChangeTable",
					new Class<?>[] { ArrayList.class }, new Object[] { fileNames });
			Object tables = agent.getServerInf(method, false);
			// Only an ArrayList reply fills the table; null or any other type leaves the
			// conversion object without a table.
			if (tables instanceof ArrayList) {
				dataChg.makeDataChangeTable((ArrayList<?>) tables);
			}
		} catch (RuntimeException exp) {
			SJmoUtility.putLogDetail("SJmoModelMgr", "makeDataChange", "table not loaded:" + exp);
		}
		return dataChg;
	}

	/**
	 * マクロ値を装置から読む。
	 */
	private void loadMacro(SJdsSupplierAgent agent) {
		try {
			Object macros = agent.getServerInf(new SJdsMethodInf("getMacroInfo"), false);
			// Only a Map reply is applied; otherwise the macro manager keeps what it had.
			if (macros instanceof Map) {
				m_MacroMgr.setMacro((Map<?, ?>) macros);
			}
		} catch (RuntimeException exp) {
			SJmoUtility.putLogDetail("SJmoModelMgr", "loadMacro", "macro not loaded:" + exp);
		}
	}

	/**
	 * DKC種別を装置から読む。
	 */
	private int readDkcKind(SJdsSupplierAgent agent) {
		try {
			Object kind = agent.getServerInf(new SJdsMethodInf("getDkcKind"), false);
			// Any Number type is accepted, for example a Long 3 gives 3; a non-numeric reply such
			// as the String "3" gives 0.
			if (kind instanceof Number) {
				return ((Number) kind).intValue();
			}
		} catch (RuntimeException exp) {
			SJmoUtility.putLogDetail("SJmoModelMgr", "readDkcKind", "kind unknown:" + exp);
		}
		return 0;
	}

	/**
	 * リフレッシュの終了を待つ。
	 * @param lWaitMs 最大待ち時間
	 */
	void waitRefreshEnd(long lWaitMs) throws InterruptedException {
		// The deadline is fixed once, so repeated timed waits inside the loop never extend the
		// total beyond lWaitMs.
		long lEnd = System.currentTimeMillis() + lWaitMs;
		synchronized (m_RefSync) {
			// Ends when the slot is released or a shutdown has begun; InterruptedException from
			// wait is passed to the caller.
			while (-1 != m_iRefKind && 10 > m_iStatus) {
				long lRest = lEnd - System.currentTimeMillis();
				if (0 >= lRest) {
					SJmoUtility.putLogDetail("SJmoModelMgr", "waitRefreshEnd", "timeout");
					// On timeout the slot is released here, so a later chkRefProc is not blocked
					// by a refresh that never reported its end.
					endRefresh();
					break;
				}
				// The wait is capped at one second so that changes made without notify, such as
				// those in finish(), are still noticed.
				m_RefSync.wait(Math.min(lRest, 1000L));
			}
		}
	}

	// ------------------------------------------------------------------
	// 取得
	// ------------------------------------------------------------------

	public SJdsSupplierMgr getSupplierMgr() {
		// Created on first use when initialize has not set it yet; getDataAgent and getVersionMgr
		// below follow the same pattern.
		if (null == m_SupMgr) {
			m_SupMgr = SJdsSupplierMgr.getSupplierMgr();
		}
		return m_SupMgr;
	}

	public SJmoGetAgent getDataAgent() {
		if (null == m_DataAgent) {
			m_DataAgent = new SJmoGetAgent(this);
		}
		return m_DataAgent;
	}

	public SJmoMacroMgr getMacroMgr() {
		return m_MacroMgr;
	}

	public SJmoDataChange getDataChange() {
		return m_DataChange;
	}

	public SJmoVersionMgr getVersionMgr() {
		if (null == m_VerMgr) {
			m_VerMgr = SJmoVersionMgr.getInstance();
		}
		return m_VerMgr;
	}

	public int getIDkcKind() {
		return m_iDkcKind;
	}

	// ------------------------------------------------------------------
	// 読み出し用モデル
	// ------------------------------------------------------------------

	public void lockModeltoRead() {
		// The read lock is owned by the calling thread, so unlockModeltoRead must be called from
		// the same thread, once for each lock.
		m_ModelLock.readLock().lock();
	}

	public void unlockModeltoRead() {
		m_ModelLock.readLock().unlock();
	}

	/**
	 * 読み出し用モデルを返す。lockModeltoRead と unlockModeltoRead の間で使うこと。
	 */
	public SJmoModelDataMgr getModelToRead() {
		// While the read lock is held, endThread cannot take the write lock, so the returned
		// object stays the current model for the whole read.
		return m_DataMgr;
	}

	// ------------------------------------------------------------------
	// モデル更新
	// ------------------------------------------------------------------

	/**
	 * 構成バージョンの差分に従ってモデル更新を始める(SJmoNoticeRenew から呼ばれる)。
	 * 読み出し用モデルの複製に対して更新クラスを順に実行するスレッドを起動する。
	 * @param diffVer 差分
	 * @param iRequest 要求種別
	 * @param bAll 全データ更新
	 */
	public void startModelUpdate(SJmoDiffVersion diffVer, int iRequest, boolean bAll) throws SJmoException {
		SJmoModelDataMgr dataMgrBak;
		// The copy is made under the read lock so it cannot interleave with a swap in endThread.
		m_ModelLock.readLock().lock();
		try {
			dataMgrBak = new SJmoModelDataMgr(m_DataMgr);
		} finally {
			m_ModelLock.readLock().unlock();
		}
		// The list is built outside all locks; it depends only on the diff and bAll.
		ArrayList<SJmoDataUpdate> updateList = makeUpdateList(diffVer, bAll);
		SJmoUtility.putLogDetail("SJmoModelMgr", "startModelUpdate",
				"Request:" + iRequest + " Update count:" + updateList.size());
		// The copy and the refresh manager are published together under the same monitor that
		// endThread uses to take and clear them.
		synchronized (this) {
			m_DataMgrBak = dataMgrBak;
			// With no updates to run, success is reported directly, through endModelUpdate(null,
			// false, iRequest), and no thread is started.
			if (updateList.isEmpty()) {
				// 更新するものがなければ、そのまま成功として返す
				m_RefreshMgr = null;
			} else {
				m_RefreshMgr = new SJmoRefreshMgr(this, dataMgrBak, updateList, iRequest);
			}
		}
		if (null == m_RefreshMgr) {
			endModelUpdate(null, false, iRequest);
		} else {
			m_RefreshMgr.start();
		}
	}

	/**
	 * モデル更新スレッドの終了(SJmoRefreshMgr から呼ばれる)。結果を構成バージョン管理へ返す。
	 */
	public void endModelUpdate(SJmoException mdExp, boolean bStopThread, int iUpdType) {
		SJmoUtility.putLogDetail("SJmoModelMgr", "endModelUpdate",
				"Result:" + (null == mdExp) + " Stop:" + bStopThread + " Type:" + iUpdType);
		// Success is passed as mdExp == null, with the exception itself alongside for the failure
		// case.
		getVersionMgr().rsvResult(null == mdExp, bStopThread, mdExp, true, iUpdType);
	}

	/**
	 * モデル更新の確定(構成バージョン管理から呼ばれる)。
	 * 例外がなく停止でもなければ、更新したモデルを読み出し用モデルと入れ替える。
	 */
	public void endThread(SJmoException moExp, int iUpdReq, boolean bStopRst) {
		SJmoModelDataMgr dataMgrBak;
		// Taking and clearing both fields under the monitor means a second call finds no copy and
		// cannot swap twice.
		synchronized (this) {
			dataMgrBak = m_DataMgrBak;
			m_DataMgrBak = null;
			m_RefreshMgr = null;
		}
		// The model is replaced only when there is no exception, the update was not stopped, and a
		// copy exists; in every other case the copy is dropped and readers keep the old model.
		if (null == moExp && !bStopRst && null != dataMgrBak) {
			// The write lock waits until every thread holding the read lock has released it.
			m_ModelLock.writeLock().lock();
			try {
				m_DataMgr = dataMgrBak;
			} finally {
				m_ModelLock.writeLock().unlock();
			}
			SJmoUtility.putLogDetail("SJmoModelMgr", "endThread", "Model renewed. Request:" + iUpdReq);
			// Called after the write lock is released.
			noticeRscMgr();
		} else {
			SJmoUtility.putLogDetail("SJmoModelMgr", "endThread", "Model not renewed. Request:" + iUpdReq);
		}
	}

	/**
	 * リソース管理へモデル更新を通知する(リソース管理がない、または使用可(フェーズ2)でなければ何もしない。
	 * 使用可になる前のリソース管理はまだ差分データを持たないため通知は要らない)。
	 * 更新を受けた後、差分データを実行前のタスクの分だけに作り直す(実行済みのタスクの変更はモデルに入った)。
	 */
	private void noticeRscMgr() {
		Object rscMgr = SJcSingletonManagerUty.getSingleton(SJmoRscMgr.class);
		// The instanceof test also covers a missing singleton.
		if (rscMgr instanceof SJmoRscMgr && 2 == ((SJmoRscMgr) rscMgr).getStatus().getPhase()) {
			// A failure here is only logged; the model swap has already happened and is kept.
			try {
				((SJmoRscMgr) rscMgr).rcvModelUpdate();
				((SJmoRscMgr) rscMgr).refreshDiffData();
			} catch (RuntimeException exp) {
				SJmoUtility.putLogDetail("SJmoModelMgr", "noticeRscMgr", "failed:" + exp);
			}
		}
	}

	// ------------------------------------------------------------------
	// リフレッシュ
	// ------------------------------------------------------------------

	/**
	 * リフレッシュの開始を確認する。実行中なら例外。
	 * @param iRefKind 0:基盤データ 1:全データ
	 */
	public void chkRefProc(int iRefKind) throws SJmoException {
		synchronized (m_RefSync) {
			// Makes refreshes one at a time: while kind 1 is running, chkRefProc(0) throws, and
			// the kind is set and the previous refresh exception cleared in one step.
			if (-1 != m_iRefKind) {
				throw SJmoUtility.getException(201, 23, 107007, "SJmoModelMgr", "chkRefProc");
			}
			m_iRefKind = iRefKind;
			m_RefreshException = null;
		}
	}

	public int getIRefKind() {
		return m_iRefKind;
	}

	/** 基盤データのリフレッシュ(SJmoRefreshThread から呼ばれる) */
	public void refreshView() {
		// A nonzero result means the refresh did not start, so the slot is released at once; on 0
		// it stays claimed until endRefresh is called.
		if (0 != getVersionMgr().refresh(0)) {
			endRefresh();
		}
	}

	/** 全データのリフレッシュ(SJmoRefreshThread から呼ばれる) */
	public void refreshAll() {
		if (0 != getVersionMgr().refreshAll()) {
			endRefresh();
		}
	}

	/** リフレッシュの終了 */
	public void endRefresh() {
		synchronized (m_RefSync) {
			m_iRefKind = -1;
			// Wakes threads waiting in waitRefreshEnd.
			m_RefSync.notifyAll();
		}
	}

	public SJmoException getRefreshException() {
		return m_RefreshException;
	}

	public void setRefreshException(int iFuncID, int iModuleID, int iMsgID) {
		// Replaces any earlier refresh exception; the field is volatile, so getRefreshException
		// sees the new object.
		m_RefreshException = SJmoUtility.getException(iFuncID, iModuleID, iMsgID, "SJmoModelMgr",
				"setRefreshException");
	}

	// ------------------------------------------------------------------
	// モデルの例外
	// ------------------------------------------------------------------

	public SJmoException getModelException() {
		return m_ModelException;
	}

	public void setModelException(int iFuncID, int iModuleID, int iMsgID) {
		// The exception object is final and changed in place, so it serves as its own lock;
		// getModelException hands out the same object without locking.
		synchronized (m_ModelException) {
			SJmoUtility.setException(m_ModelException, iFuncID, iModuleID, iMsgID);
		}
	}

	public void delModelException() {
		synchronized (m_ModelException) {
			SJmoUtility.delException(m_ModelException);
		}
	}


	// ------------------------------------------------------------------
	// 更新リストの作成
	// ------------------------------------------------------------------

	/** 構成(BASIC)に変化があれば実行する更新 */
	private static final String[] UPD_BASIC = { "SJmoSubsystemInfoUpdate", "SJmoSubsystemCapacityUpdate",
			"SJmoClprInfoUpdate", "SJmoCvdevInfoUpdate", "SJmoCuLdevIdInfoUpdate", "SJmoSsidDetailUpdate",
			"SJmoPowerInfoUpdate", "SJmoMonMonitoringInfoLDKCUpdate", "SJmoNonPortSetPPCExistenceInfoUpdate",
			"SJmoPPCALLPortWWNInfoUpdate" };
	/** LDEVに変化があれば実行する更新 */
	private static final String[] UPD_LDEV = { "SJmoLdevDetailUpdate", "SJmoLdevStatusInfoUpdate",
			"SJmoLdevLuseInfoUpdate", "SJmoLdevSecurityInfoUpdate", "SJmoLdevPinStatusInfoUpdate",
			"SJmoThinProvisioningVolumesStatusUpdate" };
	/** PGに変化があれば実行する更新 */
	private static final String[] UPD_PG = { "SJmoPgDetailUpdate", "SJmoPgLdevInfoUpdate", "SJmoVdevDetailUpdate",
			"SJmoPgScatteredInfoUpdate", "SJmoPgEncryptionInfoUpdate", "SJmoPdevDetailUpdate", "SJmoDriveBoxInfoUpdate",
			"SJmoEncryptionKeyInfoCEKUpdate", "SJmoEncryptionKeyInfoDEKUpdate", "SJmoEncryptionKeyInfoKEKUpdate",
			"SJmoGenerationInfoUpdate", "SJmoVdevDvInfoUpdate" };
	/** ポート/LUパスに変化があれば実行する更新 */
	private static final String[] UPD_PORT = { "SJmoPortDetailUpdate", "SJmoPortAttributeInfoUpdate",
			"SJmoPortHostGroupInfoUpdate", "SJmoPortLunInfoUpdate", "SJmoPortWwnInfoUpdate",
			"SJmoPortIscsiTargetInfoUpdate", "SJmoPortIscsiTargetPathInfoUpdate" };
	/** CHA/DKAに変化があれば実行する更新 */
	private static final String[] UPD_CHA = { "SJmoChaDetailUpdate", "SJmoDkaInfoUpdate",
			"SJmoMAINPKCompositionInfoUpdate", "SJmoCHACMPKCompositionInfoUpdate", "SJmoDKACMPKCompositionInfoUpdate",
			"SJmoFEIFPKMAINPKCompositionInfoUpdate", "SJmoBEIFPKMAINPKCompositionInfoUpdate",
			"SJmoCHADRRCompositionInfoUpdate", "SJmoDRRHMCompositionInfoUpdate" };
	/** MPブレードに変化があれば実行する更新 */
	private static final String[] UPD_MPPCB = { "SJmoAllDKCInfoUpdate", "SJmoMPPCBMPCompositionInfoUpdate",
			"SJmoMPPCBCMPKCompositionInfoUpdate" };
	/** キャッシュ(パッケージ)に変化があれば実行する更新 */
	private static final String[] UPD_CACHE = { "SJmoCMPKCacheCompositionInfoUpdate" };
	/** ライセンスに変化があれば実行する更新 */
	private static final String[] UPD_LICENSE = { "SJmoPPKgetKeyDetailUpdate" };
	/** プールに変化があれば実行する更新 */
	private static final String[] UPD_POOL = { "SJmoPoolDetailUpdate", "SJmoPoolVolInfoUpdate",
			"SJmoPoolTieringPolicyUpdate", "SJmoPoolClprInfoUpdate", "SJmoPoolCapaInfoUpdate",
			"SJmoPbTSMMonitorOperationInfoUpdate" };
	/** ニックネームに変化があれば実行する更新 */
	private static final String[] UPD_NICKNAME = { "SJmoLdevNicknameUpdate", "SJmoPoolNameInfoUpdate" };
	/** AOU(HDP)に変化があれば実行する更新 */
	private static final String[] UPD_AOU = { "SJmoHdpVolRelationUpdate", "SJmoThinProvisioningVolumesStatusUpdate" };
	/** UUIDに変化があれば実行する更新 */
	private static final String[] UPD_UUID = { "SJmoLdevUuidInfoUpdate" };
	/** データ保護(ODGD)に変化があれば実行する更新 */
	private static final String[] UPD_ODGD = { "SJmoLdevGuardInfoUpdate" };
	/** 外部ストレージ(UVM)に変化があれば実行する更新 */
	private static final String[] UPD_UVM = { "SJmoProfileInfoUpdate", "SJmoPathStatusInfoUpdate",
			"SJmoExdStatusInfoUpdate", "SJmoVirtualPgInfoUpdate", "SJmoSummaryOfExternalVolumeInfoUpdate",
			"SJmoMappedExternalVolumeInfoUpdate", "SJmoMappedExdVolFbPgUpdate" };
	/** ローカルコピー(SI)に変化があれば実行する更新 */
	private static final String[] UPD_SI = { "SJmoReplicationPairVolPosInfUpdate", "SJmoLocalReplicationPairUpdate",
			"SJmoLocalReplicationCtgUpdate", "SJmoLocalReplicationOptionUpdate", "SJmoLocalReplicationTiSnapshotUpdate" };
	/** リモートコピー(TC)に変化があれば実行する更新 */
	private static final String[] UPD_RMCP = { "SJmoReplicationPairVolPosInfUpdate", "SJmoTrueCopyPairUpdate",
			"SJmoRemoteReplicationCUOptionUpdate", "SJmoRemoteReplicationMRCUInfoUpdate" };
	/** 非同期リモートコピー(UR)に変化があれば実行する更新 */
	private static final String[] UPD_HUR = { "SJmoReplicationPairVolPosInfUpdate", "SJmoJnlGroupInfoUpdate",
			"SJmoUniversalReplicatorPairUpdate", "SJmoUniversalReplicatorEXCTGUpdate",
			"SJmoUniversalReplicatorSystemOptionUpdate" };
	/** HAに変化があれば実行する更新 */
	private static final String[] UPD_HA = { "SJmoReplicationPairVolPosInfUpdate", "SJmoHAPairUpdate" };

	/**
	 * 差分から、実行する更新クラスのリストを作る。
	 * 種別に変化があれば、その種別の更新を装置にある全資源を対象にして実行する
	 * (モデルにあって装置にない資源も対象に含め、削除を反映させる)。
	 * @param diffVer 差分
	 * @param bAll 全データ更新
	 * @return 更新クラスのリスト(実行順)
	 */
	ArrayList<SJmoDataUpdate> makeUpdateList(SJmoDiffVersion diffVer, boolean bAll) {
		ArrayList<String> names = new ArrayList<String>();
		// A null diff gives an empty list even when bAll is true, so startModelUpdate reports
		// success without starting a thread.
		if (null == diffVer) {
			return new ArrayList<SJmoDataUpdate>();
		}
		lanvivan.sn2.modelver.data.SJmoDiffVerBasic basic = diffVer.getDiffVerBasic();
		// Every group from BASIC through LICENSE, with their bAll shortcuts, sits inside this
		// check, so they are all skipped when the basic diff is null.
		if (null != basic) {
			boolean bLdev = bAll || basic.getBVerAllLdev() || basic.getBVerAllLUSE() || isAny(basic.getBsVerLDEV())
					|| isAny(basic.getBsVerLDEVPerCU());
			boolean bPg = bAll || basic.getBVerAllPG() || !basic.getAlVerNormalPG().isEmpty()
					|| !basic.getAlVerVirtualPG().isEmpty();
			boolean bPort = bAll || basic.getBVerAllPort() || basic.getBVerAllLUPath() || isAny(basic.getBsVerPort())
					|| isAny(basic.getBsVerLUPathPerPort());
			boolean bCha = bAll || basic.getBVerAllCHA() || basic.getBVerAllDKA();
			// Groups are added in this order (BASIC, PG, LDEV, PORT, CHA, MPPCB, CACHE, LICENSE),
			// and the list order is the execution order.
			if (bAll || basic.isVerDiff()) {
				addNames(names, UPD_BASIC);
			}
			if (bPg) {
				addNames(names, UPD_PG);
			}
			if (bLdev) {
				addNames(names, UPD_LDEV);
			}
			if (bPort) {
				addNames(names, UPD_PORT);
			}
			if (bCha) {
				addNames(names, UPD_CHA);
			}
			if (bAll || basic.getBVerAllMPPCB()) {
				addNames(names, UPD_MPPCB);
			}
			if (bAll || basic.getBVerAllCACHE()) {
				addNames(names, UPD_CACHE);
			}
			if (bAll || basic.getBVerAllLisence()) {
				addNames(names, UPD_LICENSE);
			}
		}
		// Each later group runs when bAll is set or its own diff object exists and reports a
		// version difference.
		if (bAll || (null != diffVer.getDiffVerPool() && diffVer.getDiffVerPool().isVerDiff())) {
			addNames(names, UPD_POOL);
		}
		if (bAll || (null != diffVer.getDiffVerNickname() && diffVer.getDiffVerNickname().isVerDiff())) {
			addNames(names, UPD_NICKNAME);
		}
		if (bAll || (null != diffVer.getDiffVerAou() && diffVer.getDiffVerAou().isVerDiff())) {
			addNames(names, UPD_AOU);
		}
		if (bAll || (null != diffVer.getDiffVerUuid() && diffVer.getDiffVerUuid().isVerDiff())) {
			addNames(names, UPD_UUID);
		}
		if (bAll || (null != diffVer.getDiffVerOdgd() && diffVer.getDiffVerOdgd().isVerDiff())) {
			addNames(names, UPD_ODGD);
		}
		if (bAll || (null != diffVer.getDiffVerUvm() && diffVer.getDiffVerUvm().isVerDiff())) {
			addNames(names, UPD_UVM);
		}
		if (bAll || (null != diffVer.getDiffVerSi() && diffVer.getDiffVerSi().isVerDiff())) {
			// Shared names keep their first position: when SI and TC both changed,
			// SJmoReplicationPairVolPosInfUpdate is added once, at SI's place, and TC adds only
			// its other three.
			addNames(names, UPD_SI);
		}
		if (bAll || (null != diffVer.getDiffVerRmcp() && diffVer.getDiffVerRmcp().isVerDiff())) {
			addNames(names, UPD_RMCP);
		}
		if (bAll || (null != diffVer.getDiffVerHur() && diffVer.getDiffVerHur().isVerDiff())) {
			addNames(names, UPD_HUR);
		}
		if (bAll || (null != diffVer.getDiffVerHA() && diffVer.getDiffVerHA().isVerDiff())) {
			addNames(names, UPD_HA);
		}
		if (bAll || diffVer.getBDiffVerRsg()) {
			addNames(names, new String[] { "SJmoRSGgetAllRsgsUpdate" });
		}
		if (bAll || diffVer.getBDiffVerVirIDs()) {
			addNames(names, new String[] { "SJmoRSGgetVirtualIDsUpdate" });
		}
		if (bAll || diffVer.getBDiffVerHuvm()) {
			addNames(names, new String[] { "SJmoHUVMVirtualDkcUpdate", "SJmoHUVMVirtualLdevUpdate",
					"SJmoHUVMVirtualPortUpdate" });
		}
		if (bAll || diffVer.getBDiffVerQuorum()) {
			addNames(names, new String[] { "SJmoQuorumDiskIDUpdate" });
		}
		if (bAll || diffVer.getBDiffVerSnapshotSet()) {
			addNames(names, new String[] { "SJmoSnapshotSetNameUpdate" });
		}
		if (bAll || diffVer.getBDiffVerCache()) {
			addNames(names, new String[] { "SJmoCacheOnDemandUpdate", "SJmoDcrAllInfoUpdate", "SJmoDcrCacheInfoUpdate" });
		}
		if (bAll || diffVer.getBDiffVerFcoe()) {
			addNames(names, new String[] { "SJmoPortFcoeInfoUpdate" });
		}

		ArrayList<SJmoDataUpdate> updates = new ArrayList<SJmoDataUpdate>();
		// A name whose class cannot be created is logged and dropped, so the result can be shorter
		// than names.
		for (String strName : names) {
			SJmoDataUpdate upd = newUpdate(strName);
			if (null != upd) {
				// basic may be null here; setTarget then sets only the path-group, SI option and
				// pool targets.
				setTarget(upd, basic, diffVer.getDiffVerPool());
				updates.add(upd);
			}
		}
		return updates;
	}

	private static void addNames(ArrayList<String> names, String[] add) {
		for (String strName : add) {
			// Keeps the first occurrence, so a name shared by two groups runs once, at its
			// earliest position.
			if (!names.contains(strName)) {
				names.add(strName);
			}
		}
	}

	private static SJmoDataUpdate newUpdate(String strName) {
		// The simple name is resolved in SJmoDataUpdate's package, so "SJmoPoolDetailUpdate"
		// becomes lanvivan.sn2.model.update.SJmoPoolDetailUpdate.
		String strClass = SJmoDataUpdate.class.getPackage().getName() + "." + strName;
		try {
			// Needs an accessible no-argument constructor; a missing class, a bad cast or a
			// failing constructor all end in the catch below and return null.
			return (SJmoDataUpdate) Class.forName(strClass).getDeclaredConstructor().newInstance();
		} catch (Exception exp) {
			SJmoUtility.putLogDetail("SJmoModelMgr", "newUpdate", "cannot create " + strName + ":" + exp);
			return null;
		}
	}

	/**
	 * 更新の対象(装置にある資源と、取り直す資源)を設定する。取り直す資源は装置にある全資源と、装置から消えた LDEV。
	 */
	private static void setTarget(SJmoDataUpdate upd, lanvivan.sn2.modelver.data.SJmoDiffVerBasic basic,
			lanvivan.sn2.modelver.data.SJmoDiffVerPool pool) {
		if (null != basic) {
			if (upd instanceof lanvivan.sn2.model.update.SJmoDataUpdateByCU) {
				lanvivan.sn2.model.update.SJmoDataUpdateByCU byCu = (lanvivan.sn2.model.update.SJmoDataUpdateByCU) upd;
				// Both sets are copies of the CUs present on the device, so every present CU is
				// re-read, and each update owns its own BitSet.
				byCu.setEqCu((BitSet) basic.getBsEqCU().clone());
				byCu.setDiffCu((BitSet) basic.getBsEqCU().clone());
			}
			if (upd instanceof lanvivan.sn2.model.update.SJmoDataUpdateByLDEV) {
				lanvivan.sn2.model.update.SJmoDataUpdateByLDEV byLdev = (lanvivan.sn2.model.update.SJmoDataUpdateByLDEV) upd;
				byLdev.setEqLdev((BitSet) basic.getBsEqLDEV().clone());
				// 装置から消えた LDEV(版の差分にある)も取り直しの対象にして、モデルから除く
				BitSet diffLdev = (BitSet) basic.getBsEqLDEV().clone();
				// For example, present LDEVs {0,1,2} with version diff {2,5} give {0,1,2,5}.
				diffLdev.or(basic.getBsVerLDEV());
				byLdev.setDiffLdev(diffLdev);
			}
			if (upd instanceof lanvivan.sn2.model.update.SJmoDataUpdateByPG) {
				lanvivan.sn2.model.update.SJmoDataUpdateByPG byPg = (lanvivan.sn2.model.update.SJmoDataUpdateByPG) upd;
				byPg.setAlEqPG(new ArrayList<Object>(basic.getAlEqPG()));
				// PG updates get their own copy of the present PG list, and setAllFlg is then
				// called on them.
				byPg.setAllFlg();
			}
			if (upd instanceof lanvivan.sn2.model.update.SJmoDataUpdateByPort) {
				lanvivan.sn2.model.update.SJmoDataUpdateByPort byPort = (lanvivan.sn2.model.update.SJmoDataUpdateByPort) upd;
				byPort.setEqPort((BitSet) basic.getBsEqPort().clone());
				byPort.setDiffPort((BitSet) basic.getBsEqPort().clone());
			}
			if (upd instanceof lanvivan.sn2.model.update.SJmoLdevGuardInfoUpdate) {
				((lanvivan.sn2.model.update.SJmoLdevGuardInfoUpdate) upd).setBsEqCU((BitSet) basic.getBsEqCU().clone());
			}
		}
		// Applied whether or not basic exists, covering path groups from 0 up to MAX_PATHGROUP.
		if (upd instanceof lanvivan.sn2.model.update.SJmoDataUpdateByPathGroup) {
			((lanvivan.sn2.model.update.SJmoDataUpdateByPathGroup) upd).setPathGroupIdBit(0, lanvivan.sn2.model.inf.SJmoDataMacro_IF.MAX_PATHGROUP);
		}
		if (upd instanceof lanvivan.sn2.model.update.SJmoLocalReplicationOptionUpdate) {
			// 取り直すのは装置にある全資源: Open と Mainframe の両方のオプション情報
			((lanvivan.sn2.model.update.SJmoLocalReplicationOptionUpdate) upd).setRenewSiOptFlg(true);
			((lanvivan.sn2.model.update.SJmoLocalReplicationOptionUpdate) upd).setRenewSiMfOptFlg(true);
		}
		// Pool targets are set only when the pool diff exists; otherwise pool updates keep their
		// defaults.
		if (null != pool && upd instanceof lanvivan.sn2.model.update.SJmoDataUpdateByPOOL) {
			lanvivan.sn2.model.update.SJmoDataUpdateByPOOL byPool = (lanvivan.sn2.model.update.SJmoDataUpdateByPOOL) upd;
			byPool.setEqPool((BitSet) pool.getBsEqPool().clone());
			byPool.setDiffPool((BitSet) pool.getBsEqPool().clone());
		}
	}

	/**
	 * 差分の有無を調べる補助(更新リスト作成で使う)。
	 */
	static boolean isAny(BitSet bs) {
		// Treats null and an empty set alike as no change.
		return null != bs && !bs.isEmpty();
	}
}
