/*
 * Yes/no radio-button group for the delete external volumes step. The constructor adds COM_YES and
 * then COM_NO but makes no selection call itself, and each query method reports whether its key is
 * selected in the inherited group.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrDisconnectedVolsDataModel extends SJctrRadioButtonGroupDataModel
{

    public static final String KEY_YES = "COM_YES";
    public static final String KEY_NO = "COM_NO";

    /**
     * コンストラクタ
     */
    public SJctrDisconnectedVolsDataModel()
    {
        add(KEY_YES);
        add(KEY_NO);
    }

    /**
     * [はい]が選択されているか？
     * @return true - 選択
     *         false - 選択無し
     */
    public boolean isSelectYes()
    {
        return(isSelect(KEY_YES));
    }

    /**
     * Checks the COM_NO key in the same way that isSelectYes checks COM_YES.
     */
    public boolean isSelectNo()
    {
        return(isSelect(KEY_NO));
    }
}
