package lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/*****************************************************************************
 * LDEV ID表示画面：親ダイアログに含まれるLdkcテキストボックス
 ***************************************************************************/
public class SJctrViewLDEVIDLdkcTextBoxModel  extends SJctrTextBoxDataModel
                                             implements SJctrCVSMacro {

    /*************************************************************************
     * オブジェクト作成
     ***********************************************************************/
    public void makeDataObject() {

        // 初期値を設定
        setValue("00");

        // データが変更できないように
        setEnable(false);
    }
}
