/*
 * Keeps the stored target-port manager that holds configured ports, plus its own map of discovered
 * ports that are not configured yet, keyed by negative IDs. getModelDirect requests one manager
 * object, divideModelData stores the first result, and each lookup then routes by ID sign: an ID
 * of zero or more goes to the stored manager, a negative ID goes to the local map.
 * createDiscoveryTargetPortInfo matches ports by display address only, first against the local map
 * and then against the configured list. Until divideModelData has stored a manager, configured
 * lookups give null or an empty list.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * ターゲットポートMGRの保持と発見済みターゲットポートの生成を行うクラス<br>
 * 
 * <p>
 * 発見済みTargetPortは自身でmapを持ち、設定済みTargetPortに関しては{@link #exdTargetPortManager}で重複チェックを行う。
 * 設定済みのものと重複が判明した場合はnullを戻す。<br>
 * </p>
 *
 */
public class SJctrTargetPortManager extends SJctrDefaultUvmManager implements SJctrUvmManager {

	/**
	 * Set only in divideModelData and null before that, so every reader checks it for null first.
	 */
	private SJmoExdTargetPortInfoMgr exdTargetPortManager;	//コピーしておくターゲットポートマネージャー

	/**
	 * Entries are only added and never removed in this class, so the map size also serves as the
	 * counter for new negative IDs.
	 */
	private Map<Integer, SJmoExdTargetPortInfo> discoveryTargetPortMap;

	/**
	 * コンストラクタ
	 */
	public SJctrTargetPortManager() {
		super();
		initField();
	}

	/**
	 * フィールド初期化
	 */
	private void initField() {
		this.exdTargetPortManager = null;
		this.discoveryTargetPortMap = new HashMap<Integer, SJmoExdTargetPortInfo>();
	}

	/**
	 * ターゲットポートマネージャを戻す
	 * @return ターゲットポートマネージャ
	 */
	private SJmoExdTargetPortInfoMgr getExdTargetPortManager() {
		return exdTargetPortManager;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<SJctrGetDirectWrapper> getModelDirect() {
		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<SJctrGetDirectWrapper>();

		// 外部ターゲットポートマネージャの取得
		SJmoGetKind_IF kind = new SJmoGetExdTargetPortInfoMgr();
		// A null range and an empty filter list request the manager with no narrowing.
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);

		retList.add(wrapper);

		return retList;
	}

