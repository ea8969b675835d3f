package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

/**
 * MPブレード割り当て用のコンボボックスデータモデルクラス
 * <br>
 * 
 *
 */
public class SJctrAssignMpBladeComboBoxDataModel extends SJctrComboBoxDataModel {
	
	/**
     * SJctrAssignMpBladeComboBoxDataModel初期化を行う。
     *
     */
	public SJctrAssignMpBladeComboBoxDataModel() {
	}
}
