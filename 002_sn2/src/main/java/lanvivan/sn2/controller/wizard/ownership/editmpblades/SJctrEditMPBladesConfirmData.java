/*
 * Carries the edit between wizard steps through the cache: the storage-system data, the chosen
 * auto-assignment, and whether the blades started with mixed states. When diffAutoAssignment is
 * true, autoAssignment keeps its false default until the edit screen writes the radio choice back.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import java.io.Serializable;

import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;

/**
 * プロセッサブレード編集(サービスプロセッサ)のWizard画面遷移用の情報クラスです
 */
public class SJctrEditMPBladesConfirmData implements Serializable {

	/** オートアサインメント */
	private boolean autoAssignment;

	/** ストレージシステム */
	private SJmoDKCInfo dkcInfo;

	/**
	 * オートアサインメントの差分判断boolean(判断用)
	 */
	private boolean diffAutoAssignment = false;

	/**
	 * @return autoAssignment
	 */
	public boolean isAutoAssignment() {
		return autoAssignment;
	}

	/**
	 * @param autoAssignment セットする autoAssignment
	 */
	public void setAutoAssignment(boolean autoAssignment) {
		this.autoAssignment = autoAssignment;
	}

	/**
	 * @return dkcInfo
	 */
	public SJmoDKCInfo getDkcInfo() {
		return dkcInfo;
	}

	/**
	 * @param dkcInfo セットする dkcInfo
	 */
	public void setDkcInfo(SJmoDKCInfo dkcInfo) {
		this.dkcInfo = dkcInfo;
	}

	/**
	 * @return diffAutoAssignment
	 */
	public boolean isDiffAutoAssignment() {
		// True means the blades have no single current state, so the edit screen does not
		// preselect a radio button.
		return diffAutoAssignment;
	}

	/**
	 * @param diffAutoAssignment セットする diffAutoAssignment
	 */
	public void setDiffAutoAssignment(boolean diffAutoAssignment) {
		this.diffAutoAssignment = diffAutoAssignment;
	}
}
