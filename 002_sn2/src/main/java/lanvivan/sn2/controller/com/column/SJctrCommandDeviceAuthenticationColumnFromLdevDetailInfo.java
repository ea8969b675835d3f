/*
 * Shows a command device's authentication state: the column requests LDEV detail model data, and
 * toDispString takes the first LDEV detail and has the LDEV utility format it. The label comes
 * from the USERAUTH guidance.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * コマンドデバイスの認証状態用の表示クラス<br>
 * 
 *
 */
public class SJctrCommandDeviceAuthenticationColumnFromLdevDetailInfo extends
        SJctrColumn {

    /**
     * コンストラクタ
     * 
     * @param key このカラムの辞書キー
     */
    public SJctrCommandDeviceAuthenticationColumnFromLdevDetailInfo(String key) {
        super(key);
    }

    /**
     * 表示用項目ガイダンスを設定するメソッド<br>
     * コンストラクタで、項目ガイダンスが設定できないクラスのため<br>
     * 一度、コンストラクタで設定したのち呼び出されるメソッドで<br>
     * 項目ガイダンスの設定を行う<br>
     * 必ずガイダンス設定はこのメソッド内で行うこと<br>
     * 
     * 
     * @param util
     *            辞書のガイダンスを提供するためユーティリティクラス
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // -- ガイダンスを設定
        setLabel(util.getGuidance("USERAUTH"));

        // The label is set before the parent's initGuidance runs, as in the LDEV name column.
        super.initGuidance(util);
    }

    /**
     * この列で表示するデータが必要とするモデルデータ種別の取得を行う
     * 
     * 
     * @return 必要とするモデルデータ種別
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    /**
     * 表示する文字列を取得するメソッド
     * 
     * @param dataList
     *            必要とするデータ
     * @return 表示する文字列
     */
    @Override
    public String toDispString(List<?> dataList) {

        // Only element 0 is read; an empty list throws IndexOutOfBoundsException, and another
        // element type throws ClassCastException.
        SJmoLdevDetail ldevDtl = (SJmoLdevDetail) dataList.get(0);
        // The utility is reached through the table, so the column must be attached to one first.
        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();

        return util.toCommandDeviceAuthenticationDisplay(ldevDtl);
    }

}
