/*
 * Holds the external subsystem and profile managers fetched from the device and creates info
 * objects for subsystems found by discovery, giving them negative IDs. createDiscoveryProductInfo
 * matches a discovered subsystem against configured ones first, then against earlier discoveries,
 * and adds a new entry only after both fail, so each product is held once. getSubsystemInfo and
 * getAllSubsystemList read both sources, and getSubsystemInfo tells them apart by the sign of the
 * ID. The managers stay null until divideModelData finds them, and every method that reads them
 * checks for that.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;

/**
 * 外部サブシステムMGRとプロファイルMGRの保持と、発見済みサブシステムの生成を行うクラス<br>
 *
 * <p>
 * 発見済みサブシステムは自身でmapを持ち、設定済みサブシステムに関しては{@link #exdSubsystemManager}で重複チェックを行う。
 * 設定済みのサブシステムと同じ製品(プロファイル、シリアル番号)であれば設定済みのものを戻す。
 * </p>
 */
public class SJctrSubsytemManager extends SJctrDefaultUvmManager implements SJctrUvmManager {

	private static final long serialVersionUID = 1L;

	/** 設定済みサブシステムマネージャ */
	private SJmoExdSubsystemInfoMgr exdSubsystemManager;

	/** プロファイルマネージャ */
	private SJmoExdProfileInfoMgr exdProfileManager;

	/** 発見済みサブシステム (キー:ID) */
	private Map<Integer, SJmoExdSubsystemInfo> discoverySubsystemMap;

	/**
	 * コンストラクタ
	 */
	public SJctrSubsytemManager() {
		super();
		this.exdSubsystemManager = null;
		this.exdProfileManager = null;
		// Insertion order is kept so discovered subsystems are listed in the order they were
		// found.
		this.discoverySubsystemMap = new LinkedHashMap<Integer, SJmoExdSubsystemInfo>();
	}

