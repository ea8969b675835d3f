/*
 * Holds two text boxes for naming LDEVs, a fixed-text part and a start number, registered under
 * KEY_FIX and KEY_START in the constructor. The getters return the raw text without parsing.
 * setDefaultName pre-fills only the fixed-text box from nicknames chosen elsewhere, and setActiv
 * enables or disables both boxes together.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV名設定のテキストボックスのデータModelクラス。
 */
public class SJctrLdevNameDataModel extends SJctrSimpleDataModel
{
    /** Modelキー：固定文字 */
    public static final String KEY_FIX = "COM_FIX";
    /** Modelキー：開始数字 */
    public static final String KEY_START = "COM_START";
    
    /**
     * コンストラクタ。
     */
    public SJctrLdevNameDataModel() {
        super();
        initDataModel();
    }
    
    /**
     * 各項目のデータModelを登録する。
     */
    protected void initDataModel() {
        addDataModel(KEY_FIX, new SJctrTextBoxDataModel());
        addDataModel(KEY_START, new SJctrTextBoxDataModel());
    }

    /**
     * 画面で設定された固定文字を取得する。
     * 
     * @return 画面で設定された値
     */
    public String getFixedCharacter() {
        String fix = "";
        
        SJctrTextBoxDataModel txtBox = (SJctrTextBoxDataModel) this.getDataModel(KEY_FIX);
        // Returns the box text as is, without trimming or parsing.
        fix = txtBox.getValue();
        return fix;
    }
    
    /**
     * 画面で設定された開始数字を取得する。
     * 
     * @return 画面で設定された値
     */
    public String getStartNumber() {
        String fix = "";
        
        SJctrTextBoxDataModel txtBox = (SJctrTextBoxDataModel) this.getDataModel(KEY_START);
        // The start number is returned as text, so any numeric check is left to the caller.
        fix = txtBox.getValue();
        return fix;
    }

    /**
     * LDEV選択ウィンドウで選択されたLDEV名称を画面に設定する。
     * 選択されたLDEV名称は呼び出し元から取得する。
     * 
     * @param nameInfoList LDEV選択ウィンドウで選択されたLDEV名称
     */
    public void setDefaultName(List<SJmoLdevNicknameInfo> nameInfoList) {
        // A null or empty list leaves the fixed-text box unchanged.
        if (nameInfoList == null || nameInfoList.size() == 0) {
            // 何もしない。
            return;
        }
        String setName = nameInfoList.get(0).getStrNickname();
        // Compares every nickname against the first. For names A, A, A the box gets A. For A, B, A
        // the loop stops at B and the box is cleared to empty text, so a name is proposed only
        // when all of them agree.
        for (SJmoLdevNicknameInfo nameInfo : nameInfoList) {
            String name = nameInfo.getStrNickname();
            if (setName.compareTo(name) != 0) {
                // 2つ以上異なるものが選択された場合
                setName = "";
                break;
            }
        }
        SJctrTextBoxDataModel fixedChar = (SJctrTextBoxDataModel) this.getDataModel(KEY_FIX);
        fixedChar.setValue(setName);
    }

    /**
     * 項目の活性化・不活性化を設定する。
     * 
     * @param flg 活性化を表す場合はtrue。不活性化を表す場合、false。
     */
    public void setActiv(boolean flg) {
        SJctrTextBoxDataModel fix = (SJctrTextBoxDataModel)this.getDataModel(KEY_FIX);
        // Both boxes always receive the same flag.
        fix.setEnable(flg);
        SJctrTextBoxDataModel start = (SJctrTextBoxDataModel)this.getDataModel(KEY_START);
        start.setEnable(flg);
    }
}
