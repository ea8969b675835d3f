/*
 * Data controller for a screen tied to one selected resource group. It keeps the SJmoRSGInfo
 * handed to setParameter so that models such as the group summary can read it through getRsgInfo.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

public class SJctrRsgIdSelectDC extends SJctrDataController {

    /** RSG情報 */
    private SJmoRSGInfo rsgInfo;

    /**
     * 画面IDを指定して、自身が持つ各データコントローラを生成して格納する.
     * @param dispId ディスプレイID
     * @throws SJcException エラー発生時
     */
    protected SJctrRsgIdSelectDC(int dispId) throws SJcException {
        super(dispId);
    }

    /**
     * パラメータをセットする.
     * @param args 可変長引数
     */
    @Override
    public void setParameter(Object... args) {
        // An empty argument list, or a first argument that is not SJmoRSGInfo, is ignored and any
        // previously stored info is kept.
        if (args.length >= 1 && args[0] instanceof SJmoRSGInfo) {
            SJmoRSGInfo groupInfo = (SJmoRSGInfo) args[0];
            rsgInfo = groupInfo;
        }
    }

    /**
     * RSG情報を取得する.
     * @return RSG情報
     */
    public SJmoRSGInfo getRsgInfo() {
        // Returns null until a valid setParameter call has stored group info.
        return rsgInfo;
    }

}
