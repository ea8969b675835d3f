/*
 * Holds a checkbox model and a text box model under fixed keys and keeps the text box's
 * change-check flag equal to the checkbox's selection. The constructor adds both models and then
 * wires the listeners, and initGuidance later replaces their initial labels with guidance text.
 * Both listeners call setChangeCheck with the current isSelect value. So whether the user toggles
 * the checkbox or edits the text, the flag ends up matching the checkbox.
 */
package lanvivan.sn2.controller.wizard.information;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * <p>タイトル : データモデル</p>
 * <p>説明 : Subsystem Nameの設定の画面のCheckBoxとTextBoxのデータモデル</p>
 */
public class SJctrEditSubsystemNameDataModel extends SJctrSimpleDataModel {

    /**
     * Lookup keys for addDataModel and getDataModel; initGuidance and initListener cast what they
     * get back to the checkbox and text box model types, so each key must stay paired with the
     * model type added under it.
     */
    public final static String KEY_CHECKBOX = "COM_CHECKBOX";
    public final static String KEY_NAME = "COM_NAME_TEXTBOX";
    /**
     * Display ID and message keys passed to getGuidance to fetch the checkbox label and the text
     * box label.
     */
    public final static String GUIDE_DISPLAY_ID_INFO = "INFORMATION";
    public final static String CHKBOX_GUIDE_SUBSYSTEM_NAME = "SUBSYSTEM_NAME2";
    public final static String TEXTBOX_GUIDE_NAME_MAX_CHAR= "NAME_MAX_CHAR";

    public SJctrEditSubsystemNameDataModel() {
        // The models must exist first, because initListener fetches both by key and captures them
        // in its listeners.
        initDataModel();
        initListener();
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The superclass runs first, then both labels set at construction are overwritten with
        // guidance text.
        super.initGuidance(util);
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
        checkBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_INFO, CHKBOX_GUIDE_SUBSYSTEM_NAME));
        SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel) getDataModel(KEY_NAME);
        textBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_INFO, TEXTBOX_GUIDE_NAME_MAX_CHAR));
    }

    /**
     * データモデルを追加するメソッド
     */
    protected void initDataModel(){
        // Initial labels only; initGuidance replaces them.
        addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel("N/A:"));
        addDataModel(KEY_NAME, new SJctrTextBoxDataModel("N/A"));
    }

    /**
     * CheckBoxとTextBoxのListenerを追加するメソッド
     */
    private void initListener() {
        final SJctrCheckBoxDataModel checkBox =
                (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
        final SJctrTextBoxDataModel textBox =
                (SJctrTextBoxDataModel) getDataModel(KEY_NAME);

        /*
         *  CheckBoxにListenerを追加
         *  CheckBoxの選択状態をTextBoxの変更チェックに反映する
         */
        checkBox.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Same effect as setChangeCheck(checkBox.isSelect()): selected gives true, cleared
                // gives false.
                if(checkBox.isSelect()){
                    textBox.setChangeCheck(true);
                }else{
                    textBox.setChangeCheck(false);
                }
            }
        });

        /*
         *  TextBoxにListenerを追加
         *  TextBoxが変更された時もCheckBoxの選択状態を
         *  TextBoxの変更チェックに反映する
         */
        textBox.addTextChangeListener(new SJctrTextChangeListener() {
            @Override
            public void textChanged(SJctrTextBoxEvent event) {
                // Applied again on every text edit, so the flag reflects the checkbox at the
                // moment of the edit.
                if(checkBox.isSelect()){
                    textBox.setChangeCheck(true);
                }else{
                    textBox.setChangeCheck(false);
                }
            }//textChanged
        });
    }//initListener
}
