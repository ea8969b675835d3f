/*
 * Text box for the LDEV count, limited to the range 1 through 2048 and pre-filled with the count
 * stored in the owning user controller's policy data.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

public class SJctrLdevNumDataModel extends SJctrTextBoxDataModel
{
    public static int LDEV_MIN_PG = 1;
    public static int LDEV_MAX_PG = 2048;



    /**
     * 入力範囲の最小値・最大値を設定する。
     */
    @Override
    protected void makeDataObject() {
        // Limits are passed as strings: min 1, max 2048.
        setMin(Integer.toString(LDEV_MIN_PG));
        setMax(Integer.toString(LDEV_MAX_PG));
    }

    @Override
    public void makeDataModel() {

        // The parent build runs first, then setValue overwrites the box with the policy's count.
        super.makeDataModel();

        SJctrUserController uc = this.getDataController().getOwner();
        SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
        //ヒント画面で設定した値を取得する
        String ldevNum = policyData.getLdevNum();
        setValue(ldevNum);

    }
}
