package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;

/**
 * 全リソースグループ設定の表示モデルクラス
 */
public class SJctrAddResourceGrpsAllRsgDataModel extends SJctrSelectableDataModel implements SJctrGuidIdDefinition{


	/**
	 * 選択状態が変化した時
	 */
	@Override
	public void fireItemSelected(){}

	/**
	 * 選択状態を設定
	 *
	 * @param flg 選択状態
	 */
	@Override
	public void setSelect(boolean flg){}
}
