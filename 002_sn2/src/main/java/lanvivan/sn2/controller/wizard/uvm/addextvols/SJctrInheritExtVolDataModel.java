/*
 * Radio group model with yes and no options for inheriting the external volume allocation policy.
 * makeDataModel builds the base model, then selects yes when SJctrExdPolicyData reports isInherit,
 * and no otherwise. The SJctrExdPolicyData is created from the data controller's owner.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

/**
 * ＜概要＞<br>
 * 外部ボリューム割り当てポリシーの継承のラジオボタングループデータモデル<br>
 * <br>
 */
public class SJctrInheritExtVolDataModel
	extends SJctrRadioButtonGroupDataModel
{
	// 継承するのキー
	public static final String KEY_YES = "COM_YES";
	// 継承しないのキー
	public static final String KEY_NO = "COM_NO";
	
	/**
	 * コンストラクタ<br>
	 * <br>
	 */
	public SJctrInheritExtVolDataModel()
	{
		// 各ラジオボタンを追加
		add(KEY_YES);	// 継承する
		add(KEY_NO);	// 継承しない
	}
	
	@Override
	public void makeDataModel()
	{
		super.makeDataModel();
		
		SJctrDataController dc = getDataController();
		SJctrUserController uc = dc.getOwner();
		SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
		
		if(policyData.isInherit())
		{
			setSelect(KEY_YES);
		}
		else
		{
			setSelect(KEY_NO);
		}
	}
}
