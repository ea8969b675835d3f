package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.io.Serializable;

/**
 * コピーバックモード編集 WizardStart, WizardClose処理用のWizard設定値クラス
 * Wizard設定値クラスはSerializableでなければならない
 * 
 */
public class SJctrEditPGApplyParam implements Serializable {

    /** 仮想化モード */
    private boolean bVirtModeCheck = true;

    /** Copy Back Mode */
    private boolean bCopyBackModeCheck = true;

    /**
     * GetVirtMode
     * @return bVirtModeCheck 仮想化モード
     */
    public boolean getVirtMode() {
        return bVirtModeCheck;
    }
    /**
     * SetVirtMode 
     * @param bVirtualizationMode 仮想化モード
     */
    public void setVirtMode(boolean bVirtualizationMode) {
        bVirtModeCheck = bVirtualizationMode;
    }

    /**
     * GetCopyBackMode
     * @return bCopyBackModeCheck Copy Back Mode
     */
    public boolean getCopyBackMode() {
        return bCopyBackModeCheck;
    }
    /**
     * SetCopyBackMode
     * @param bCopyBackMode Copy Back Mode
     */
    public void setCopyBackMode(boolean bCopyBackMode) {
        bCopyBackModeCheck = bCopyBackMode;
    }
}
