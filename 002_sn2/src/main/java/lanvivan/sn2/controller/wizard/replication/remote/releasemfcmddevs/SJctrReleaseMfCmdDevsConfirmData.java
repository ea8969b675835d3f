/*
 * Serializable holder passed between controllers for the release confirmation. It carries the LDEV
 * details of the command devices to release, plus a map of extra entries that the confirm data
 * controller merges into the proxy cache; setNeedData does nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 確認ダイアログに表示する情報を受け渡すモデル.<br>
 * コントローラ間のデータの受け渡し目的
 * 
 * 
 */
public class SJctrReleaseMfCmdDevsConfirmData implements Serializable {

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 8556263360986166828L;

    /**
     * メインフレームコマンドデバイス解放を実行(API実行)する情報.<br>
     * mfcmddevinfo(MainFrameコマンドデバイス)に紐づくLDEV情報(Model)を設定する
     */
    private List<SJmoLdevDetail> mfcmddevinfo = new ArrayList<SJmoLdevDetail>();

    /**
     * キャッシュに追加するデータのMap
     */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /**
     * メインフレームコマンドデバイス解放を実行(API実行)する情報を返す.<br>
     * 
     * @return メインフレームコマンドデバイス解放を実行(API実行)する情報を返す
     */
    public List<SJmoLdevDetail> getMfCmdDevInfo() {
        return mfcmddevinfo;
    }

    /**
     * メインフレームコマンドデバイス解放を実行(API 実行)する情報を設定する.<br>
     * 
     * @param mfcmddevinfo メインフレームコマンドデバイス解放を実行(API実行)する情報
     */
    public void setMfCmdDevInfo(List<SJmoLdevDetail> mfcmddevinfo) {
        // Stores the given list itself, so the caller and this object share it; null is accepted
        // and later returned as it is.
        this.mfcmddevinfo = mfcmddevinfo;
    }

    /**
     * キャッシュに追加するデータのMapを返す.<br>
     * 
     * @return キャッシュに追加するデータのMap
     */
    public Map<String, List<?>> getNeedDataMap() {
        // Returns the live map, which starts empty, so callers can add entries to it directly.
        return needDataMap;
    }

    /**
     * 必要データの設定(処理なし).<br>
     * 
     * @param dc Data Controller
     */
    public void setNeedData(SJctrDataController dc) {
    }
}
