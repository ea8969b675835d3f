/*
 * Serializable holder for what the UUID deletion confirmation screen shows: the LDEV detail list,
 * the UUID info list and the LDEV nickname list. SJctrDelUuidConfirmTableModel reads these lists
 * back through the getters.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * UUID削除確認画面表示データ
 *
 */
public class SJctrDelUuidConfirmData implements Serializable {
    /** UUID情報リスト */
    List<SJmoLdevUuidInfo> mLdevUuidInfoList = new ArrayList<SJmoLdevUuidInfo>();
    /** LDEV情報リスト */
    List<SJctrLdevDetailLUSEInfo> mLdevDetailList = null;

    /** LDEVニックネーム情報リスト */
    List<SJmoLdevNicknameInfo> mLdevNickInfoList = new ArrayList<SJmoLdevNicknameInfo>();

    /**
     * LUSE対応のLDEV情報リスト取得
     *
     * @return ldevDetailList LDEV情報リスト
     */
    public List<SJctrLdevDetailLUSEInfo> getLdevDetailList() {
        // This is null until set, so callers must check for null, as the confirmation table model
        // does.
        return mLdevDetailList;
    }

    /**
     * LUSE対応のLDEV情報リスト設定
     *
     * @param ldevDetailList LDEV情報リスト
     */
    public void setLdevDetailList(List<SJctrLdevDetailLUSEInfo> ldevDetailList) {
        // The caller's list is stored by reference, so later changes to it show through the
        // getter.
        mLdevDetailList = ldevDetailList;
    }

    /**
     * UUID情報リストのセット<br>
     *
     * @param ldevUuidInfoList UUID情報リスト
     */
    public void setLdevUuidInfoList(List<SJmoLdevUuidInfo> ldevUuidInfoList) {
        // A null argument is ignored, and the list starts empty, so getLdevUuidInfoList never
        // returns null.
        if (ldevUuidInfoList != null) {
            mLdevUuidInfoList = ldevUuidInfoList;
        }
    }

    /**
     * UUID情報リストの取得<br>
     *
     * @return mLdevUuidInfoList UUID情報リスト
     */
    public List<SJmoLdevUuidInfo> getLdevUuidInfoList() {
        return mLdevUuidInfoList;
    }

    /**
     * LDEVニックネーム情報リストの取得<br>
     *
     * @return mLdevNickInfoList LDEVニックネーム情報リスト
     */
    public List<SJmoLdevNicknameInfo> getLdevNickInfoList() {
        return mLdevNickInfoList;
    }

    /**
     * LDEVニックネーム情報リストの設定<br>
     *
     * @param ldevNickInfoList LDEVニックネーム情報リスト
     */
    public void setLdevNickInfoList(List<SJmoLdevNicknameInfo> ldevNickInfoList) {
        // Unlike the UUID list, null is accepted here, so getLdevNickInfoList can return null
        // after this call.
        mLdevNickInfoList = ldevNickInfoList;
    }

}
