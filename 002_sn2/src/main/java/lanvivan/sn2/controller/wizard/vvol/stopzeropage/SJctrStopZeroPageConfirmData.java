/*
 * Serializable holder for the sorted HDP LDEV list that the confirm controller caches for the
 * confirmation screen; the setter accepts a raw List without element checks.
 */
package lanvivan.sn2.controller.wizard.vvol.stopzeropage;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;

/**
 * Zero Page Reclamation無効化 確認データモデルクラス
 * <br>［概  説］
 * <br>［特　記］
 */
public class SJctrStopZeroPageConfirmData implements Serializable {

    /** LDEV情報リスト */
    List<SJctrHDPLDEVDetail>  ldevDetailList = null;

    // アクセサメソッド
    public List<SJctrHDPLDEVDetail> getLdevDetailList() {
        return ldevDetailList;
    }

    public void setLdevDetailList( List ldevDetailList ) {
        this.ldevDetailList = ldevDetailList;
    }

}
