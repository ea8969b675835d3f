/*
 * Keeps the mirror-ID state for one screen item. A child combo-box model is registered under a
 * key, and a mode flag and a label value are kept as plain values in the inherited manage-data
 * store. The constructor registers the combo box with a selection listener. Callers then pick a
 * display mode with setupMirrorIdPullDown or setupMirrorIdLabel, and each of these records the
 * flag that getUseComponent reads back.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ミラーIDのデータモデルクラス
 */
public class SJctrMirrorIdDataModel extends SJctrSimpleDataModel {
    /** キー：ミラーIDプルダウン */
    private static final String KEY_MIRROR_ID_PULLDOWN    = "COM_MIRROR_ID_PULLDOWN";

    /** キー：ミラーIDラベル */
    private static final String KEY_MIRROR_ID_LABEL = "COM_MIRROR_ID_LABEL";

    /** キー：コンポーネント判別用フラグ(ミラーID) */
    private static final String KEY_USE_MIRROR_ID_FLG = "COM_USE_MIRROR_ID_FLG";

    /** コンポタイプキー：コンポーネント(ID：プルダウン) */
    public static final int KEY_USE_MIRROR_ID_PULLDOWN = 1;
    /** コンポタイプキー：コンポーネント(ID：ラベル) */
    public static final int KEY_USE_MIRROR_ID_LABEL = 0;
    /**
     * コンストラクタ<br>
     */
    public SJctrMirrorIdDataModel() {
        super();

        // getMirrorIdPullDownDataModel looks up the combo box by the key registered here, so this
        // must run before any setup or getter call.
        initDataModel();
    }

    /**
     * データモデル初期化<br>
     */
    private void initDataModel() {
        SJctrComboBoxDataModel mirrorIdPullDown = new SJctrComboBoxDataModel();
        // Any selection change, whatever the new value, calls setFinishChangeCheck with the event
        // source's data controller and true.
        mirrorIdPullDown.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        addDataModel(KEY_MIRROR_ID_PULLDOWN, mirrorIdPullDown);
    }

    /**
     * ミラーIDコンポーネント設定(プルダウン)<br>
     */
    public void setupMirrorIdPullDown() {
        // Stores 1 (KEY_USE_MIRROR_ID_PULLDOWN), so getUseComponent reports pull-down mode.
        setUseComponent(KEY_USE_MIRROR_ID_PULLDOWN);

        // ミラーIDのプルダウン初期化(0～3)
        SJctrComboBoxDataModel mirrorIdPullDown = getMirrorIdPullDownDataModel();
        // Appends the strings "0", "1", "2" and "3". Nothing removes earlier items first, so a
        // second call adds the four strings again.
        for (int i = 0; i <= 3; i++) {
            mirrorIdPullDown.addItem(String.valueOf(i));
        }
        // Selects index 0, which is the item "0", after the list is built.
        mirrorIdPullDown.setSelectedIndex(0);
    }

    /**
     * ミラーIDコンポーネント設定(ラベル)<br>
     * 
     * @param mirrorId ラベルに表示するミラーID
     */
    public void setupMirrorIdLabel(int mirrorId) {
        // Stores 0 (KEY_USE_MIRROR_ID_LABEL) and then the label value, so getUseComponent reports
        // label mode.
        setUseComponent(KEY_USE_MIRROR_ID_LABEL);

        setMirrorIdLabelValue(mirrorId);
    }

    /**
     * ミラーIDプルダウンデータモデル取得
     * 
     * @return ミラーIDプルダウンデータモデル
     */
    public SJctrComboBoxDataModel getMirrorIdPullDownDataModel() {
        return (SJctrComboBoxDataModel)getDataModel(KEY_MIRROR_ID_PULLDOWN);
    }

    /**
     * 使用コンポーネント取得
     * 
     * @return 使用コンポーネント
     */
    public int getUseComponent() {
        // The cast unboxes to int, so a null from getData, as when no flag has been stored yet,
        // throws NullPointerException.
        return (Integer)getManageData().getData(KEY_USE_MIRROR_ID_FLG);
    }

    /**
     * 使用コンポーネント設定
     * 
     * @param useCompo 使用コンポーネント
     */
    public void setUseComponent(int useCompo) {
        getManageData().setData(KEY_USE_MIRROR_ID_FLG, useCompo);
    }

    /**
     * ミラーIDラベル値取得<br>
     * 
     * @return ミラーID
     */
    public Integer getMirrorIdLabelValue() {
        // Returns the boxed Integer without unboxing, so the caller sees null rather than an
        // exception if getData yields null.
        return (Integer)getManageData().getData(KEY_MIRROR_ID_LABEL);
    }

    /**
     * ミラーIDラベル値設定<br>
     * 
     * @param mirrorId ミラーID
     */
    public void setMirrorIdLabelValue(int mirrorId) {
        getManageData().setData(KEY_MIRROR_ID_LABEL, mirrorId);
    }
}
