package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.rmi.Naming;
import java.util.Properties;
import lanvivan.serverux.data.CheckRetEx;
import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoSNBaseStatusInterface;
import lanvivan.sn2.model.SJmoUtility;

/**
 * <PRE>
 * データサプライヤマネージャ(システム)。
 * 装置のRMIサーバに接続し、キーバリュー入口(SanRemote)と装置制御オブジェクト(RmiControlObj)を保持する。
 * 装置との通信はここから取得するサプライヤエージェント(SJdsSupplierAgent)を通して行う。
 * SystemList.properties に登録され、SJbaseSystemManager から起動される。
 * </PRE>
 */
public class SJdsSupplierMgr implements SJbaseSystemInterface {

	/** RMIレジストリのホスト(本機) */
	static final String RMI_HOST = "127.0.0.1";

	/** キーバリュー入口のバインド名 */
	static final String SUPERVISOR_BIND_NAME = "com.elbelio.lanvivan.rmi.supervisor.rmiserver";

	/** ポート番号を記した設定ファイル(共通基本パス配下) */
	static final String ENV_PROP_PATH = "dkcman" + File.separator + "cnf" + File.separator + "env.properties";

	/** ポート番号のキー */
	static final String ENV_PORT_KEY = "com.elbelio.lanvivan.registry.privateport";

	/** 装置制御オブジェクトのバインド名を問い合わせる機能ID */
	static final String FUNC_READ_SERVER = "SANreadStorageManagementServer";

	/** ロック状態一覧を読む機能ID */
	static final String FUNC_READ_LOCK_STATUS = "SANreadOperationLockStatus";

	// 0:未初期化, 1:初期化中, 2:使用可, 9:接続失敗, 10:終了中, 11:終了
	private volatile int m_iStatus = 0;

	/**
	 * Failure from the last initialize, kept so getStatus can report its message while status is
	 * 9.
	 */
	private SJmoException m_moExp = null;

	/** キーバリュー入口 */
	private SanRemote m_RmiObjKV = null;

	/** 全要求共通のパラメータ(GeneralParameter) */
	private SanData m_GeneralParam = null;

	/** 装置制御オブジェクト */
	private RmiControlObj m_RmiControlObj = null;

	/** 共有エージェント */
	private SJdsSupplierAgent m_Agent = null;

	/** システムオプション(キャッシュ) */
	private DKCSystemOptionEx m_SystemOption = null;

	/** DKC/DKU状態(最後に装置から取得したもの) */
	private DISKgetDKCDKUStatusInfo m_DkcDkuStatus = null;

	/** 接続確認結果 */
	private Object m_CheckRet = null;

	/**
	 * Guards the connection references and the caches; remote calls are made outside it.
	 */
	private final Object m_Sync = new Object();

	public SJdsSupplierMgr() {
		m_iStatus = 0;
	}

	/**
	 * サプライヤマネージャを取得する。
	 * @return サプライヤマネージャ
	 */
	public static SJdsSupplierMgr getSupplierMgr() {
		return (SJdsSupplierMgr) SJcSingletonManagerUty.getInstance(SJdsSupplierMgr.class);
	}

	// ------------------------------------------------------------------
	// SJbaseSystemInterface
	// ------------------------------------------------------------------

	public void initialize() {
		SJmoUtility.putLogDetail("SJdsSupplierMgr", "initialize", "Start");
		// Status 1 while connecting, then 2 only after connect and the shared agent both succeed,
		// or 9 on failure.
		m_iStatus = 1;
		m_moExp = null;
		try {
			connect();
			m_Agent = new SJdsSupplierAgent(this);
			m_iStatus = 2;
		} catch (SJmoException moExp) {
			m_moExp = moExp;
			// Status 9 makes getStatus ask for a retry.
			m_iStatus = 9;
		}
		SJmoUtility.putLogDetail("SJdsSupplierMgr", "initialize", "End status=" + m_iStatus);
	}

	public void abort_initialize() {
		// Drops connection and caches and returns to status 0, the uninitialized state.
		clear();
		m_iStatus = 0;
	}

	public void finish() {
		// Status 10 while clearing, then 11 when done.
		m_iStatus = 10;
		clear();
		m_iStatus = 11;
	}

	public void abort_finish() {
		finish();
	}

	public boolean destroy() {
		// Clears the references but leaves m_iStatus as it is, and reports success in every case.
		clear();
		return true;
	}

