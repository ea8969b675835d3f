/*
 * Extends the pair volume model with per-row values for the create tc pair wizard table: local
 * port ID, host group ID, host LUN ID, initial copy setting and differential management setting.
 * Getters and setters pass the int values through unchanged, with no range check.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * create tc pair wizardでのテーブル用、モデルデータ
 */
public class SJctrCreateTrueCopyPairVolInfo extends SJmoTrueCopyPairVolInfo {
	private static final long serialVersionUID = 234617411057838596L;

	/** ローカルのポートID */
	private int localPortId = -1;

	/** ローカルのホストグループID */
	private int localHgId = -1;

	/** ホストLUNID */
	private int localLunId = -1;

	/** 初期コピー */
	private int initCopyType = -1;

	/** 差分管理 */
	private int differentialManagement = -1;

	/**
	 * Each of the five values starts at -1 and stays -1 until its setter is called, so a getter
	 * returns -1 for any value not yet set.
	 */
	public int getLocalPortId() {
		return localPortId;
	}

	public void setLocalPortId(int localPortId) {
		this.localPortId = localPortId;
	}

	public int getLocalHgId() {
		return localHgId;
	}

	public void setLocalHgId(int localHgId) {
		this.localHgId = localHgId;
	}

	public int getLocalLunId() {
		return localLunId;
	}

	public void setLocalLunId(int localLunId) {
		this.localLunId = localLunId;
	}

	public int getInitCopyType() {
		return initCopyType;
	}

	public void setInitCopyType(int initCopyType) {
		this.initCopyType = initCopyType;
	}

	public int getDifferentialManagement() {
		return differentialManagement;
	}

	public void setDifferentialManagement(int differentialManagement) {
		this.differentialManagement = differentialManagement;
	}
}
