/*
 * Groups the inputs for an LDEV ID: a text box for the node, combo boxes for CU, LDEV and
 * interval, and a button, each registered under a string key by initDataModel in the constructor.
 * Each combo box fills its own items in makeDataObject. CU items come from the cached SSID
 * summary, LDEV items run from 0 to 0xFF, and interval items run from 0 to 255. The typed getters
 * read the current text or selection under the same key and parse it to an int, returning INVALID
 * (-1) when nothing is chosen. The setters format an int the same way the lists were built, and
 * pressing the button fires the VIEW_LDEVID message for a listener to handle.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;

/**
 * LDEV ID設定のデータModelクラス。
 */
public class SJctrLdevIdDataModel extends SJctrSimpleDataModel
{
    /** Modelキー：図面記号接続装置番号 */
    public static final String KEY_LDKC = "COM_NODE";
    /** Modelキー：CU番号 */
    public static final String KEY_CU = "COM_CU";
    /** Modelキー：LDEV番号 */
    public static final String KEY_DEV = "COM_DEV";
    /** Modelキー：間隔 */
    public static final String KEY_INTV = "COM_INTV";
    /** Modelキー：LDEV ID表示ボタン */
    private static final String KEY_LDEV_BTN = "COM_LDEV_BTN";
    
    /** 図面記号接続装置番号の最小値 */
    public static final int LDKC_MIN = 0;
    /** CU番号の最小値 */
    public static final int CU_MIN = 0;
    /** CU番号の最大値 */
    public static final int CU_MAX = 0xFE;
    /** LDEV番号の最小値 */
    public static final int LDEV_MIN = 0;
    /** LDEV番号の最大値 */
    public static final int LDEV_MAX = 0xFF;
    /** 間隔の最小値 */
    public static final int INTV_MIN = 0;
    /** 間隔の最大値 */
    public static final int INTV_MAX = 255;
    /** 無効値 */
    public static final int INVALID = -1;
    
    /**
     * コンストラクタ。
     */
    public SJctrLdevIdDataModel() {
        super();
        // Registering in the constructor means every key used by the getters and setters below is
        // present from construction on.
        initDataModel();
    }
    
