/*
 * Data controller registered under display ID 0x99 that adds nothing to its superclass except that
 * fixed ID.
 */
package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * 機能概要　gray表示関連の検出を行うデータコントローラクラスです.
 *
 */

public class SJctrGrayDC extends SJctrDataController {
    /**
     * DC_ID
     */
    public static final int DISP_ID = 0x99;

    /**
     * コンストラクタ.
     * @throws SJcException 生成できない場合
     */
    public SJctrGrayDC() throws SJcException {
        // Any SJcException raised by the superclass constructor passes straight to whoever creates
        // this controller.
        super(DISP_ID);
    }

}
