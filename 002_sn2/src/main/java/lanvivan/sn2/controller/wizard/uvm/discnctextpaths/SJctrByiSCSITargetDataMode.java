/*
 * Radio-button group that chooses iSCSI targets either by ports or by external storage ports. Both
 * keys are private, so callers read the choice only through the two query methods, and the
 * constructor starts with ports selected.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * [対象]のラジオボタンデータモデル。
 *
 */
public class SJctrByiSCSITargetDataMode  extends SJctrRadioButtonGroupDataModel
{
    /** 対象(ポート、外部ストレージポート単位)のキー */
    private static final String KEY_BYPORTS  = "COM_BYPORTS";
    private static final String KEY_BYEXT_STRG_PT = "COM_BYEXT_STRG_PT";

    /**
     * コンストラクタ
     */
    public SJctrByiSCSITargetDataMode()
    {
        add(KEY_BYPORTS);
        add(KEY_BYEXT_STRG_PT);
        // Selection is made directly with setSelect, because this class has no select method of
        // its own.
        setSelect(KEY_BYPORTS);
    }

    /**
     * ポート単位で選択する が選択されているか否か
     * <br>戻値：選択されたとき true、選択されないとき false
     */
    public boolean isSelectByPorts()
    {
        return(isSelect(KEY_BYPORTS));
    }

    /**
     * 外部ストレージポート単位で選択する が選択されているか否か
     * <br>戻値：選択されたとき true、選択されないとき false
     */
    public boolean isSelectByExtStoragePorts()
    {
        return(isSelect(KEY_BYEXT_STRG_PT));
    }
}
