/*
 * A serializable holder for the confirm screen. The four lists live in one map keyed by the names
 * of the sub-wizard's key classes, and each typed getter casts the stored list back. The casts are
 * unchecked, so a list of the wrong type fails only when its elements are used. A getter returns
 * null for a list that was never set, as HashMap.get does for an absent key.
 */
package lanvivan.sn2.controller.wizard.lunm.delloginwwns;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;

/**
 * 確認用データクラス
 */
public class SJctrDelLoginWWNsConfirmData implements Serializable {
    /**
     * Created per instance. Setters replace entries rather than merging, so setting the same list
     * twice keeps only the last one.
     */
    private final Map<String, List<?>> confirmData =
        new HashMap<String, List<?>>();

    public SJctrDelLoginWWNsConfirmData() {
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter what the typed getters
     * return.
     */
    public Map<String, List<?>> getConfirmData() {
        return confirmData;
    }

    /**
     * 減Port-WWNリスト
     *
     * @return
     */
    public List<SJctrPortWwnTableKey> getDelLoginWWNList() {
        // The key is the fully qualified name of SJctrPortWwnTableKey. KEY_CLASS_PORTWWN_TABLEKEY
        // names the same class, so it would reach this same entry.
        return (List<SJctrPortWwnTableKey>)
        confirmData.get(SJctrDelLoginWWNsSubWizard.KEY_CLASS_PORTWWN_INDEX.getName());
    }

    /**
     * Portに対するポート詳細情報
     *
     * @return
     */
    public List<SJmoPortDetail> getPortDetail() {
        return (List<SJmoPortDetail>)
        confirmData.get(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTDETAIL.getName());
    }

    /**
     * ホストグループ情報（登録先ポート以外の情報が必要な場合に使用する。）
     *
     * @return
     */
    public List<SJmoPortHostGroupInfo> getPortHostGroupInfo() {
        return (List<SJmoPortHostGroupInfo>)
        confirmData.get(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTHGINFO.getName());
    }

    /**
     * ポートWWN情報
     *
     * @return
     */
    public List<SJmoPortWwnInfo> getPortWwnInfo() {
        return (List<SJmoPortWwnInfo>)
        confirmData.get(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTWWN.getName());
    }

    /**
     * 減Port-WWNのセット
     *
     * @param list
     */
    public void setDelLoginWWNList(List<SJctrPortWwnTableKey> list) {
        // Stores the list object itself, so later in-place sorting by readers changes what this
        // holder returns.
        confirmData.put(SJctrDelLoginWWNsSubWizard.KEY_CLASS_PORTWWN_INDEX.getName(), list);
    }

    /**
     * Portに対するポート詳細情報のセット
     *
     * @param list
     */
    public void setPortDetail(List<SJmoPortDetail> list) {
        confirmData.put(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTDETAIL.getName(), list);
    }

    /**
     * ホストグループ情報
     *
     * @param list
     */
    public void setPortHostGroupInfo(List<SJmoPortHostGroupInfo> list) {
        confirmData.put(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTHGINFO.getName(), list);
    }

    /**
     * ポートWWN情報
     *
     * @param list
     */
    public void setPortWwnInfo(List<SJmoPortWwnInfo> list) {
        confirmData.put(SJctrDelLoginWWNsSubWizard.KEY_CLASS_MPORTWWN.getName(), list);
    }

}
