/*
 * Carries one policy from the edit screen to the confirm table and the apply step. It also carries
 * a flag that says whether the total length was raised.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.password.SJctrPassInfo;

/**
 * パスワードポリシー編集の確認データです。<br>
 * 設定するパスワードポリシーと、合計文字数を各項目の合計まで引き上げたこと(警告表示)を持ちます。
 */
public class SJctrEditPassConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 設定するパスワードポリシー */
	private SJctrPassInfo passData = null;

	/** 合計文字数を引き上げた場合true */
	private boolean warningFlg = false;

	/** @param passData 設定するパスワードポリシー */
	public void setPassData(SJctrPassInfo passData) {
		this.passData = passData;
	}

	/** @return 設定するパスワードポリシー */
	public SJctrPassInfo getPassData() {
		return passData;
	}

	/**
	 * 確認テーブルの行データ(パスワードポリシー1件)を返します。
	 *
	 * @return パスワードポリシーのリスト
	 */
	public List<SJctrPassInfo> getPassDataList() {
		// A new list is built on each call. It is empty when no policy is set, and otherwise holds
		// that one policy, so the confirm table gets zero or one row.
		List<SJctrPassInfo> list = new ArrayList<SJctrPassInfo>();
		if (passData != null) {
			list.add(passData);
		}
		return list;
	}

	/** @param warningFlg 合計文字数を引き上げた場合true */
	public void setWarningFlg(boolean warningFlg) {
		this.warningFlg = warningFlg;
	}

	/** @return 合計文字数を引き上げた場合true */
	public boolean isWarningFlg() {
		return warningFlg;
	}
}
