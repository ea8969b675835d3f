/*
 * Renders the resource name cell, which only LDEV owners can fill. getNeedModelKind asks for the
 * LDEV nickname model. getNeedModelData looks up the owner's LDEV in that model's list from
 * basicData and appends the match after the owner info. toDispString relies on this layout: index
 * 0 always holds the owner info, and index 1 holds the nickname only when a match was found. The
 * cell shows the nickname for a matched LDEV, the guidance bar text for journal and external
 * owners, and "?" for an unmatched LDEV or an unknown kind.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorOwnerInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * オーナー情報からリソース名を取得(表示)する
 */
public class SJctrRscNameColumnFromOwnerInfo extends SJctrColumn {

    /**
     * コンストラクタ
     * @param key カラムのキー
     */
    public SJctrRscNameColumnFromOwnerInfo(String key) {
        super(key);
    }

    /**
     * ガイダンスの初期化
     * @param util {@link SJctrComUtility}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.RESOURCE_NAME));
        super.initGuidance(util);
    }

    /**
     * モデルから必要なデータを取得
     * @param tableData テーブルデータ
     * @param basicData 基本モデルデータ
     * @return 必要なモデルデータのリスト
     */
    @Override
    public List<?> getNeedModelData(Object tableData, Map<Class<?>, List<?>> basicData) {
        ArrayList<Object> list = new ArrayList<Object>();
        // The cast throws ClassCastException for any other row type. The owner info is added first
        // so that it always sits at index 0.
        SJctrMonitorOwnerInfo ownerInfo = (SJctrMonitorOwnerInfo)tableData;
        list.add(ownerInfo);

        SJmoLdevNicknameInfo ldevNicknameInfo = null;
        int ldevNumber = 0;
        // A value of 0 is the LDEV owner kind, which matches case 0 in toDispString. Other kinds
        // get no lookup, so their list holds the owner info alone.
        if(ownerInfo.getOwnerKindInfo() == ldevNumber) {
            SJmoLdevIndex ldev = new SJmoLdevIndex();
            // The three detail values are narrowed to short, the same way the resource ID column
            // builds its index. The resulting index is the search key.
            ldev.setLdevIndex((short)ownerInfo.getOwnerDetail1Info(), (short)ownerInfo.getOwnerDetail2Info(), (short)ownerInfo.getOwnerDetail3Info());

            // The key is the model kind requested by getNeedModelKind.
            List ldevNickInfoList = basicData.get(SJmoGetLdevNicknameInfo.class);
            if(ldevNickInfoList == null) {
                // When that model was not loaded, the list has one element, so toDispString leaves
                // the LDEV cell as "?".
                return list;
            }

            // Collections.binarySearch needs the list sorted by the elements' natural ordering
            // when compared against an SJmoLdevIndex. On a miss it returns -(insertion point)-1;
            // for example, insertion point 3 gives -4, and nothing is appended.
            int devIndex = Collections.binarySearch(ldevNickInfoList, ldev);
            if(devIndex >= 0) {
                ldevNicknameInfo = (SJmoLdevNicknameInfo) ((SJmoLdevNicknameInfo)ldevNickInfoList.get(devIndex));
                list.add(ldevNicknameInfo);
            }
        }

        return list;
    }

    /**
     * 必要なモデルの種類を取得
     * @return 必要なモデルの種類のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevNicknameInfo.class);
        return list;
    }

    @Override
    public int getSortType() {
        return 0;
    }

    /**
     * 表示名の取得
     * @param dataList テーブルデータとモデルデータのリスト
     * @return 表示名
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJctrMonitorOwnerInfo ownerTableData = (SJctrMonitorOwnerInfo)(dataList.get(0));

        SJctrComUtility util = this.getTable().getComUtility();
        String ret = "?";
        // This is the guidance bar text, shown for owner kinds that have no name.
        String noName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.BAR);

        int kind = ownerTableData.getOwnerKindInfo();
        int ldevNumber = 0;
        // A size of 2 means getNeedModelData found and appended a nickname.
        int listSizeOfOwnerAndLDEVname = 2;
        switch(kind){
        case 0://ldev
            // With one element there is no nickname, so ret stays "?".
            if(dataList.size() == listSizeOfOwnerAndLDEVname){
                SJmoLdevNicknameInfo ldevNameTableData = (SJmoLdevNicknameInfo)(dataList.get(1));
                if(ldevNameTableData != null) {
                    ret = ldevNameTableData.getStrNickname();
                }
            }
            break;
        case 1://journal
            ret = noName;
            break;
        case 2://external
            ret = noName;
            break;
        // An unknown kind keeps "?".
        default:
            break;
        }

        return ret;
    }
}
