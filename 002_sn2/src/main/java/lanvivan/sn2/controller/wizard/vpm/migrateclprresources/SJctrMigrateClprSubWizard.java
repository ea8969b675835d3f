package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoDiskAddress;

/**
 * <<<JA>>> 資源マイグレーション用サブウィザード
 * <<<EN>>> Sub-wizard for resource migration
 */
public class SJctrMigrateClprSubWizard extends SJctrSubWizard {

    // ウィザードのタイトルです
    // This is the title of the wizard
    public static final String TITLE = "MIGRATE_CLPR";

    /**
     * Also used to look up the confirm display's related data, so both places always refer to the
     * same class.
     */
    private static final Class<?> CONFIRM_DC = SJctrMigrateClprConfirmDC.class;

    /**
     * Cache keys shared by the edit controller, the confirm controller and this wizard; renaming
     * one breaks the lookups.
     */
    public static final String KEY_GET_SELECTED_CLPRINFO_ALL    = "KEY_GET_SELECTED_CLPRINFO_ALL";
    public static final String KEY_GET_BASE_CLPRINFO              = "KEY_GET_BASE_CLPRINFO";

    /**
     * クラスリストを返します。
     * ウィザードとして各クラスを実行のために
     * @return 
     *    クラスリスト
     */
    @Override
    public Class<?>[] getClassList() {
        // The wizard has a single edit step, SJctrMigrateClprDC.
        Class<?>[] clsList = { SJctrMigrateClprDC.class };
        return clsList;
    }
    
    /**
     * Wizard確認画面の確認用クラスを返します。
     * 
     * @return
     *     確認画面のクラス
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }
    
    /**
     * コンフォメーション一覧に表示するタイトル用のStringを返すガイダンスを指定します。
     * 
     * @return コンフォメーションのガイダンス
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "MIGRATE_CLPR");
    }
    
    
    /**
     * Confirm画面の表示用データを設定します。
     * 
     * @param wizard
     *      DataControllerで構成されるコンフォメーションのウィザードインスタンスです。
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // 元になるDCのデータを取得するためにUserController経由でDCを取得する
        // Get DC via UserController to get the data of DC that will be the source
        SJctrUserController uc =  wizard.getOwner();
        // 取得方法のみ定義
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrMigrateClprDC.class); 
    
        // DCを取得
        SJctrMigrateClprDC dc = (SJctrMigrateClprDC) uc.getDataController(related);
        // The dialog does not stop execution, so a null dc still fails on getCache below.
        if (dc == null) {
            // 本来ありえない
            // Should not happen
            SJctrLogUty.warn("SJctrMigrateClprSubWizard", "constructConfirmData", "Contradiction extraction");
            SJctrVpmUtility.makeErrorDialog(107002);
        }

        // clprの基準データ
        // Criterion data of clpr
        List<SJmoClprInfo> beforClprInfoList = new ArrayList<SJmoClprInfo>(
            (List<SJmoClprInfo>)dc.getCache(SJctrMigrateClprSubWizard.KEY_GET_BASE_CLPRINFO));

        // 編集を行ったデータ
        // Edit data
        List<SJmoClprInfo> afterDataList = new ArrayList<SJmoClprInfo>(
            (List<SJmoClprInfo>)dc.getCache(SJctrMigrateClprSubWizard.KEY_GET_SELECTED_CLPRINFO_ALL));

        // 適用するClprインフォのリスト
        // マイグレーション前後で資源が異なるCLPRのみ追加する
        // List of Clpr info to apply
        // Only CLPRs whose resources differ before and after migration are added
        List<SJmoClprInfo> targetList = new ArrayList<SJmoClprInfo>();

        // 全てのclprを評価するが、編集されたデータがある場合のみリストに追加する
        // Evaluate all clpr, but add to list only if there is edited data
        for (SJmoClprInfo migClpr : afterDataList) {

            // 編集後データ内の位置を取得し、同じ位置の編集前データと比較する
            // Get the position in the edited data and compare with the data before editing at the same position
            int iSearch = Collections.binarySearch(afterDataList, migClpr);
            // Searching the list for its own element should always find it, but only if
            // afterDataList is sorted.
            if (iSearch < 0) {
                // 念のため
                // Just to be sure
                SJctrLogUty.warn("SJctrMigrateClprSubWizard", "constructConfirmData", "Search failure for CLPR.  " +
                        "CLPRID:" +  migClpr.getSClpr());
                SJctrVpmUtility.makeErrorDialog(107002);
            }

            // 編集前後の資源インデックスを収集
            // Collect resource indexes before and after editing
            Set<Integer> chkBeforResSet = new HashSet<Integer>();
            Set<Integer> chkAfterResSet = new HashSet<Integer>();
            
            // This matches the CLPR by position: base and edited lists must hold the same CLPRs in
            // the same sorted order, or another CLPR's resources get compared.
            for (SJmoDiskAddress beforDiskAdr : beforClprInfoList.get(iSearch).getDiskAddressList()) {
                chkBeforResSet.add(beforDiskAdr.getIndex());
            }

            for (SJmoDiskAddress afterDiskAdr : migClpr.getDiskAddressList()) {
                chkAfterResSet.add(afterDiskAdr.getIndex());
            }

            // マイグレーション前後の資源取得一致をチェックし、差がある場合のみ
            // リストに追加。
            // Check resource acquisition match before and after migration, and if there is a difference only
            // Add to list.
            if (!chkBeforResSet.containsAll(chkAfterResSet) || 
                chkBeforResSet.size() != chkAfterResSet.size()) {
                targetList.add(migClpr);
            }
        }

        // The changed CLPRs are sorted so they are applied in a fixed order.
        Collections.sort(targetList);

        // 適用用ACを生成し、確認データとして登録
        // Create the apply AC and register it as confirm data
        SJctrMigrateClprAC ac = new SJctrMigrateClprAC();
        // The AC receives the full edited list, the changed subset and the base list.
        ac.setApplyList(afterDataList, targetList, beforClprInfoList);

        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
        // The AC is registered against the confirm controller's display so the confirm screen
        // shows it.
        wizard.addConfirmData(ac, confirmRelated);
    }
}
