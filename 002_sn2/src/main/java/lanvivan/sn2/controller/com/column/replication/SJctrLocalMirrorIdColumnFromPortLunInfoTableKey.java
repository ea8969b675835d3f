/*
 * Local mirror ID column for the LUN panel. Each row key is a port LUN table key, and the column
 * converts its LUN detail into the local LDEV index that the parent's pair lookup expects, leaving
 * the search and the display to the parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ＬＵＮパネルの「ローカルミラーId」フィールド列
 */
public class SJctrLocalMirrorIdColumnFromPortLunInfoTableKey extends
                                    SJctrLocalMirrorIdColumnFromLdevIndex {

    /**
     * コンストラクタ
     * 
     * @param key カラムＩＤ。
     */
    public SJctrLocalMirrorIdColumnFromPortLunInfoTableKey(String key) {
        super(key);
    }

    /**
     * ポートＬＵＮ情報のＬＤＥＶを指定して、親クラスでモデルデータを取得する。<br>
     * 
     * @param index table key object.
     * @return 指定行の列の属性に応じたデータリストを帰す。<br>
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;
        SJmoPortLunDetail lunDetail = ptLunInfo.getPortLunDetail();
        // A new index built from the detail's SLDKC, SCU and SLDEV is used on each call, so no
        // state is shared between rows. It becomes the key for the parent's binary search.
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex(); // ローカルLDEV情報
        ldevIndex.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
        List<?> retList = super.getNeedModelData(ldevIndex, modelData);

        return retList;
    }

}
