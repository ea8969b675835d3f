/*
 * Radio group model with enable and disable options for cache inflow mode. makeDataModel
 * preselects one option from the stored policy, read through SJctrExdPolicyData. getInflowCtr
 * turns the current selection back into a boolean.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

/**
 * ＜概要＞<br>
 * キャッシュ流入モードのラジオボタングループデータモデルを定義します。<br>
 *<br>
 */
public class SJctrInflowCtrlDataModel
	extends SJctrRadioButtonGroupDataModel
{
	// キャッシュ流入モードが有効のキー
	public static final String KEY_ENABLE = "COM_ENABLE";
	// キャッシュ流入モードが無効のキー
	public static final String KEY_DISABLE = "COM_DISABLE";
	
	/**
	 * コンストラクタ<br>
	 * <br>
	 */
	public SJctrInflowCtrlDataModel()
	{
		// 各ラジオボタンを追加
		add(KEY_ENABLE);	// 有効
		add(KEY_DISABLE);	// 無効
	}
	
	@Override
	public void makeDataModel()
	{
		// The base model is built first, and the policy-based selection is applied after it.
		super.makeDataModel();
		
		SJctrUserController uc = getDataController().getOwner();
		SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
		
		if(policyData.isInflowCtrl())
		{
			setSelect(KEY_ENABLE);
		}
		else
		{
			setSelect(KEY_DISABLE);
		}
	}
	
	public boolean getInflowCtr()
	{		
		boolean ret = false;
		
		String inflowCtr = getSelect();
		// With nothing selected the result is false, the same as disable.
		if (inflowCtr == null)
		{
			return false;
		}
		// Only the enable key yields true; any other key gives false.
		if(inflowCtr.equals(KEY_ENABLE))
		{
			ret = true;
		}
		
		return ret;
	}
}
