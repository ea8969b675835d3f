/*
 * Button data model whose makeDataObject enables the button on every call, logging start and end
 * around it. Its selection and selection-notification methods have empty bodies, so they change
 * nothing here.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 *  [3.1]ユーザグループ作成の実行チェックボタン データモデル。
 * 
 */
public class SJctrCreateUserGrpCheckButtonDataModel extends SJctrButtonDataModel implements SJctrGuidIdDefinition
{

    /* (非 Javadoc)
     * @see SJctrSelectableDataModel#fireItemSelected()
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

    /* (非 Javadoc)
     * @see SJctrButtonDataModel#makeDataObject()
     */
    @Override
    public void makeDataObject()
    {
        final String strLogSubTitle = "makeDataObject";
        this.getLogUty().putlog(strLogSubTitle, "start");

        // Enabled with no check of wizard data or earlier steps.
        boolean flg = true; //常に有効
        this.setEnable(flg);

        this.getLogUty().putlog(strLogSubTitle, "end");
    }

}