    /**
     * 各項目のデータModelを登録する。
     */
    protected void initDataModel() {
        // ①図面記号接続装置番号
        addDataModel(KEY_LDKC, new SJctrTextBoxDataModel() {
            @Override
            protected void makeDataObject() {
                // The default node text is the value 0, formatted with the same toHexString
                // arguments that setLdkcValue uses.
                String value = SJctrComUtility.toHexString(0, 2, true);
                this.setValue(value);
            }
        });
        
        // ②CU番号のコンボボックス
        addDataModel(KEY_CU, new SJctrComboBoxDataModel() {
            @Override
            protected void makeDataObject() {
                // Reads the SSID summary list held in the wizard data controller's cache. The list
                // must have at least one entry, because element 0 is read, and that entry's max CU
                // count sets how many items appear.
                SJctrWizardDataController dc = (SJctrWizardDataController) this.getDataController();
                List<SJmoSsidSummary> ssidsummaryList = 
                        (List<SJmoSsidSummary>) dc.getCache(SJmoGetSsidSummary.class);
                SJmoSsidSummary ssidSummary = ssidsummaryList.get(0);
                int maxCU = ssidSummary.getMaxCUCount();

                // Items run from 0 to maxCU-1, so a count of 64 gives 64 items for CU 0 through
                // 63. CU_MAX plays no part in this bound.
                for (int cu = 0; cu < maxCU; cu++) {
                    String strCu = SJctrComUtility.toHexString(cu, 2, true);
                    this.addItem(strCu);
                }
            }
        });
        
        // ③LDEV番号のコンボボックス
        addDataModel(KEY_DEV, new SJctrComboBoxDataModel() {
            @Override
            protected void makeDataObject() {
                // The bounds are inclusive, giving 256 items for LDEV 0 through 255. Each item
                // uses the same hex form that getLdevValue parses with radix 16.
                for (int ldev = LDEV_MIN; ldev <= LDEV_MAX; ldev++) {
                    String strLdev = SJctrComUtility.toHexString(ldev, 2, true);
                    this.addItem(strLdev);
                }
            }
        });
        
        // ④間隔のコンボボックス
        addDataModel(KEY_INTV, new SJctrComboBoxDataModel() {
            @Override
            protected void makeDataObject() {
                // The bounds are inclusive, giving 256 decimal items for 0 through 255, which
                // getIntervalValue parses back with the default radix.
                for (int intv = INTV_MIN; intv <= INTV_MAX; intv++) {
                    String strIntv = SJctrComUtility.toDecString(intv);
                    this.addItem(strIntv);
                }
            }
        });
        
        // ⑤LDEV ID表示ボタン
        SJctrButtonDataModel btn = new SJctrButtonDataModel();
        // The listener ignores the event contents and calls fireMessageEvent with VIEW_LDEVID,
        // leaving the display work to whatever handles that message.
        btn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(LDEVID_MSG.VIEW_LDEVID);
            }
        });
        // The button key is private, so unlike the other items it has no public key constant for
        // callers.
        addDataModel(KEY_LDEV_BTN, btn);
    }

    /**
     * 画面で設定された図面記号接続装置番号を取得する。
     * 
     * @return 画面で設定された値
     */
    public int getLdkcValue() {
        // Starts as INVALID, so an empty text box yields -1.
        int ldkc = INVALID;
        
        SJctrTextBoxDataModel txtBox = (SJctrTextBoxDataModel) this.getDataModel(KEY_LDKC);
        String input = txtBox.getValue();
        if (input.length() > 0) {
            // Parses the text with Integer.valueOf and no radix, i.e. as decimal. Non-numeric text
            // throws NumberFormatException.
            ldkc = Integer.valueOf(txtBox.getValue());
        }
        return ldkc;
    }
    
    /**
     * 画面で設定されたCU番号を取得する。
     * 
     * @return 画面で設定された値
     */
    public int getCuValue() {
        int cu = INVALID;
        
        // A null or empty selection returns INVALID. Otherwise the selected item text is parsed as
        // hexadecimal, so a selection of 1A gives 26.
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_CU);
        String selection = comboBox.getSelection();
        if ((selection != null) && (selection.length() > 0)) {
            cu = Integer.valueOf(comboBox.getSelection(), 16);
        }
        return cu;
    }
    
    /**
     * 画面で設定されたLDEV番号を取得する。
     * 
     * @return 画面で設定された値
     */
    public int getLdevValue() {
        int ldev = INVALID;
        
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_DEV);
        String selection = comboBox.getSelection();
        if ((selection != null) && (selection.length() > 0)) {
            // Follows the same rule as getCuValue: a selection of FF gives 255, and nothing
            // selected gives -1.
            ldev = Integer.valueOf(comboBox.getSelection(), 16);
        }
        return ldev;
    }
    
    /**
     * 画面で設定された間隔を取得する。
     * 
     * @return 画面で設定された値
     */
    public int getIntervalValue() {
        int intv = INVALID;
        
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_INTV);
        String selection = comboBox.getSelection();
        if ((selection != null) && (selection.length() > 0)) {
            // Interval items are decimal, so the parse here uses radix 10: a selection of 16 gives
            // 16, not 22.
            intv = Integer.valueOf(comboBox.getSelection());
        }
        return intv;
    }
    
    /**
     * 図面記号接続装置番号を表す値を設定する。
     * 
     * @param ldkc 設定する値
     */
    public void setLdkcValue(int ldkc) {
        SJctrTextBoxDataModel txtBox = (SJctrTextBoxDataModel) this.getDataModel(KEY_LDKC);
        // Formats with the same toHexString arguments as the node's default text.
        txtBox.setValue(SJctrComUtility.toHexString(ldkc, 2, true));
    }
    
    /**
     * CU番号を表す値を設定する。
     * 
     * @param cu 設定する値
     */
    public void setCuValue(int cu) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_CU);
        // Uses the same toHexString call that built the CU items, so the text can match one of
        // them.
        comboBox.setSelection(SJctrComUtility.toHexString(cu, 2, true));
    }
    
    /**
     * LDEV番号を表す値を設定する。
     * 
     * @param ldev 設定する値
     */
    public void setLdevValue(int ldev) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_DEV);
        // Uses the same formatting as the LDEV items built in makeDataObject.
        comboBox.setSelection(SJctrComUtility.toHexString(ldev, 2, true));
    }
    
    /**
     * 間隔を表す値を設定する。
     * 
     * @param intv 設定する値
     */
    public void setIntervalValue(int intv) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_INTV);
        // Writes decimal text, matching how the interval items were built.
        comboBox.setSelection(SJctrComUtility.toDecString(intv));
    }
    
    /**
     * CU番号の選択リストに項目を追加する。
     * 
     * @param cu 項目
     */
    public void addCuItem(String cu) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_CU);
        // Pass text in the same hex form as the built items, because getCuValue parses the
        // selection with radix 16.
        comboBox.addItem(cu);
    }
    
    /**
     * LDEV番号の選択リストに項目を追加する。
     * 
     * @param ldev 項目
     */
    public void addLdevItem(String ldev) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_DEV);
        // Pass text in the same hex form as the built items, because getLdevValue parses the
        // selection with radix 16.
        comboBox.addItem(ldev);
    }
    
    /**
     * CU番号の選択リストから項目を削除する。
     * 
     * @param cu 項目
     */
    public void removeCuItem(String cu) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_CU);
        comboBox.removeItem(cu);
    }
    
    /**
     * LDEV番号の選択リストから項目を削除する。
     * 
     * @param ldev 項目
     */
    public void removeLdevItem(String ldev) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) this.getDataModel(KEY_DEV);
        comboBox.removeItem(ldev);
    }
    
    /**
     * LDEV IDで使用するメッセージクラス。
     */
    public enum LDEVID_MSG implements SJctrNotifyState {
        /** LDEV ID表示ボタンクリック時のメッセージ定義 */
        VIEW_LDEVID
    }
}
