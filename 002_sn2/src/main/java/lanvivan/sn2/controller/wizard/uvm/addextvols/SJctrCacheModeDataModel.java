/*
 * Two-choice radio model for cache mode. The constructor adds ENABLE and DISABLE, and
 * makeDataModel preselects one from the policy's cache-mode flag. getCacheMode reports true only
 * while ENABLE is selected.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

/**
 * 設定するCacheModeを選択する設定モデルクラスです。<p>
 * 選択肢としてENABLE/DISABLEの2択を用意しています。
 * 
 * policyData.isCacheMode()
 * ├──→ ON(true)	: 項目"ENABLE"選択。
 * └──→ OFF(false)	: 項目"DISABLE"選択。
 */
public class SJctrCacheModeDataModel extends SJctrRadioButtonGroupDataModel {

	/** cacheMode ON */
	public static final String KEY_ENABLE	= "COM_ENABLE";

	/** cacheMode OFF */
	public static final String KEY_DISABLE	= "COM_DISABLE";



	/**
	 * コンストラクタです。
	 * ENABLE/DISABLEの選択肢を生成します。
	 */
	public SJctrCacheModeDataModel() {
		// The choices are added in this order, ENABLE first.
		add(KEY_ENABLE);
		add(KEY_DISABLE);
	}

	/*
	 * (非 Javadoc)
	 * ラジオボタンの選択状態を作成します。内容は<code>SJctrExdPolicyData</code>から取得します。
	 * @see lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel#makeDataModel()
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
		SJctrUserController uc = getDataController().getOwner();
		SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
		// The policy is read again each time the model is built, so the default tracks the current
		// policy.
		if (policyData.isCacheMode() == true) {
			setSelect(KEY_ENABLE);
		}
		else {
			setSelect(KEY_DISABLE);
		}
	}

	/**
	 * 現在選択されているCacheMode種別を取得します。キャッシュモードを指定する場合はtrueを、しない場合はfalseを取得します。
	 * @return	選択したCacheModeを返します。
	 */
	public boolean getCacheMode() {
		boolean ret	= false;
		String cacheMode = getSelect();
		// With no selection the result is false, the same as DISABLE.
		if (cacheMode == null) {
			return false;
		}
		if (cacheMode.equals(KEY_ENABLE)) {
			ret = true;
		}
		return ret;
	}
}
