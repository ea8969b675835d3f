/*
 * Wraps a single checkbox model, registered under KEY_CHK at construction, and exposes its
 * selection and enabled state through four delegating methods. Each accessor looks the child up
 * again and casts it, so replacing the KEY_CHK entry with a model of another type makes them throw
 * ClassCastException.
 */
package lanvivan.sn2.controller.com.model;

/**
 * チェックボックス有効・無効切り替え用
 */
public class SJctrCheckBoxAreaDataModel extends SJctrSimpleDataModel {

    //Fields ---------------------//
    static public final String KEY_CHK = "COM_CHECKBOX";    //チェックボックス用キー

    //Constructors ---------------------//
    public SJctrCheckBoxAreaDataModel() {
        // The child must be registered here because every accessor assumes it exists.
        addDataModel(KEY_CHK, new SJctrCheckBoxDataModel());
    }

    /**
     * チェックボックス選択状態判定
     *
     * @return true:選択、false:未選択
     */
    public boolean isSelectCheckBox() {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHK);
        return checkBox.isSelect();
    }

    /**
     * チェックボックス選択状態切り替え
     *
     * @param flg true=選択、false=未選択
     */
    public void setSelectCheckBox(boolean flg) {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHK);
        checkBox.setSelect(flg);
    }

    /**
     * チェックボックス有効・無効判定
     *
     * @return true:有効、false:無効
     */
    public boolean isEnableCheckBox() {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHK);
        return checkBox.isEnable();
    }

    /**
     * チェックボックス有効・無効切り替え
     *
     * @param flg true=有効、false=無効
     */
    public void setEnableCheckBox(boolean flg) {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHK);
        checkBox.setEnable(flg);
    }
}
