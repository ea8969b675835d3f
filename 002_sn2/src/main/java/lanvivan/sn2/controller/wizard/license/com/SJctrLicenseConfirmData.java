/*
 * Carries the result of a license check into the confirmation screen: the full PP array after the
 * operation, plus the PPs whose state changes.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;

/**
 * ライセンス操作(インストール、削除、有効化、無効化、状態更新)の確認画面用データです。<br>
 * 操作後のＰＰキー情報全体と、状態が変わるＰＰの一覧を持ちます。
 */
public class SJctrLicenseConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 操作後のＰＰキー情報全体 */
	private PPKget1PPInfo[] allPPInfoArray = new PPKget1PPInfo[0];

	/** 状態が変わるＰＰ */
	private List<SJctr1PPInfo> updatePPInfoList = new ArrayList<SJctr1PPInfo>();

	/** @return 操作後のＰＰキー情報全体 */
	public PPKget1PPInfo[] getAllPPInfoArray() {
		return allPPInfoArray;
	}

	/** @param allPPInfoArray 操作後のＰＰキー情報全体 */
	public void setAllPPInfoArray(PPKget1PPInfo[] allPPInfoArray) {
		// The setter stores the given array itself, and null is accepted unchecked.
		this.allPPInfoArray = allPPInfoArray;
	}

	/** @return 状態が変わるＰＰ */
	public List<SJctr1PPInfo> getUpdatePPInfoList() {
		return updatePPInfoList;
	}

	/** @param updatePPInfoList 状態が変わるＰＰ */
	public void setUpdatePPInfoList(List<SJctr1PPInfo> updatePPInfoList) {
		this.updatePPInfoList = updatePPInfoList;
	}
}
