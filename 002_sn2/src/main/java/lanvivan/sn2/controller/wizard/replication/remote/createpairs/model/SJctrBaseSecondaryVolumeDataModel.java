/*
 * Holds the child models for a secondary volume's address inputs: port ID, host group ID, LUN, a
 * CU text box and pulldown, and LDEV, each registered under a string key. The constructor only
 * registers empty models. makeDataModel then fills the host group, LUN and LDEV pulldowns with
 * every value from 0 to a fixed maximum and sets their range labels. The port and CU pulldowns are
 * filled separately by makeRemotePortIdModel and updateRemoteCuPulldownModel, both driven by a
 * controller ID. The getters cast whatever is registered under their key, so the keys here must
 * match those in initDataModel.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * タイトル：セカンダリボリューム基底DataModel
 * </p>
 */
public class SJctrBaseSecondaryVolumeDataModel
    extends SJctrSimpleDataModel {
    /** CUの桁数 */
    protected static final int DIGIT_CU = 2;
    /** LDEVの桁数 */
    private static final int DIGIT_LDEV = 2;
    /** HostGroup Idの桁数 */
    private static final int DIGIT_HG_ID = 2;
    /** LUNの桁数 (16進数表示時) */
    private static final int DIGIT_LUN_HEX = 4;
    /** コンボボックス選択アイテムインデックス (先頭) */
    private static final int SELECT_TOP_INDEX = 0;

    /**
     * 構築
     */
    public SJctrBaseSecondaryVolumeDataModel() {
        // Registering the models here lets the getters return them before makeDataModel has added
        // any items.
        initDataModel();
    }

    /**
     * モデルの初期化を行うメソッド
     */
    private void initDataModel() {
        // The port pulldown starts empty; makeRemotePortIdModel supplies its items.
        addDataModel("COM_PORT_ID", new SJctrComboBoxDataModel());
        // HostGroup IDのプルダウン(選択肢)
        addDataModel("COM_HG_ID", new SJctrComboBoxDataModel());
        // HostGroup IDのプルダウンの後のテキスト(○○(00-ff))
        addDataModel("COM_HG_ID_RANGE", new SJctrTextLabelDataModel());
        // LUNのプルダウン(選択肢)
        addDataModel("COM_LUN_ID", new SJctrComboBoxDataModel());
        // LUNのプルダウンの後のテキスト(○○(00-f,(00-3f)))
        addDataModel("COM_LUN_ID_RANGE", new SJctrTextLabelDataModel());
        // LUNのプルダウンの後のテキストの入力形式部分
        addDataModel("COM_LUN_ID_RANGE_DIGIT", new SJctrTextLabelDataModel());
        // CUの直接入力テキストボックス
        addDataModel("COM_CU_TXT", new SJctrTextBoxDataModel());
        // CUのプルダウン(選択)
        addDataModel("COM_CU_LIST", new SJctrComboBoxDataModel());
        // LDEVのプルダウン(選択肢)
        addDataModel("COM_LDEV", new SJctrComboBoxDataModel());
    }

    /**
     * データモデルの作成を行うメソッド
     */
    @Override
    public void makeDataModel() {
        // The parent's model building runs before this class fills its pulldowns.
        super.makeDataModel();
        
        // HostGroup ID
        SJctrComboBoxDataModel remoteHgIdModel = (SJctrComboBoxDataModel) getDataModel("COM_HG_ID");
        // Item 追加
        for (int i = 0; i <= SJmoDataMacro_IF.NUM_MAX_HTG; i++) {
            // The loop is inclusive, so NUM_MAX_HTG + 1 items are appended without clearing first.
            // The key is the decimal index, e.g. i = 26 gives key "26", and the text comes from
            // toHexString with width DIGIT_HG_ID.
            remoteHgIdModel.addItem(String.valueOf(i), SJctrComUtility.toHexString(i, DIGIT_HG_ID, true));
        }
        // Select the First Element
        remoteHgIdModel.setSelectedIndex(SELECT_TOP_INDEX);
        
        // HostGroup ID text
        String hgLabelStr = "(" //$NON-NLS-1$
                            + SJctrComUtility.toHexString(0, DIGIT_HG_ID, true) 
                            + "-" //$NON-NLS-1$
                            + SJctrComUtility.toHexString(SJmoDataMacro_IF.NUM_MAX_HTG, DIGIT_HG_ID, true)
                            + ")"; //$NON-NLS-1$
        // The range label uses the same toHexString call and width as the items, so its bounds
        // read like the first and last entries.
        SJctrTextLabelDataModel hgLabelModel = (SJctrTextLabelDataModel) getDataModel("COM_HG_ID_RANGE");
        hgLabelModel.setLabel(hgLabelStr);
        
        // LUN ID
        // 10進表示か16進表示か
        boolean isLunDec = SJctrRemoteReplicationUtility.isLunDec(getDataController().getOwner().getUserSession());
        
        // Each LUN key stays decimal in both modes; only the shown text switches with isLunDec.
        SJctrComboBoxDataModel remoteLunIdModel = (SJctrComboBoxDataModel) getDataModel("COM_LUN_ID");
        
        for (int i = 0; i <= SJmoDataMacro_IF.NUM_MAX_LUN; ++i) {
            String lunStr = null;
            // With isLunDec true, i = 10 shows as "10"; otherwise the text comes from toHexString
            // with width DIGIT_LUN_HEX.
            if (isLunDec) {
                lunStr = String.valueOf(i);
            } else {
                lunStr = SJctrComUtility.toHexString(i, DIGIT_LUN_HEX, true);
            }
            
            remoteLunIdModel.addItem(String.valueOf(i), lunStr);
        }
        remoteLunIdModel.setSelectedIndex(SELECT_TOP_INDEX);
        
        String lunMinStr;
        String lunMaxStr;
        String digitStr;
        // The range bounds and the input-format guidance follow the same flag as the items, so
        // label and list agree.
        if (isLunDec) {
            lunMinStr = String.valueOf(0);
            lunMaxStr = String.valueOf(SJmoDataMacro_IF.NUM_MAX_LUN);
            digitStr = getComUtility().getGuidance("DECIMAL_INPUT");//$NON-NLS-1$
        } else {
            lunMinStr = SJctrComUtility.toHexString(0, DIGIT_LUN_HEX, true);
            lunMaxStr = SJctrComUtility.toHexString(SJmoDataMacro_IF.NUM_MAX_LUN, DIGIT_LUN_HEX, true);
            digitStr = getComUtility().getGuidance("HEXADECIMAL_INPUT");//$NON-NLS-1$
        }
        // The label is split over two models: the range part ends in a comma and the digit part
        // closes the parenthesis, together giving "(min-max," followed by the guidance and ")".
        String lunLabelStr = "(" + lunMinStr + "-" + lunMaxStr + ",";
        String digitLabelStr = digitStr + ")";
        SJctrTextLabelDataModel lunLabelModel = (SJctrTextLabelDataModel) getDataModel("COM_LUN_ID_RANGE");
        SJctrTextLabelDataModel digitLabelModel = (SJctrTextLabelDataModel) getDataModel("COM_LUN_ID_RANGE_DIGIT");
        lunLabelModel.setLabel(lunLabelStr);
        digitLabelModel.setLabel(digitLabelStr);
        
        // LDEV ID
        SJctrComboBoxDataModel remoteLdevModel = (SJctrComboBoxDataModel) getDataModel("COM_LDEV");
        // Inclusive loop: NUM_MAX_LDEV_CU + 1 items, each with a decimal key and hex text of width
        // DIGIT_LDEV.
        for (int i = 0; i <= SJmoDataMacro_IF.NUM_MAX_LDEV_CU; i++) {
            remoteLdevModel.addItem(String.valueOf(i), SJctrComUtility.toHexString(i, DIGIT_LDEV, true));
        }
        remoteLdevModel.setSelectedIndex(SELECT_TOP_INDEX);
        
        // Records under COM_LUN_ID_DEC which format the LUN items were built with.
        getManageData().setData("COM_LUN_ID_DEC", isLunDec);
    }
    
    /**
     * リモートポートIDのプルダウンを作成するメソッド
     * 
     * @param controllerId コントローラーID
     */
    public void makeRemotePortIdModel(int controllerId) {
        // Port ID
        SJctrComboBoxDataModel portIdModel = (SJctrComboBoxDataModel) getDataModel("COM_PORT_ID");
        // The utility fills the port items for the given controller ID using this model's common
        // utility.
        SJctrRemoteReplicationUtility.createRemotePortID(portIdModel, controllerId, getComUtility());
        portIdModel.removeItem("");//$NON-NLS-1$
    }
    
    /**
     * ポートIDモデルを取得するメソッド
     * 
     * @return ポートIDモデル
     */
    public SJctrComboBoxDataModel getPortIdModel() {
        // Each getter casts by key, so a different model type under that key would throw
        // ClassCastException.
        return (SJctrComboBoxDataModel) getDataModel("COM_PORT_ID");
    }
    
    /**
     * ホストグループIDモデルを取得するメソッド
     * 
     * @return ホストグループIDモデル
     */
    public SJctrComboBoxDataModel getHgIdModel() {
        return (SJctrComboBoxDataModel) getDataModel("COM_HG_ID");
    }
    
    /**
     * LUNのプルダウンを取るメソッド
     * 
     * @return LUNのプルダウン
     */
    public SJctrComboBoxDataModel getLunIdModel() {
        return (SJctrComboBoxDataModel) getDataModel("COM_LUN_ID");
    }
    
    /**
     * CUの直接入力テキストボックスを取るメソッド
     * 
     * @return CUの直接入力テキストボックス
     */
    public SJctrTextBoxDataModel getCuTextModel() {
        return (SJctrTextBoxDataModel) getDataModel("COM_CU_TXT");
    }
    
    /**
     * CUのプルダウンを取るメソッド
     * 
     * @return CUのプルダウン
     */
    public SJctrComboBoxDataModel getCuListModel() {
        return (SJctrComboBoxDataModel) getDataModel("COM_CU_LIST");
    }
    
    /**
     * LDEVのプルダウンを取るメソッド
     * @return LDEVのプルダウン
     */
    public SJctrComboBoxDataModel getLdevModel() {
        return (SJctrComboBoxDataModel) getDataModel("COM_LDEV");
    }
    
    /**
     * リモートCUのプルダウンの中身を更新するメソッド
     * 
     * @param controllerId コントローラーID
     */
    public void updateRemoteCuPulldownModel(int controllerId) {
        // The maximum CU comes from the controller ID, and the inclusive loop below yields maxCu +
        // 1 items.
        int maxCu = SJctrRemoteReplicationUtility.getMaxCuNum(controllerId);
        //      CU
        SJctrComboBoxDataModel remoteCuModel = getCuListModel();
        // 一旦全削除
        remoteCuModel.removeAllItems();
        // 中身を作成
        for (int i = 0; i <= maxCu; i++) {
            // E.g. i = 5 gives key "5" with text from toHexString at width DIGIT_CU; items were
            // cleared first, so repeated calls do not pile up entries.
            remoteCuModel.addItem(String.valueOf(i), SJctrComUtility.toHexString(i, DIGIT_CU, true));
        }
        // After each refill the first CU, index 0, is selected.
        remoteCuModel.setSelectedIndex(SELECT_TOP_INDEX);
        remoteCuModel.setDirtyAll();
    }

}