	/**
	 * {@inheritDoc}
	 */
	public List<SJctrGetDirectWrapper> getModelDirect() {
		List<SJctrGetDirectWrapper> retList = new ArrayList<SJctrGetDirectWrapper>(2);
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		retList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetExdSubsystemInfoMgr(), null, filterList)));
		retList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetExdProfileInfoMgr(), null, filterList)));
		return retList;
	}

	/**
	 * {@inheritDoc}
	 */
	public void divideModelData(Map<String, List<?>> models) {
		List<?> getList = models.get(SJmoGetExdSubsystemInfoMgr.class.getName());
		if (getList != null && getList.size() > 0) {
			// An absent or empty result keeps the previous manager, which may still be null.
			this.exdSubsystemManager = (SJmoExdSubsystemInfoMgr) getList.get(0);
		}
		getList = models.get(SJmoGetExdProfileInfoMgr.class.getName());
		if (getList != null && getList.size() > 0) {
			this.exdProfileManager = (SJmoExdProfileInfoMgr) getList.get(0);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();
	}

	/**
	 * {@inheritDoc}
	 */
	public void initialize() throws SJcException {
	}

	/**
	 * 設定済みのサブシステムと発見済みのサブシステムを全て戻す
	 * @return サブシステムリスト (設定済み、発見済みの順)
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoExdSubsystemInfo> getAllSubsystemList() {
		List<SJmoExdSubsystemInfo> retList = new ArrayList<SJmoExdSubsystemInfo>();
		if (this.exdSubsystemManager != null && this.exdSubsystemManager.getAlExdSubsystemInfo() != null) {
			retList.addAll(this.exdSubsystemManager.getAlExdSubsystemInfo());
		}
		retList.addAll(this.discoverySubsystemMap.values());
		return retList;
	}

	/**
	 * 指定IDのサブシステム情報を戻す<br>
	 * 負のIDは発見済みサブシステムとして扱う
	 * @param subsystemId サブシステムID
	 * @return サブシステム情報。見つからない場合はnull
	 */
	public SJmoExdSubsystemInfo getSubsystemInfo(int subsystemId) {
		SJmoExdSubsystemInfo retInfo = null;
		// IDs of 0 and above go to the configured manager; negative IDs, which
		// createDiscoveryProductInfo hands out, go to the discovery map.
		if (subsystemId >= 0) {
			if (this.exdSubsystemManager != null) {
				retInfo = this.exdSubsystemManager.getExdSubsystemInfo(subsystemId);
			}
		} else {
			retInfo = this.discoverySubsystemMap.get(subsystemId);
		}
		return retInfo;
	}

	/**
	 * 指定IDのプロファイル情報を戻す
	 * @param profileId プロファイルID
	 * @return プロファイル情報。見つからない場合はnull
	 */
	public SJmoExdProfileInfo getProfileInfo(int profileId) {
		SJmoExdProfileInfo retInfo = null;
		if (this.exdProfileManager != null) {
			retInfo = this.exdProfileManager.getExdProfileInfo(profileId);
		}
		return retInfo;
	}

	/**
	 * 発見したサブシステムのモデル情報を戻す<br>
	 * 設定済みのサブシステムと同じ製品であれば設定済みのものを、発見済みのものと同じであれば発見済みのものを戻す。
	 * どちらにもない場合は-2から始まる負の連番のIDで新規に生成する。
	 * @param subsystem 発見したサブシステム
	 * @return サブシステム情報。設定済みIDで報告されたのに設定済みのものと一致しない場合はnull
	 */
	public SJmoExdSubsystemInfo createDiscoveryProductInfo(EXDSubsystem subsystem) {
		if (subsystem == null) {
			return null;
		}
		// 設定済みのもので比較
		for (SJmoExdSubsystemInfo configured : getConfiguredList()) {
			// A configured subsystem with the same profile and serial number wins, whatever ID the
			// discovered one carries.
			if (equalsEXDSubsystem(subsystem, configured.getRmiExdSubsystemInfo())) {
				return configured;
			}
		}
		// A positive ID that names a configured subsystem of another product yields null. ID 0 is
		// not checked here and falls through to the discovery steps.
		if (subsystem.getId() > 0 && getSubsystemInfo(subsystem.getId()) != null) {
			// 設定済みのIDで、製品が一致しない
			return null;
		}
		// 発見済みのもので比較
		for (SJmoExdSubsystemInfo info : this.discoverySubsystemMap.values()) {
			if (equalsEXDSubsystem(subsystem, info.getRmiExdSubsystemInfo())) {
				return info;
			}
		}
		// IDs count down from -2: an empty map gives -2, then -3, -4 and so on. -1 is never used,
		// and because nothing removes entries, IDs do not repeat.
		int id = -2 - this.discoverySubsystemMap.size();
		// The caller's subsystem object is changed in place to carry the new ID before it is
		// wrapped.
		subsystem.setId(id);
		SJmoExdSubsystemInfo ret;
		try {
			ret = new SJmoExdSubsystemInfo(subsystem);
		} catch (SJmoException e) {
			// A failed wrap adds nothing, so the map size and the next ID stay the same.
			return null;
		}
		this.discoverySubsystemMap.put(id, ret);
		return ret;
	}

	@SuppressWarnings("unchecked")
	private List<SJmoExdSubsystemInfo> getConfiguredList() {
		if (this.exdSubsystemManager == null || this.exdSubsystemManager.getAlExdSubsystemInfo() == null) {
			return Collections.emptyList();
		}
		return this.exdSubsystemManager.getAlExdSubsystemInfo();
	}

	/**
	 * 2つのサブシステムが同じ製品(プロファイルとシリアル番号が同じ)か判断する
	 */
	private static boolean equalsEXDSubsystem(EXDSubsystem o1, EXDSubsystem o2) {
		if (o1.referProfileId() != o2.referProfileId()) {
			return false;
		}
		String s1 = o1.getSerialId();
		String s2 = o2.getSerialId();
		// Serial numbers match when both are null or both are equal strings.
		return (s1 == null) ? (s2 == null) : s1.equals(s2);
	}
}
