/*
 * Wraps the split type combo box in a check-box area and builds its choices only when a value is
 * set, using that value and the owner's role permissions. A migration value produces a single
 * hidden choice. Any other value produces the non-split choice plus, when authority 102 is
 * granted, the quick and normal split choices. The given value is then selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.changeoptions;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

/**
 * <p>
 * 分割タイプデータモデルクラス．<br/>
 * </p>
 */
public class SJctrChgOptSplitTypeDataModel extends SJctrCheckBoxAreaDataModel{

	/**分割タイプコンボボックスのキー*/
	public static final String KEY_SPLITTYPE = "COM_SPLITTYPE";

	/** 分割タイプ情報を保持するデータモデル */
	private SJctrComboBoxDataModel splitTypeInfo = null;

	/**
	 * <p>
	 * コンストラクタ．<br/>
	 * 各オブジェクトの初期化を行う．<br/>
	 * </p>
	 */
	public SJctrChgOptSplitTypeDataModel () {
		super();
		this.splitTypeInfo = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_SPLITTYPE, this.splitTypeInfo);
	}

	//****************************************************************************************************************
	// getter/setter
	//****************************************************************************************************************

	/**
	 * 分割タイプを設定する．<br/>
	 * @param strSplitType 分割タイプ
	 * @return
	 * 		選択：true
	 * 		選択不可：false
	 */
	public boolean setSplitType(String strSplitType) {
		SJctrComUtility comUtil = getComUtility();
		// strSplitType must not be null, since equals is called on it.
		if (strSplitType.equals("MIGRATION")) {
			// マイグレーションでペア設定の場合、分割タイプ表示のみ(変更不可)
			this.splitTypeInfo.addItem("MIGRATION",
				comUtil.getGuidance("MIGRATION"));	// マイグレーション
			// A migration pair only displays its split type, so the combo is hidden and holds just
			// this one item.
			this.splitTypeInfo.setVisible(false);
		} else {
			// ロールとリソース情報の
			// アカウント関連情報を格納したオブジェクトを取得する
			SJcRoleResourceContainer roleRscContainer = 
				getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer();
			// The non-split choice is always offered outside migration.
			this.splitTypeInfo.addItem("NON_SPLIT",
				comUtil.getGuidance("NON_SPLIT"));	//非分割(なかよし)

			// スプリット権限がある場合のみ分割タイプを追加
			if (roleRscContainer.checkAuthority(102) == true) {
				this.splitTypeInfo.addItem("QUICK_SPLIT",
						comUtil.getGuidance("QUICK_SPLIT"));	//クイック分割
				// The value key is NORMAL_SPLIT, but its label comes from the STEADY_SPLIT
				// guidance.
				this.splitTypeInfo.addItem("NORMAL_SPLIT",
						comUtil.getGuidance("STEADY_SPLIT"));	//定常分割
			}
		}

		// If the value is not among the items, for example QUICK_SPLIT for a user without
		// authority 102, nothing can match, and the combo's result is returned.
		return this.splitTypeInfo.setSelection(strSplitType);
	}
	/**
	 * 選択された分割タイプを取得する．<br/>
	 * @return selection 選択された分割タイプ
	 */
	public String getSplitType() {
		return this.splitTypeInfo.getSelection();
	}
}
