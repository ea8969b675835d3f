/*
 * Carries the wizard's choices to the confirm and apply steps: the volumes to edit, the lookup
 * lists captured from a data controller, and the operation code, which is held in a private map.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * ボリューム割り当てウィザードの確認データクラスです。
 *
 */
public class SJctrEditVirtualManageSetConfirmData implements Serializable {
    /** シリアルID */
    private static final long serialVersionUID = -3297143473451765397L;
    /** 割り当て対象のボリューム */
    protected List<SJctrRsgLdevInfo> editVLdevInfoList =
        new ArrayList<SJctrRsgLdevInfo>();
    /**
     * 一時的に必要なテーブルデータ<br>
     * Key : GetObject<br>
     * Value : GetObjectのKindID指定で取得できるデータ
     */
    protected Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
    /** 確認画面モデルデータ **/
    private Map<String, Object> confirmDataMap = new HashMap<String, Object>();
    /**
     * The only key used in confirmDataMap; it holds the operation as an Integer.
     */
    private static final String KEY_OPRATION = "KEY_OPRATION";

    /**
     * [概要] 割り当て対象ボリューム情報のリストを取得します。<br>
     * [引数] なし<br>
     * [戻値] 割り当て対象ボリューム情報のリスト<br>
     */
    public List<SJctrRsgLdevInfo> getEditVLdevInfoList() {
        // Returns the live list, so sorting it elsewhere reorders it here as well.
        return editVLdevInfoList;
    }

    /**
     * [概要] 割り当て対象ボリューム情報のリストを設定します。<br>
     * [引数] 割り当て対象ボリューム情報のリスト<br>
     * [戻値] なし<br>
     */
    public void setEditVLdevInfoList(List<SJctrRsgLdevInfo> infoList) {
        editVLdevInfoList = infoList;
    }

    /**
     * [概要] 一時的に必要なテーブルデータをセットします。<br>
     * [引数] 必要情報を持つDC<br>
     * [戻値] なし<br>
     */

    public void setNeedData(SJctrDataController dc) {
        // Captures the two lists from the controller's proxy cache under their class names, which
        // are the keys the confirm controller later reads.
        needDataMap.put(SJmoGetRSGgetAllRsgs.class.getName(),
                dc.getProxy().getCache(SJmoGetRSGgetAllRsgs.class));
        needDataMap.put(SJmoGetHUVMVirtualDkc.class.getName(), dc.getProxy()
                .getCache(SJmoGetHUVMVirtualDkc.class));

    }

    /** 一時的に必要なテーブルデータ<br>
     * Key : GetObject<br>
     * Value : GetObjectのKindID指定で取得できるデータ
     *
     * @return 一時的に必要なテーブルデータ
     */
    public Map<String, List<?>> getNeedDataMap() {
        // Returns the live map, whose entries the confirm controller copies into its proxy cache.
        return needDataMap;
    }

    /**
     * [概要] 操作内容を保存します。<br>
     * [引数] 操作種別<br>
     * [戻値] なし<br>
     */
    public void setOperation(int ope) {
        confirmDataMap.put(KEY_OPRATION, ope);
    }

    /**
     * [概要] 操作内容値を取得します。<br>
     * [引数] なし<br>
     * [戻値] 操作種別<br>
     */
    public int getOperation() {
        // Unboxes the stored Integer, so calling this before setOperation throws
        // NullPointerException.
        return (Integer) confirmDataMap.get(KEY_OPRATION);
    }

}
