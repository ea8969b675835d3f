/*
 * Confirmation table for HA pair resync. It inherits all columns and behaviour from
 * SJctrResyncHaPairsTableModel and only adds a list of local LDEV details.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HAペア再同期ウィザードの確認画面のテーブルです。<br>
 * 設定画面と同じカラムで再同期するペアを表示し、ロック対象のローカルボリューム情報を持ちます。
 */
public class SJctrResyncHaPairsConfirmTableModel extends SJctrResyncHaPairsTableModel {

	/** ローカルボリューム情報(ロック対象) */
	private List<SJmoLdevDetail> confirmLdevDetails = null;

	/**
	 * confirmLdevDetailsを取得します。
	 * @return confirmLdevDetails
	 */
	public List<SJmoLdevDetail> getConfirmLdevDetails() {
		return this.confirmLdevDetails;
	}

	/**
	 * confirmLdevDetailsを設定します。
	 * @param confirmLdevDetails ローカルボリューム情報
	 */
	public void setConfirmLdevDetails(List<SJmoLdevDetail> confirmLdevDetails) {
		// Stores the reference as given. The getter returns null until this is called.
		this.confirmLdevDetails = confirmLdevDetails;
	}
}
