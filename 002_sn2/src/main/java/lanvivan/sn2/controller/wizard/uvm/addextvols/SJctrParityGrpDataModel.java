/*
 * Two text boxes for a parity group number, FB4 and PG, registered under their keys in the
 * constructor. initGuidance sets their input ranges after the parent's own setup. The getters
 * parse the decimal text and return 0, the INVALID value, when a box is empty. The FB4 getter
 * returns the entered number plus 100, while the setters write the given ints unchanged as decimal
 * text.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * パリティグループ番号入力のテキストボックスのデータModelクラス。
 */
public class SJctrParityGrpDataModel extends SJctrSimpleDataModel
{
    /** Modelキー：FB4番号 */
    public static final String KEY_FB4 = "COM_ARYGRP1";
    /** Modelキー：PG番号 */
    public static final String KEY_PG = "COM_ARYGRP2";
    
    /** 無効値 */
    public static final int INVALID = 0;
    
    /**
     * コンストラクタ。
     */
    public SJctrParityGrpDataModel() {
        super();
        initDataModel();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        
        SJctrTextBoxDataModel fb4TextBox = (SJctrTextBoxDataModel) this.getDataModel(KEY_FB4);
        // Ranges are passed as strings: FB4 from 1 to 16384, PG from 1 to 4096.
        fb4TextBox.setMin(Integer.toString(1));
        fb4TextBox.setMax(Integer.toString(16384));
        SJctrTextBoxDataModel pgTextBox = (SJctrTextBoxDataModel) this.getDataModel(KEY_PG);
        pgTextBox.setMin(Integer.toString(1));
        pgTextBox.setMax(Integer.toString(4096));
    }

    /**
     * 各項目のデータModelを登録する。
     */
    protected void initDataModel() {
        addDataModel(KEY_FB4, new SJctrTextBoxDataModel());
        addDataModel(KEY_PG, new SJctrTextBoxDataModel());
    }

    /**
     * 画面で設定されたFB4番号を取得する。
     * 
     * @return 画面で設定された値
     */
    public int getFB4Value() {
        int ret = 0;

        SJctrTextBoxDataModel txtbox = (SJctrTextBoxDataModel) this.getDataModel(KEY_FB4);
        String value = txtbox.getValue();
        // Empty text gives 0. Otherwise the decimal value is offset by 100, so an entry of 12
        // returns 112. Non-numeric text throws NumberFormatException.
        if (value.length() > 0) {
            ret = Integer.valueOf(txtbox.getValue()) + 100;
        }
        return ret;
    }
    
    /**
     * 画面で設定されたPG番号を取得する。
     * 
     * @return 画面で設定された値
     */
    public int getPGValue() {
        int ret = 0;
        
        SJctrTextBoxDataModel txtbox = (SJctrTextBoxDataModel) this.getDataModel(KEY_PG);
        String value = txtbox.getValue();
        if (value.length() > 0) {
            // No offset here: an entry of 12 returns 12, and empty text returns 0.
            ret = Integer.valueOf(txtbox.getValue());
        }
        return ret;
    }
    
    /**
     * FB4番号を表す値を設定する。
     * 
     * @param fb4 設定する値
     */
    public void setFB4DispValue(int fb4) {
        SJctrTextBoxDataModel txtbox = (SJctrTextBoxDataModel) this.getDataModel(KEY_FB4);
        // The value is shown exactly as passed, so 7 displays as 7.
        txtbox.setValue(SJctrComUtility.toDecString(fb4));
    }
    
    /**
     * PG番号を表す値を設定する。
     * 
     * @param pg 設定する値
     */
    public void setPGValue(int pg) {
        SJctrTextBoxDataModel txtbox = (SJctrTextBoxDataModel) this.getDataModel(KEY_PG);
        txtbox.setValue(SJctrComUtility.toDecString(pg));
    }
}
