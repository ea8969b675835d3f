/*
 * Radio-button group for the Disconnect External Paths wizard that chooses targets either by ports
 * or by external WWN. The constructor adds both keys and then selects ports, so a new model starts
 * with ports chosen. selectByPorts and selectByWwns switch the choice, and the isSelect methods
 * read it back.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * Disconnect External Pathsウィザード
 * [対象]のラジオボタンデータモデル。
 *
 */
public class SJctrByTargetDataModel extends SJctrRadioButtonGroupDataModel
{
    /** 対象(ポート単位、WWN単位)のキー */
    public static final String KEY_BYPORTS  = "COM_BYPORTS";
    public static final String KEY_BYEXTWWN = "COM_BYEXTWWN";

    /**
     * コンストラクタ
     */
    public SJctrByTargetDataModel()
    {
        add(KEY_BYPORTS);
        add(KEY_BYEXTWWN);
        // Ports is the starting choice; the constructor makes this selection only after both keys
        // have been added.
        selectByPorts();
    }

    /**
     * ポート単位で選択する
     */
    public void selectByPorts()
    {
        setSelect(KEY_BYPORTS);
    }

    /**
     * WWN単位で選択する
     */
    public void selectByWwns()
    {
        setSelect(KEY_BYEXTWWN);
    }

    /**
     * [ポート単位で選択する]が選択されているか否かを取得する
     * @return [ポート単位で選択する]が選択されている場合 true
     *         [ポート単位で選択する]が選択されていない場合 false
     */
    public boolean isSelectPorts()
    {
        return(isSelect(KEY_BYPORTS));
    }

    /**
     * [WWN単位で選択する]が選択されているか否かを取得する
     * @return [WWN単位で選択する]が選択されている場合 true
     *         [WWN単位で選択する]が選択されていない場合 false
     */
    public boolean isSelectWwns()
    {
        return(isSelect(KEY_BYEXTWWN));
    }
}