	/**
	 * {@inheritDoc}
	 */
	public void divideModelData(Map<String, List<?>> models) {
		//ターゲットポートマネージャを取り出す
		List<?> getList = models.get(SJmoGetExdTargetPortInfoMgr.class.getName());
		// A missing or empty result leaves whatever manager was stored before.
		if (getList != null && getList.size() > 0) {
			// Only the first element is used, and it is cast directly to the manager type.
			this.exdTargetPortManager = (SJmoExdTargetPortInfoMgr)getList.get(0);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();	//現在関連MGRを持つものは無し
	}

	/**
	 * {@inheritDoc}
	 */
	public void initialize() throws SJcException {
	}

	/**
	 * 指定IDのターゲットポート情報を戻す<br>
	 * 負のIDは発見済みターゲットポートとして扱う
	 * @param wwnId ターゲットポートID
	 * @return ターゲットポート情報。見つからない場合はnull
	 */
	public SJmoExdTargetPortInfo getTargetPortInfo(int wwnId){
		SJmoExdTargetPortInfo retInfo = null;
		// ID 0 counts as configured; every negative value is looked up in the discovery map.
		if(wwnId >= 0){
			//登録済みWWNの場合
			SJmoExdTargetPortInfoMgr targetPortManager = getExdTargetPortManager();
			if(targetPortManager != null){
				retInfo = targetPortManager.getExdTargetPortInfo(wwnId);
			}
		} else {
			//新規登録時のWWNが見つけられた場合
			retInfo = discoveryTargetPortMap.get(wwnId);
		}

		return retInfo;
	}

	/**
	 * 現在有効な自身のターゲットポート情報を全て戻す
	 * @return {@link #exdTargetPortManager}が保持するターゲットポートリスト
	 */
	public List<SJmoExdTargetPortInfo> getTargetPortList() {
		// When no manager is stored, this immutable empty list is returned, so callers must not
		// add to it.
		List<SJmoExdTargetPortInfo> retList = Collections.emptyList();

		SJmoExdTargetPortInfoMgr targetPortManager = getExdTargetPortManager();
		if (targetPortManager != null) {
			retList = targetPortManager.getAlExdTargetPortInfo();
		}

		return retList;
	}

	/**
	 * サブシステムに所属しているターゲットポートリストを戻す
	 * @param subsystemId サブシステムID
	 * @return {@link #exdTargetPortManager}が保持するターゲットポートリスト
	 */
	public List<SJmoExdTargetPortInfo> getTargetPortListOfSubsystemId(int subsystemId) {
		List<SJmoExdTargetPortInfo> retList = Collections.emptyList();

		SJmoExdTargetPortInfoMgr targetPortManager = getExdTargetPortManager();
		if (targetPortManager != null) {
			retList = targetPortManager.getAlTargetPortInfoOfSubsystemId(subsystemId);
		}

		return retList;
	}

	/**
	 * 割り振られていない発見済みのターゲットポートリストを戻す
	 * @return 割り振られていない発見済みのターゲットポートリスト
	 */
	public List<SJmoExdTargetPortInfo> getUnmapTargetPortList() {
		// The values are copied, so callers can change the list without touching the map; the
		// order follows HashMap iteration, not ID order.
		List<SJmoExdTargetPortInfo> retList = new ArrayList<SJmoExdTargetPortInfo>(discoveryTargetPortMap.values());
		return retList;
	}

	/**
	 * 指定サブシステムに対して割り振られていない発見済みのターゲットポートリストを戻す
	 * @param subsystemId サブシステムID
	 * @return 割り振られていない発見済みのターゲットポートリスト
	 */
	public List<SJmoExdTargetPortInfo> getUnmapTargetPortListOfSubsystemId(int subsystemId) {
		List<SJmoExdTargetPortInfo> retList = new ArrayList<SJmoExdTargetPortInfo>(discoveryTargetPortMap.size());
		for (SJmoExdTargetPortInfo targetPort : discoveryTargetPortMap.values()) {
			// The subsystem ID is read from the wrapped port data of each discovered entry.
			if (targetPort.getRmiExdTargetPortInfo().referSubsystemId() == subsystemId) {
				retList.add(targetPort);
			}
		}

		return retList;
	}

	/**
	 * 発見済みのターゲットポートを生成する<br>
	 * 新規生成時のIDは-2から始まる負の連番となる<br>
	 * 発見済みのものと重複していた場合は既存のものを戻す
	 * @param target 新規で生成対照のターゲットポート
	 * @return 新規生成したターゲットポート。設定済みのものと重複有りの場合はnullを戻す
	 */
	public SJmoExdTargetPortInfo createDiscoveryTargetPortInfo(EXDTargetPort target) {
		SJmoExdTargetPortInfo ret = null;
		if (target.isConfigured() == false) {
			//未設定の場合

			//今すでにあるマップで比較
			for(SJmoExdTargetPortInfo info : discoveryTargetPortMap.values()) {
				// The first entry with the same display address is returned, so discovering the
				// same address again gives back the same object and ID.
				if (equalsEXDTargetPort(target, info.getRmiExdTargetPortInfo())) {
					ret = info;
					break;
				}
			}

			if (ret == null) {
				//マップにない場合、configerListと比較
				List<SJmoExdTargetPortInfo> configerList = getTargetPortList();
				for(SJmoExdTargetPortInfo configer : configerList) {
					if (equalsEXDTargetPort(target, configer.getRmiExdTargetPortInfo())) {
						//すでにconfig済みの外部WWNがある
						return ret;
					}
				}

				//見つからなかった場合は新規作成
				int id = -2-discoveryTargetPortMap.size();

				// The incoming port's own ID is overwritten before it is wrapped, so the caller's
				// object then carries the negative ID.
				target.setId(id);
				ret = new SJmoExdTargetPortInfo(target);
				discoveryTargetPortMap.put(id, ret);
			}

		} else {
			//configer済みの場合
			int id = target.getId();
			// A configured port with a negative ID would be looked up in the discovery map, since
			// getTargetPortInfo routes by sign. A missing entry or a different address gives null.
			SJmoExdTargetPortInfo targetPort = getTargetPortInfo(id);
			if (targetPort != null &&
					equalsEXDTargetPort(target, targetPort.getRmiExdTargetPortInfo())) {
				ret = targetPort;
			}
		}

		return ret;
	}

	/**
	 * 2つのEXDTargetPortを比べて同じか判断するメソッド<br>
	 * (重複を認めないターゲットポートであるため読込データのIDが違っても{@link EXDTargetPort#equals(Object)}では通らない)
	 * @param o1 比較対象のターゲットポート
	 * @param o2 比較対象のターゲットポート
	 * @return 同じデータならtrue,異なるならfalse
	 */
	private boolean equalsEXDTargetPort(EXDTargetPort o1, EXDTargetPort o2) {
		// Only the display address is compared; the ID and every other field are ignored.
		if (!o1.getDispTargetPortAddress().equals(o2.getDispTargetPortAddress())) {
			return false;
		}
		return true;
	}

}
