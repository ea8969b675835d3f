/*
 * Enables the data pattern edit button only when the shred LDEV permission check allows pattern
 * editing (authority 53), and disables it otherwise.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * ShredLDEV データパターン編集ボタンコントローラ
 *
 */
public class SJctrEditDataPatternBtnDataModel extends SJctrButtonDataModel{

    /**
     * 初期化メソッド
     */
    public void initDataModel() {
        // Assumes the data controller is a SJctrShredLDEVDC; any other controller type fails this
        // cast with a ClassCastException.
        SJctrShredLDEVAuthorize aut = ((SJctrShredLDEVDC)(getDataController())).getAuthorize();
        if(aut.chkEditPattern()) {
        	setEnable(true);
        } else {
        	setEnable(false);

        }
    }
}
