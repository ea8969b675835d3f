/*
 * Serializable holder for the consistency groups picked on the selection page.
 * SJctrReserveConsistencyGroupsDC.checkEndData builds and caches it, and the confirm screen and
 * the apply controller read it back.
 */
package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;

/** @~english
 *  整合性グループの予約の確認データです。
 *  実処理実行クラスに渡されます。
 *   @~japanese
 *  整合性グループの予約の確認データです。
 *  実処理実行クラスに渡されます。
 */
public class SJctrReserveConsistencyGroupsConfirmData implements Serializable {
	/** serial ID */
	private static final long serialVersionUID = -1655957990001772691L;
	/** 選択された整合性グループ情報 */
	private List<SJctrCTGInfo> ctgsInfo = new ArrayList<SJctrCTGInfo>();

	/**
	 * 選択された整合性グループ情報を返します。
	 * @return 選択された整合性グループ情報
	 */
	public List<SJctrCTGInfo> getCTGsInfo(){
		// Returns the stored list itself, not a copy; the confirm screen sorts it in place.
		return ctgsInfo;
	}
	/**
	 * 選択された整合性グループ情報を設定します。
	 * @param ctgsInfo 選択された整合性グループ情報
	 */
	public void setCTGsInfo( List<SJctrCTGInfo> ctgsInfo){
		this.ctgsInfo = ctgsInfo;
	}

}
