/*
 * Data model for the result area that wraps a single child message model stored under the key
 * COM_MESSAGE. The constructor registers that child, and setLabel forwards any label to the child
 * instead of labelling this model. makeDataObject resets the child's label to an empty string and
 * hides the area. The selection methods have empty bodies.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;

/**
 *  [3.1]ユーザグループ作成の実行チェック結果データ表示エリア データモデル。
 * 
 */
public class SJctrCreateUserGrpCheckResultDataModel extends SJctrSelectableDataModel implements SJctrGuidIdDefinition
{
    /** メッセージ. */
    private static final String COM_MESSAGE = "COM_MESSAGE";


    /**
     * コンストラクタ<br>.
     */
    public SJctrCreateUserGrpCheckResultDataModel()
    {
        super();
        // Runs after super() so the child exists before setLabel or makeDataObject look it up.
        // Both of those methods cast the result of getDataModel, so they depend on this
        // registration.
        initDataModel();
    }

    /* (非 Javadoc)
     * @see SJctrSelectableDataModel#fireItemSelected()
     */
    @Override
    public void fireItemSelected()
    {

    }

    /* (非 Javadoc)
     * @see SJctrSelectableDataModel#setSelect(boolean)
     */
    @Override
    public void setSelect(boolean flg)
    {

    }

    /**
     * データモデルを初期化するメソッド<br>
     * 初期化処理を行う場合はオーバライドする。<br>
     */
    protected void initDataModel()
    {
        this.addDataModel(COM_MESSAGE, new SJctrCreateUserGrpCheckMessageDataModel());
    }


    /**
     * データモデルのラベルを設定します。<br>
     * @param label ラベル<br>
     */
    @Override
    public void setLabel(String label)
    {
        SJctrSelectableDataModel selectable = (SJctrSelectableDataModel) this.getDataModel(COM_MESSAGE);
        selectable.setLabel(label);
    }

    /* 非 JavaDoc
     * @see SJctrSelectableDataModel#makeDataObject()
     */
    @Override
    public void makeDataObject()
    {
        final String strLogSubTitle = "makeDataObject";
        this.getLogUty().putlog(strLogSubTitle, "start");
        SJctrSelectableDataModel selectable = (SJctrSelectableDataModel) this.getDataModel(COM_MESSAGE);
        selectable.setLabel("");

        // Each rebuild leaves the area hidden, with a blank message.
        this.setVisible(false);
        this.getLogUty().putlog(strLogSubTitle, "end");

    }
}
