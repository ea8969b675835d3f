/*
 * Serializable holder for the LDEV indexes a user selects on the UUID deletion screens.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * UUID削除遷移する画面にてユーザ選択したデータを保持する(永続化用クラス)
 *
 */
public class SJctrDelUuidSelectData implements Serializable {
    public static final Class<?> KEY_SELECT_DATA = 
        SJctrDelUuidSelectData.class;

    /** LDEV-IDリスト */
    List<SJmoLdevIndex> mLdevIndexList = null;

    public void setLdevIndexList(List<SJmoLdevIndex> ldevIndexList) {
        // A null or empty list is ignored and any earlier selection is kept. Otherwise the
        // caller's list is stored by reference.
        if (ldevIndexList == null || ldevIndexList.size() == 0) {
            // 無い場合はセットしない
            return;
        }
        mLdevIndexList = new ArrayList<SJmoLdevIndex>();
        mLdevIndexList = ldevIndexList;
    }

    public List<SJmoLdevIndex> getLdevIndexList() {
        return mLdevIndexList;
    }

}