	public SJbaseSystemStatusInterface getStatus() {
		SJmoSNBaseStatusInterface status = new SJmoSNBaseStatusInterface();
		status.setFatal(false);
		// 1 maps to phase 1, 2 to phase 2, 9 to phase 0 with a retry requested, 10 to 3 and 11 to
		// 4; 0 and any other value give phase 0, and fatal is never set.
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
			if (null != m_moExp) {
				status.setErrorCode(m_moExp.getMsg());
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

	private void clear() {
		// All references go in one locked step, so afterwards each getter throws the RMI error and
		// getAgent returns null until connect runs again.
		synchronized (m_Sync) {
			m_RmiObjKV = null;
			m_GeneralParam = null;
			m_RmiControlObj = null;
			m_Agent = null;
			m_SystemOption = null;
			m_DkcDkuStatus = null;
			m_CheckRet = null;
		}
	}

	// ------------------------------------------------------------------
	// 接続
	// ------------------------------------------------------------------

	/**
	 * 装置のRMIサーバに接続する。
	 * キーバリュー入口を引き、装置制御オブジェクトのバインド名を問い合わせてから装置制御オブジェクトを引く。
	 * @throws SJmoException 接続できない場合
	 */
	void connect() throws SJmoException {
		// The port is read before the try, so a missing port throws its own RMI error without
		// passing through the catch below.
		String strPort = readPrivatePort();
		String strBase = "rmi://" + RMI_HOST + ":" + strPort + "/";
		try {
			SanRemote kv = (SanRemote) Naming.lookup(strBase + SUPERVISOR_BIND_NAME);
			// This GeneralParameter is stored and later cloned for each request.
			SanData generalParam = kv.newData("GeneralParameter");
			SanRequest req = kv.newRequest(generalParam, FUNC_READ_SERVER);
			SanResponse res = kv.invoke(generalParam, req);
			// The control object's name is not fixed; it is read from the response and appended to
			// the same base URL.
			String strBindName = res.getString("RmiControlObjBindName");
			RmiControlObj ctl = (RmiControlObj) Naming.lookup(strBase + strBindName);
			// Published only after both lookups succeed, so a failed connect or reconnect leaves
			// the earlier references in place.
			synchronized (m_Sync) {
				m_RmiObjKV = kv;
				m_GeneralParam = generalParam;
				m_RmiControlObj = ctl;
			}
			SJmoUtility.putLogDetail("SJdsSupplierMgr", "connect", "Connected " + strBase + strBindName);
		} catch (Exception exp) {
			SJmoUtility.putLogDetail("SJdsSupplierMgr", "connect", "RMI connect failed:" + exp);
			throw new SJdsSupplierException(201, 23, SJdsSupplierAgent.MSG_RMI_IF_ERROR, 0, 0);
		}
	}

	/**
	 * 接続を張り直す(通信異常の後で使う)。
	 */
	void reconnect() throws SJmoException {
		// Runs connect again; the shared agent is kept, and agents read the new references on
		// their next call.
		connect();
	}

	/**
	 * 設定ファイルからRMIレジストリのポート番号を読む。
	 * 共通基本パス配下、無ければデータパス配下の dkcman/cnf/env.properties を読む。
	 */
	private String readPrivatePort() throws SJmoException {
		// The common base path is tried first, then the data path.
		String[] bases = { SJcEnvUty.getCmnBasePath(), SJcEnvUty.getSnDataPath() };
		for (String strBase : bases) {
			// Base and relative path are joined with no separator added.
			File file = new File(strBase + ENV_PROP_PATH);
			// A missing file, an unreadable file, or an absent or blank key all move on to the
			// next base.
			if (!file.isFile()) {
				continue;
			}
			Properties prop = new Properties();
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				prop.load(in);
			} catch (Exception exp) {
				SJmoUtility.putLogDetail("SJdsSupplierMgr", "readPrivatePort", "read failed:" + file);
				continue;
			} finally {
				if (null != in) {
					try {
						in.close();
					} catch (Exception closeExp) {
						// 読込済みなので無視する
					}
				}
			}
			String strPort = prop.getProperty(ENV_PORT_KEY);
			if (null != strPort && 0 != strPort.trim().length()) {
				// Surrounding spaces are removed, so " 23456 " becomes "23456".
				return strPort.trim();
			}
		}
		// Neither base gave a port, so connect fails with the RMI interface error.
		SJmoUtility.putLogDetail("SJdsSupplierMgr", "readPrivatePort", "port not found");
		throw new SJdsSupplierException(201, 23, SJdsSupplierAgent.MSG_RMI_IF_ERROR, 0, 0);
	}

	// ------------------------------------------------------------------
	// 取得
	// ------------------------------------------------------------------

	/**
	 * 共有のサプライヤエージェントを取得する。
	 * @return エージェント(未接続ならnull)
	 */
	public SJdsSupplierAgent getAgent() {
		synchronized (m_Sync) {
			// After clear the shared agent is null; it is made again only once a control object is
			// present, so null here means not connected.
			if (null == m_Agent && null != m_RmiControlObj) {
				m_Agent = new SJdsSupplierAgent(this);
			}
			return m_Agent;
		}
	}

	/** 接続済みのエージェントを返す(未接続なら例外) */
	private SJdsSupplierAgent agent() throws SJmoException {
		// Unlike getAgent, null becomes the RMI error, so the callers below need no null check.
		SJdsSupplierAgent agent = getAgent();
		if (null == agent) {
			throw new SJdsSupplierException(201, 23, SJdsSupplierAgent.MSG_RMI_IF_ERROR, 0, 0);
		}
		return agent;
	}

	/**
	 * 一回の処理用のサプライヤエージェントを新しく作って返す(接続は共有する)。
	 * @return エージェント
	 */
	public SJdsSupplierAgent getAgentOnce() {
		// Each call gives a fresh agent with its own exclusive id, so its lock and unlock leave
		// the shared agent's state alone; the connection still comes from this manager.
		return new SJdsSupplierAgent(this);
	}

	/**
	 * 全要求共通のパラメータ(GeneralParameter)を返す。要求ごとに複製して使うこと。
	 */
	public SanData getSanData() throws SJmoException {
		synchronized (m_Sync) {
			if (null == m_GeneralParam) {
				throw new SJdsSupplierException(201, 23, SJdsSupplierAgent.MSG_RMI_IF_ERROR, 0, 0);
			}
			// The shared object itself is returned, so callers clone it before adding keys.
			return m_GeneralParam;
		}
	}

	/**
	 * キーバリュー入口(SanRemote)を返す。
	 */
	public SanRemote getRmiObjKV() throws SJmoException {
		synchronized (m_Sync) {
			if (null == m_RmiObjKV) {
				throw new SJdsSupplierException(201, 23, SJdsSupplierAgent.MSG_RMI_IF_ERROR, 0, 0);
			}
			return m_RmiObjKV;
		}
	}

	/**
	 * 装置制御オブジェクトを返す。
	 */
	RmiControlObj getRmiControlObj() throws SJmoException {
		synchronized (m_Sync) {
			if (null == m_RmiControlObj) {
				throw new SJdsSupplierException(201, 23, SJdsSupplierAgent.MSG_RMI_IF_ERROR, 0, 0);
			}
			return m_RmiControlObj;
		}
	}

	/**
	 * システムオプションを返す。
	 * @param bRefresh true:装置から取り直す false:保持していればそれを返す
	 */
	public DKCSystemOptionEx getSystemOptionInfo(boolean bRefresh) throws SJmoException {
		synchronized (m_Sync) {
			// The cache check and the store are locked, but the remote call between them is not,
			// so the lock is never held during RMI.
			if (!bRefresh && null != m_SystemOption) {
				return m_SystemOption;
			}
		}
		// Fetched through the shared agent, with no retry on a communication failure.
		DKCSystemOptionEx opt = (DKCSystemOptionEx) agent().getServerInf(
				new SJdsMethodInf("getSystemOptionEx"), false);
		synchronized (m_Sync) {
			m_SystemOption = opt;
		}
		return opt;
	}

	/**
	 * DKC/DKU状態を装置から取得する。
	 */
	public DISKgetDKCDKUStatusInfo getDkcDkuStatusInfoFromRMI() throws SJmoException {
		// This always makes a remote call, and the result replaces the status that
		// getDKCDKUStatusInfo returns.
		DISKgetDKCDKUStatusInfo info = (DISKgetDKCDKUStatusInfo) agent().getServerInf(
				new SJdsMethodInf("getDKCDKUStatusInfo"), false);
		synchronized (m_Sync) {
			m_DkcDkuStatus = info;
		}
		return info;
	}

	/**
	 * DKC/DKU状態を返す。保持していなければ装置から取得する。
	 */
	public DISKgetDKCDKUStatusInfo getDKCDKUStatusInfo() throws SJmoException {
		synchronized (m_Sync) {
			// Once cached, this status is returned until clear runs or getDkcDkuStatusInfoFromRMI
			// replaces it.
			if (null != m_DkcDkuStatus) {
				return m_DkcDkuStatus;
			}
		}
		return getDkcDkuStatusInfoFromRMI();
	}

	/**
	 * 装置の操作ロック状態一覧を返す。
	 */
	public SanResponse getAllLookList() throws SJmoException {
		SJdsSupplierAgent agent = agent();
		// Built and sent through the shared agent, with no lock id and no retry.
		SanRequest req = agent.newRequest(FUNC_READ_LOCK_STATUS);
		return agent.getDataInf(req, false);
	}

	/**
	 * 接続確認結果(CheckRetEx: OEM種別など)を返す。初回は装置から取得する。
	 */
	public Object getCheckRetObj() {
		synchronized (m_Sync) {
			if (null != m_CheckRet) {
				return m_CheckRet;
			}
		}
		// On failure ret stays null; the error is only logged and null is returned.
		Object ret = null;
		try {
			ret = (CheckRetEx) agent().getServerInf(new SJdsMethodInf("getCheckRetEx"), false);
		} catch (SJmoException moExp) {
			SJmoUtility.putLogDetail("SJdsSupplierMgr", "getCheckRetObj", "failed");
		}
		synchronized (m_Sync) {
			// A null result is stored too, so the next call finds no cache and asks the device
			// again.
			m_CheckRet = ret;
		}
		return ret;
	}
}
