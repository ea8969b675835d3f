package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートグループ情報を管理するクラス
 *
 */
public class SJctrPortGroupInfo extends SJmoPortIndex {

    /**
     * シリアルバージョン
     */
    private static final long serialVersionUID = -5165399768791312592L;
    
    /** 関連するポートリスト */
    private List<SJmoPortIndex> relatedPortList = Collections.emptyList();
    
    /**　 ポートのT10PIモード */
    private boolean t10PIMode = false;
    

    /**
     * コンストラクタ。
     * @param portArray ポートグループのポート配列
     */
    public SJctrPortGroupInfo(short[] portArray) {
        relatedPortList = new ArrayList<>(portArray.length);
         
        //プライマリポート
        setSPort(portArray[0]);
        
        // Every port, the primary included, goes into relatedPortList in array order, so a port
        // list like {3, 7} yields two entries with the primary first.
        for (int index = 0; index < portArray.length; index++) {
            short portId = portArray[index];
            SJmoPortIndex portIndex = new SJmoPortIndex();             
            portIndex.setSPort(portId);
            relatedPortList.add(portIndex);
        }
    }
    
    /**
     * 関連するポートリストを取得します
     * @return 関連するポートリスト
     */
    public List<SJmoPortIndex> getRelatedPortList() {
        return relatedPortList;
    }

    /**
     * ポートがポートグループ内に存在するかどうかを確認します。
     * 
     * @param portIndex ポート
     * @return true：ポートが存在、 false：ポートが存在しない
     */
    public boolean containsPortGroup(SJmoPortIndex portIndex) {
        // relatedPortList keeps the input order and may be unsorted, so every entry is compared
        // using the comparison order of SJmoPortIndex.
        boolean ret = false;
        for (SJmoPortIndex related : relatedPortList) {
            if (related.compareTo(portIndex) == 0) {
                ret = true;
                break;
            }
        }
        return ret;
    } 
    
    /**
     * ポートのT10PIモードを設定します。
     * 
     * @param mode ポートのT10PIモード
     */
    public void setT10PIMode(boolean mode) {
        t10PIMode = mode;
    }

    /**
     * ポートのT10PIモードを取得します。
     * 
     * @return ポートのT10PIモード
     */
    public boolean getT10PIMode() {
        return t10PIMode;
    }

}
