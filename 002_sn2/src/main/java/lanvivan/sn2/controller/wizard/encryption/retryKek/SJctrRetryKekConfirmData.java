package lanvivan.sn2.controller.wizard.encryption.retryKek;

import java.io.Serializable;

/**
 * 
 * クラス概要：再取得キーの変更情報データを保持する
 * 
 */
public class SJctrRetryKekConfirmData implements Serializable {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 6528297587186791113L;

}
