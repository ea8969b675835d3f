/*
 * Carries everything a no-format-needed check on the LDEVs of a parity group may need: the screen
 * that asks (ENUM_DC_NAME), a pool id, a common utility and nine lists of model data. The caller
 * sets only the lists its screen needs. Every list field starts as an empty ArrayList, and every
 * list setter turns null into a new empty list, so the list getters never return null. Getters
 * return the stored list itself, so a change made through a getter is seen by later readers of
 * this object.
 */
package lanvivan.sn2.controller.wizard.arraygroup.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * PG 内の LDEV が NF(フォーマット不要)の条件を満たすかを確認するための情報一式。<br>
 * 確認を行う画面(LDEV 作成、LDEV 編集、PG 編集、プール拡張)ごとに、必要な一覧を設定して
 * SJctrParityGroupUtility に渡します。
 */
public class SJctrNFLdevInPGInfo {

	/**
	 * 確認を行う画面
	 */
	public static enum ENUM_DC_NAME {
		/** LDEV 作成 */
		CREATE_LDEV,
		/** LDEV 編集 */
		EDIT_LDEV,
		/** PG 編集 */
		EDIT_PG,
		/** プール拡張 */
		EXPAND_POOL
	}

	/**
	 * Utility handle for whoever reads this info; nothing here sets it except setComUtil.
	 */
	private SJctrComUtility comUtil = null;
	/**
	 * Stays null until setDcName is called; nothing here gives it a default.
	 */
	private ENUM_DC_NAME dcName = null;
	/**
	 * -1 until setPoolId is called, so a reader can tell that no pool was set.
	 */
	private int poolId = -1;
	/**
	 * The list fields below start empty rather than null, matching what nonNull gives for a null
	 * argument.
	 */
	private List<SJmoPgEncryptionInfo> pgEncryptionInfos = new ArrayList<SJmoPgEncryptionInfo>();
	private List<SJmoPgLdevInfo> pgLdevInfos = new ArrayList<SJmoPgLdevInfo>();
	private List<SJmoPdevDetail> pdevDetails = new ArrayList<SJmoPdevDetail>();
	private List<SJmoLdevStatusInfo> pgLdevStatusInfos = new ArrayList<SJmoLdevStatusInfo>();
	private List<SJmoDCRInfo> dcrInfos = new ArrayList<SJmoDCRInfo>();
	private List<SJmoLdevGuardInfo> ldevGuardInfos = new ArrayList<SJmoLdevGuardInfo>();
	private List<SJmoLdevDetail> ldevDetails = new ArrayList<SJmoLdevDetail>();
	private List<SJmoHDPRelationByPool> hdpRelationByPools = new ArrayList<SJmoHDPRelationByPool>();
	private List<SJmoPgScatteredInfo> pgScatteredInfos = new ArrayList<SJmoPgScatteredInfo>();

	public SJctrComUtility getComUtil() {
		return comUtil;
	}

	public void setComUtil(SJctrComUtility comUtil) {
		this.comUtil = comUtil;
	}

	public ENUM_DC_NAME getDcName() {
		return dcName;
	}

	public void setDcName(ENUM_DC_NAME dcName) {
		this.dcName = dcName;
	}

	public int getPoolId() {
		return poolId;
	}

	public void setPoolId(int poolId) {
		this.poolId = poolId;
	}

	public List<SJmoPgEncryptionInfo> getPgEncryptionInfos() {
		return pgEncryptionInfos;
	}

	/**
	 * The parameter is List<?>, so a list of any element type compiles. The unchecked cast checks
	 * nothing at runtime; a wrong element type fails only when an element is later read as
	 * SJmoPgEncryptionInfo.
	 */
	@SuppressWarnings("unchecked")
	public void setPgEncryptionInfos(List<?> pgEncryptionInfos) {
		this.pgEncryptionInfos = nonNull((List<SJmoPgEncryptionInfo>) pgEncryptionInfos);
	}

	public List<SJmoPgLdevInfo> getPgLdevInfos() {
		return pgLdevInfos;
	}

	/**
	 * Null is stored as an empty list. Any other list is kept by reference, not copied.
	 */
	public void setPgLdevInfos(List<SJmoPgLdevInfo> pgLdevInfos) {
		this.pgLdevInfos = nonNull(pgLdevInfos);
	}

	public List<SJmoPdevDetail> getPdevDetails() {
		return pdevDetails;
	}

	public void setPdevDetails(List<SJmoPdevDetail> pdevDetails) {
		this.pdevDetails = nonNull(pdevDetails);
	}

	public List<SJmoLdevStatusInfo> getPgLdevStatusInfos() {
		return pgLdevStatusInfos;
	}

	public void setPgLdevStatusInfos(List<SJmoLdevStatusInfo> pgLdevStatusInfos) {
		this.pgLdevStatusInfos = nonNull(pgLdevStatusInfos);
	}

	public List<SJmoDCRInfo> getDcrInfos() {
		return dcrInfos;
	}

	public void setDcrInfos(List<SJmoDCRInfo> dcrInfos) {
		this.dcrInfos = nonNull(dcrInfos);
	}

	public List<SJmoLdevGuardInfo> getLdevGuardInfos() {
		return ldevGuardInfos;
	}

	public void setLdevGuardInfos(List<SJmoLdevGuardInfo> ldevGuardInfos) {
		this.ldevGuardInfos = nonNull(ldevGuardInfos);
	}

	public List<SJmoLdevDetail> getLdevDetails() {
		return ldevDetails;
	}

	/**
	 * The same unchecked cast as setPgEncryptionInfos: the element type is trusted, and a mismatch
	 * shows up only when an element is read as SJmoLdevDetail.
	 */
	@SuppressWarnings("unchecked")
	public void setLdevDetails(List<?> ldevDetails) {
		this.ldevDetails = nonNull((List<SJmoLdevDetail>) ldevDetails);
	}

	public List<SJmoHDPRelationByPool> getHdpRelationByPools() {
		return hdpRelationByPools;
	}

	public void setHdpRelationByPools(List<SJmoHDPRelationByPool> hdpRelationByPools) {
		this.hdpRelationByPools = nonNull(hdpRelationByPools);
	}

	public List<SJmoPgScatteredInfo> getPgScatteredInfos() {
		return pgScatteredInfos;
	}

	public void setPgScatteredInfos(List<SJmoPgScatteredInfo> pgScatteredInfos) {
		this.pgScatteredInfos = nonNull(pgScatteredInfos);
	}

	/**
	 * The one null guard for every list setter. It returns a fresh ArrayList for null and
	 * otherwise returns the argument unchanged.
	 */
	private static <T> List<T> nonNull(List<T> list) {
		return (list == null) ? new ArrayList<T>() : list;
	}
}
