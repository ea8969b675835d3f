/*
 * Renders the resource ID cell for a row of monitor owner info. getNeedModelData passes only the
 * row's owner info through, and getNeedModelKind asks for no extra model kinds, so toDispString
 * works from that one object at index 0. The owner kind picks the format. Kind 0 builds an LDEV
 * index from the three detail values, kind 1 builds a journal group from the first detail value,
 * and kind 2 passes the first two detail values as an array group. The table's LDEV utility
 * formats each of them, and any other kind shows "?".
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorOwnerInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo;

/**
 * オーナー情報からリソースIDを取得(表示)する
 */
public class SJctrRscIdColumnFromOwnerInfo extends SJctrColumn {

    /**
     * コンストラクタ
     * @param key カラムのキー
     */
    public SJctrRscIdColumnFromOwnerInfo(String key) {
        super(key);
    }

    /**
     * ガイダンスの初期化
     * @param util {@link SJctrComUtility}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.RESOURCE_ID));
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
        // The cast throws ClassCastException if the row is not owner info. The single element is
        // what toDispString reads at index 0.
        list.add((SJctrMonitorOwnerInfo)tableData);
        return list;
    }

    /**
     * 必要なモデルの種類を取得
     * @return 必要なモデルの種類のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list means this column needs no model data beyond the row itself.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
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
        SJctrMonitorOwnerInfo tableData = (SJctrMonitorOwnerInfo)(dataList.get(0));
        // Kinds 0, 1 and 2 are handled below, and every other value falls through to "?".
        int kind = tableData.getOwnerKindInfo();
        String ret = "?";
        switch(kind){
        case 0://ldev
            SJmoLdevIndex ldev = new SJmoLdevIndex();
            // Each detail value is narrowed to short, so a value outside the short range wraps;
            // for example, 40000 becomes -25536.
            ldev.setLdevIndex((short)tableData.getOwnerDetail1Info(),(short)tableData.getOwnerDetail2Info(),(short)tableData.getOwnerDetail3Info());
            // The cast assumes the table's common utility hands back an SJctrLdevUtility for LDEV
            // formatting. The same cast is repeated in each case.
            SJctrLdevUtility ldevUtil = (SJctrLdevUtility)(this.getTable().getComUtility().getLdevUtility());
            // Each handled case returns directly, so the "?" in ret is only reached through the
            // default branch.
            return ldevUtil.toLdevDisplay(ldev);
        case 1://journal
            SJmoLdevJnlGroupInfo ldevJnl = new SJmoLdevJnlGroupInfo();
            ldevJnl.setIJnlGroup(tableData.getOwnerDetail1Info());
            SJctrLdevUtility journalUtil = (SJctrLdevUtility)(this.getTable().getComUtility().getLdevUtility());
            return journalUtil.toJournalGroupIdDisplay(ldevJnl);
        case 2://external
            SJctrLdevUtility externalUtil = (SJctrLdevUtility)(this.getTable().getComUtility().getLdevUtility());
            return externalUtil.toArrayGroupDisplay(tableData.getOwnerDetail1Info(), tableData.getOwnerDetail2Info());
        default:
            break;
        }

        // This is reached only for an unknown owner kind.
        return ret;
    }
}
