/*
 * Holds the server WWNs seen on one port, built from a LUNSgetWWNList. setAllData copies the port
 * number, builds the index key, and converts each entry of the source WWN array into an SJmoWwn
 * that it appends to alPortWwn. The constructor checks for null and delegates to it.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoPortWwnInfo extends SJmoPortIndex implements SJmoData_IF {
    static final long serialVersionUID = 6808257910760915355L;

    /**
     * ポートが持つサーバWWNリスト
     */
    private ArrayList alPortWwn = new ArrayList();

    /**
     * ポートが持つサーバWWNリストを設定します。
     * @param alPortWwn ポートが持つサーバWWNリスト
     */
    public void setAlPortWwn(ArrayList alPortWwn) {
        // Unlike the LUN list setter, this one makes no null or element type check. A null stored
        // here makes a later setAllData fail when it appends.
        this.alPortWwn = alPortWwn;
    }

    /**
     * ポートが持つサーバWWNリストを取得します。
     * @return ポートが持つサーバWWNリスト
     */
    public ArrayList<SJmoWwn> getAlPortWwn() {
        // The raw list is returned as ArrayList<SJmoWwn> without a check, so a non-SJmoWwn element
        // stored through setAlPortWwn fails only when it is read as an SJmoWwn.
        return this.alPortWwn;
    }

    /**
     *************************************
     *  SJmoPortWwnInfoのコンストラクタ
     *************************************
     */
    public SJmoPortWwnInfo() {
    }

    /**
     *************************************
     *  SJmoPortWwnInfoのコンストラクタ
     *************************************
     * @param rmiData LUNSgetWWNListクラスから変換したSJmoPortWwnInfoクラス
     * @throws SJmoException : LUNSgetWWNListがnullの場合
     */
    public SJmoPortWwnInfo(LUNSgetWWNList rmiData) throws SJmoException {
        if (null != rmiData) {
            this.setAllData(rmiData);
        } else {
            throw SJmoUtility.getException(
                                   201,
                                   23,
                                   107000,
                                   "SJmoPortWwnInfo",
                                   "SJmoPortWwnInfo"
                               );
        }
    }

    /**
     * 全データの一括セットをする。<br>
     * LUNSgetWWNListを ArrayList(SJmoWwn の List)に変換し、本クラスの ArrayList へセットする。<br>
     * @param rmiData LUNSgetWWNListクラスから変換したSJmoPortWwnListInfoクラス
     * @throws SJmoException : LUNSgetWWNListがnullの場合
     */
    //------------------------------------------------
    //	method setAllData
    //------------------------------------------------
    public void setAllData(LUNSgetWWNList rmiData) throws SJmoException {
        if (null != rmiData) {
            this.setSPort(rmiData.getSPort());
            // Called after setSPort so that any key it builds reflects the new port; its return
            // value is discarded.
            this.getIndexKey();
            Robj_interface_RJiWWN[] wwnTmp = rmiData.getObjWWN();
            // A null WWN array is rejected with error 107000, and by that point the port has
            // already been set.
            if (null != wwnTmp) {
                for(int iWwnCnt = 0; iWwnCnt < wwnTmp.length; iWwnCnt++) {
                    if (null != wwnTmp[iWwnCnt]) {
                        // Each element is cast to RJiWWN, so an element of another class that
                        // implements the interface raises ClassCastException. Entries are appended
                        // rather than replaced, so calling setAllData twice adds every WWN a
                        // second time.
                        SJmoWwn wwnInf = new SJmoWwn((RJiWWN)wwnTmp[iWwnCnt]);
                        this.getAlPortWwn().add(wwnInf);
                    } else {
                        // A null element is logged with its index and skipped, so the list can end
                        // up shorter than the source array. For example, for three elements with
                        // element 1 null, two entries are added.
                        SJmoUtility.putLog("The array element is illegal." +
                                " Array element number = [" + iWwnCnt + "] : SJmoPortWwnInfo");
                    }
                }
            } else {
                throw SJmoUtility.getException(
                                       201,
                                       23,
                                       107000,
                                       "SJmoPortWwnInfo",
                                       "setAllData"
                                   );
            }
        } else {
            throw SJmoUtility.getException(
                                   201,
                                   23,
                                   107000,
                                   "SJmoPortWwnInfo",
                                   "setAllData"
                               );
        }
    }
}
