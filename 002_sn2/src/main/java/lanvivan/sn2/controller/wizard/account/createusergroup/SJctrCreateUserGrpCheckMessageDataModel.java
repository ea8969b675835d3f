package lanvivan.sn2.controller.wizard.account.createusergroup;

import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;

/**
 *  [3.1]ユーザグループ作成の実行チェック結果メッセージ表示エリア 項目の定義。
 * 
 */
public class SJctrCreateUserGrpCheckMessageDataModel extends SJctrSelectableDataModel implements SJctrGuidIdDefinition
{

    /**
     * (非 Javadoc) 選択されたときの処理。<br>
     * <br>
     * @see lanvivan.sn2.controller.com.model.SJctrSelectableDataModel#fireItemSelected()
     */
    @Override
    public void fireItemSelected()
    {

    }

    /* (非 Javadoc)
     * @see SJctrSelectableDataModel#setSelect(boolean)
     */
    @Override
    public void setSelect(boolean flg)
    {

    }
}
