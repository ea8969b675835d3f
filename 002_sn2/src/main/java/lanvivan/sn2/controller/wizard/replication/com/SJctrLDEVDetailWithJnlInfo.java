package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Journalのセカンダリボリューム取得用に
 * LDEVの詳細情報に
 * ジャーナルの状態に対する情報をプラスしたクラス。<br>
 *
 */
public class SJctrLDEVDetailWithJnlInfo extends SJctrLDEVDetail {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = -4015339698217171617L;

    /**
     * セカンダリボリュームのLdev ID<br>
     * デフォルトで-1をセットする。
     */
    private int iJnlVol = -1;

    /**
     * インスタンスの生成
     */
    public SJctrLDEVDetailWithJnlInfo() {

        super();
    }

    /**
     * インスタンスの生成
     *
     * @param aLDEVDetail
     *        追加するジャーナルボリュームの項目を取り除いたLDEVDetailExの情報。
     * @param aJnlVol Secondaryボリューム
     */
    public SJctrLDEVDetailWithJnlInfo(SJctrLDEVDetail aLDEVDetail, int aJnlVol) {

        // aLDEVDetail feeds both the base detail and the extended detail.
        super();

        // 詳細情報と拡張詳細情報のセット
        super.setDetailData(aLDEVDetail);
        super.setDetailExData(aLDEVDetail);

        // セカンダリボリュームの設定
        this.setJnlVol(aJnlVol);
    }

    /**
     * インスタンスの生成
     *
     * @param aLDEVDetail
     *        追加するジャーナルボリュームの項目を取り除いたLDEVDetailの情報。
     * @param aJnlVol Secondaryボリューム
     */
    public SJctrLDEVDetailWithJnlInfo(SJmoLdevDetail aLDEVDetail, int aJnlVol) {

        super();

        // 詳細情報のセット
        super.setDetailData(aLDEVDetail);

        // セカンダリボリュームの設定
        this.setJnlVol(aJnlVol);
    }

    /**
     * セカンダリボリュームのLdev ID<br>
     * デフォルトで-1がセットされている。
     * @return セカンダリボリューム
     */
    public int getJnlVol() {
        // -1 means no secondary volume has been set.
        return iJnlVol;
    }


    /**
     * セカンダリボリュームのLdev ID
     * @param aJnlVol セカンダリボリューム
     */
    public void setJnlVol(int aJnlVol) {
        iJnlVol = aJnlVol;
    }
}
