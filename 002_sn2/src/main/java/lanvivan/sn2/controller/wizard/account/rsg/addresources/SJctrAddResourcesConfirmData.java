/*
 * Serializable holder that carries the chosen resource groups and their detail data from the
 * confirmation screen to the apply step. setNeedData fills needDataMap from a data controller's
 * cache through SJctrRsgUtility. SJctrAddResourcesConfirmDC copies the whole map back into the
 * proxy cache. The two list getters pull single entries out of it by connector class name for
 * SJctrAddResourcesAC.
 */
package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrAddResourcesConfirmData implements Serializable {
    /** シリアルバージョンID */
    private static final long serialVersionUID = -2293743290025129098L;

    /** 追加リソース情報 */
    protected List<SJctrRsgInfo> addResourcesInfo = new ArrayList<SJctrRsgInfo>();

    /** DataController取得時に一緒に、取得対象となったデータ(電文コントローラ以外) */
    protected Map<String, List<?>> needDataMap =
            new HashMap<String, List<?>>();

    public List<SJctrRsgInfo> getAddResourcesInfo() {
        return addResourcesInfo;
    }
    /**
     * The given list is stored by reference, so later changes to it by the caller show up here. A
     * null argument replaces the default empty list.
     */
    public void setAddResourcesInfo(List<SJctrRsgInfo> addResourcesInfo) {
        this.addResourcesInfo = addResourcesInfo;
    }

    /**
     * 確認用DCからデータを作成します。<br/>
     * <br/>
     * @param dc 確認用DC
     */
    public void setNeedData(SJctrDataController dc) {
        // 必要なデータを確認用DCのキャッシュから取得し
        // 自インスタンスの適当な変数にデータを保持する
        SJctrRsgUtility.setCacheRscDetailData(this.needDataMap, dc);

    }

    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * PG収集型情報リストを取得します。<br/>
     * <br/>
     * @return PG収集型情報リスト
     */
    @SuppressWarnings("unchecked")
    public List<SJmoPgScatteredInfo> getPgScList() {
        // The key is the name of the connector class SJmoGetPgScatteredInfo, not the data class.
        // The result is null when setNeedData stored no such entry, and the unchecked cast does
        // not inspect the elements.
        return (List<SJmoPgScatteredInfo>)
            this.needDataMap.get(SJmoGetPgScatteredInfo.class.getName());
    }

    /**
     * LDEVのLUSE情報リストを取得します。<br/>
     * <br/>
     * @return LDEVのLUSE情報リスト
     */
    @SuppressWarnings("unchecked")
    public List<SJmoLdevLuseInfo> getLuseList() {
        // Same lookup as getPgScList, but keyed by the SJmoGetLdevLuseInfo class name. It returns
        // null when the map has no LUSE entry.
        return (List<SJmoLdevLuseInfo>)
            this.needDataMap.get(SJmoGetLdevLuseInfo.class.getName());
    }

}
