/*
 * Confirm data for migrating volumes. Each getter and setter pair stores one model data list in
 * the parent's confirm data under its own string key, and the source/target pairs come through the
 * parent's VM basic data. The input page's createConfirmData fills every list from its cache, and
 * the confirm table columns read the lists back.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.List;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationConfirmData;

/**
 * ボリュームマイグレーション実行の確認画面へ渡すデータです。<br>
 * マイグレーション元/先の組({@link #getVMBasicData()})と、確認テーブルのカラムが参照するモデルデータを持ちます。
 */
public class SJctrMigrateVolumesConfirmData extends SJctrVolumeMigrationConfirmData {

	private static final long serialVersionUID = 1L;

	/**
	 * Each key must be distinct, because two accessors sharing a key would read and overwrite the
	 * same list.
	 */
	private static final String KEY_LDEV_DETAIL = "LDEV_DETAIL";
	private static final String KEY_LDEV_NICKNAME = "LDEV_NICKNAME";
	private static final String KEY_HDP_RELATION = "HDP_RELATION";
	private static final String KEY_POOLNAME_INFO = "POOLNAME_INFO";
	private static final String KEY_LOCAL_REPLICATION = "LOCAL_REPLICATION";
	private static final String KEY_PG_DETAIL = "PG_DETAIL";
	private static final String KEY_POOL_DETAIL = "POOL_DETAIL";
	private static final String KEY_CLPR_INDEX = "CLPR_INDEX";
	private static final String KEY_PG_SCATTERED = "PG_SCATTERED";

	/**
	 * Each getter casts the stored object to List<?>, so an object of another type stored under
	 * the key would fail here with a ClassCastException.
	 */
	public List<?> getLdevDetaillist() {
		return (List<?>) getConfirmData(KEY_LDEV_DETAIL);
	}

	public void setLdevDetaillist(List<?> list) {
		setConfirmData(KEY_LDEV_DETAIL, list);
	}

	public List<?> getLdevNicknameInfolist() {
		return (List<?>) getConfirmData(KEY_LDEV_NICKNAME);
	}

	public void setLdevNicknameInfolist(List<?> list) {
		setConfirmData(KEY_LDEV_NICKNAME, list);
	}

	public List<?> getHDPRelationlist() {
		return (List<?>) getConfirmData(KEY_HDP_RELATION);
	}

	public void setHDPRelationlist(List<?> list) {
		setConfirmData(KEY_HDP_RELATION, list);
	}

	public List<?> getPoolNameInfolist() {
		return (List<?>) getConfirmData(KEY_POOLNAME_INFO);
	}

	public void setPoolNameInfolist(List<?> list) {
		setConfirmData(KEY_POOLNAME_INFO, list);
	}

	/**
	 * The deletion-plan kind list does not fetch this list. The input page requests it separately,
	 * then copies it in here.
	 */
	public List<?> getLocalReplicationPairVolInfolist() {
		return (List<?>) getConfirmData(KEY_LOCAL_REPLICATION);
	}

	public void setLocalReplicationPairVolInfolist(List<?> list) {
		setConfirmData(KEY_LOCAL_REPLICATION, list);
	}

	public List<?> getPgDetaillist() {
		return (List<?>) getConfirmData(KEY_PG_DETAIL);
	}

	public void setPgDetaillist(List<?> list) {
		setConfirmData(KEY_PG_DETAIL, list);
	}

	public List<?> getPoolDetaillist() {
		return (List<?>) getConfirmData(KEY_POOL_DETAIL);
	}

	public void setPoolDetaillist(List<?> list) {
		setConfirmData(KEY_POOL_DETAIL, list);
	}

	public List<?> getClprIndexlist() {
		return (List<?>) getConfirmData(KEY_CLPR_INDEX);
	}

	public void setClprIndexlist(List<?> list) {
		setConfirmData(KEY_CLPR_INDEX, list);
	}

	public List<?> getPgScatteredInfoList() {
		return (List<?>) getConfirmData(KEY_PG_SCATTERED);
	}

	public void setPgScatteredInfoList(List<?> list) {
		setConfirmData(KEY_PG_SCATTERED, list);
	}
}
