/*
 * Models the load-balance mode setting as a checkbox paired with a combo box, kept both in fields
 * and registered under KEY_CHECKBOX and KEY_LBM_CMB. initLoadBalanceMode fills the combo with
 * modes 0 to 2 and, when the targets disagree or have no mode, a blank placeholder keyed
 * LBM_SELMIX. It then selects either the targets' single shared mode or that placeholder.
 * getSelection and isSelectCheckBox read the result back by key, so initLoadBalanceMode must run
 * before the combo has any items to choose from.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.util.Iterator;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * LUN情報の負荷分散モード設定用のデータモデル
 */
public class SJctrLoadBalanceModeDataModel extends SJctrSimpleDataModel {

    /**
     * チェックボックスのキー
     *
     */
    public static final String KEY_CHECKBOX = "COM_CHECKBOX";
    /**
     * 負荷分散モードのキー
     */
    public static final String KEY_LBM_CMB = "COM_LBM_CMB";
    
    /**
     * 関連付けチェックボックスデータモデル
     */
    private SJctrCheckBoxDataModel chkBox;
    
    /**
     * 負荷分散モードコンボボックス
     */
    private SJctrComboBoxDataModel lbmCmbBox;
    
    /**
     * 負荷分散モードの選択が未選択または複数選択を表す値
     */
    public static final String LBM_SELMIX = "-1";
    
    /**
     * 負荷分散モードを決定するデータモデルクラス
     * チェックボックスと、コンボボックスを所有する
     */
    public SJctrLoadBalanceModeDataModel(){
        // 初期化
        chkBox = null;
        lbmCmbBox = null;
        
        //チェックボックスの初期化
        // チェックボックスのデフォルトを未チェックで開始する。
        chkBox = new SJctrCheckBoxDataModel();
        // The checkbox is registered under KEY_CHECKBOX so that isSelectCheckBox can find this
        // same instance later by key.
        addDataModel(KEY_CHECKBOX, chkBox);
        
        // コンボボックスの初期化
        lbmCmbBox = new SJctrComboBoxDataModel();
        addDataModel(KEY_LBM_CMB, lbmCmbBox);
    }

    /**
     * 負荷分散モードコンボボックスの初期化を行う
     * @param mixLbm ターゲットに含まれるLBMのSetオブジェクト
     *              基本サイズは１だが、０の場合(LBMが設定されていない場合)も存在する。
     */
    public void initLoadBalanceMode(Set<Short> mixLbm) {
        // 初期化
        lbmCmbBox.removeAllItems();
        // SJctrExtUtilityクラス
        SJctrExtUtility extUtil = getComUtility().getExtUtility();
        // モード未設定追加
        lbmCmbBox.addItem(LBM_SELMIX, "");
        // Each mode is keyed by its number as a string ("0", "1", "2"), with its label from the
        // ext utility; setSelection later matches this same string form of the target's mode.
        lbmCmbBox.addItem(Short.toString((short)0),
                extUtil.getLBMDisplay((short)0));
        lbmCmbBox.addItem(Short.toString((short)1),
                extUtil.getLBMDisplay((short)1));
        lbmCmbBox.addItem(Short.toString((short)2),
                extUtil.getLBMDisplay((short)2));

        // A size of exactly 1 means every target shares one mode; mixLbm must not be null, because
        // size() is called on it directly.
        if( mixLbm.size() == 1 ){// その値が複数なら「負荷分散モードの選択が未選択」表記
            lbmCmbBox.removeItem(LBM_SELMIX);
            // set 内から short 値を取得
            for(Iterator iterator=mixLbm.iterator(); iterator.hasNext();){
                Short lbm = (Short)iterator.next();
                // With a single element, the loop runs once and selects that mode's key; for
                // example, the set {2} selects "2" and shows the label for mode 2.
                lbmCmbBox.setSelection(Short.toString(lbm.shortValue()));
            }
        }else{
            // Index 0 is the placeholder added first with key LBM_SELMIX ("-1"), so both an empty
            // set and a mixed set such as {0, 1} show a blank entry.
            lbmCmbBox.setSelectedIndex(0);
        }

    }
 
    /**
     * 負荷分散モードコンボボックスにおける現在の選択キーを取得する
     * @return 選択されている String 値
     */
    public String getSelection() {
        SJctrComboBoxDataModel comb
            = (SJctrComboBoxDataModel)getDataModel(KEY_LBM_CMB);
        // When the placeholder is still selected, the caller receives "-1" rather than a mode
        // number and has to compare against LBM_SELMIX.
        return comb.getSelection();
    }
    
    /**
     * チェックボックスの値が選択されているかを比較確認する
     * @return 選択されていればtrue
     */
    public boolean isSelectCheckBox(){
        SJctrCheckBoxDataModel checkBox
            = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
        return checkBox.isSelect();
    }
}
