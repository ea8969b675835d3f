/*
 * Holds one tier's number, range value, range delta and used page count, filled by setAllData from
 * a Robj_interface_AouVolTierInfo. A string key derived from the tier number serves both as the
 * display text from toString and as the basis of compareTo, so sorting orders tiers by that key.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.common.Robj_interface_AouVolTierInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * 階層情報
 *
 */
public class SJmoTierInfo extends SJmoModelData_Base {

    /**
     * シリアルバージョンID
     */
    static final long serialVersionUID = 1283650461354540741L;
    

    private short sTierNum = -1;        //!< 階層番号
    private long lTierRangeValue = (long) -1;           //!< 階層レンジ値
    private long lTierRangeDelta = (long) -1;           //!< 階層レンジデルタ
	private long lUseTier = (long) -1;                       //!< 使用ページ数
	
	/**
	 * Stays at its initial value until setSTierNum runs, and only that setter changes it; the
	 * other setters affect neither ordering nor display.
	 */
	private String strKey = "";



    /**
     * 階層レンジ最大値を返す
     *
     * @return 階層レンジ最大値値
     */
    public long getLTierRangeValue() {
        return lTierRangeValue;
    }
    
    /**
     * 階層レンジ最大値をセット
     *
     * @param tierRangeValue    階層レンジ最大値
     */
    public void setLTierRangeValue(long tierRangeValue) {
        lTierRangeValue = tierRangeValue;
    }
    
    /**
     * 階層レンジデルタ値値を返す
     *
     * @return 階層レンジデルタ値
     */
    public long getLTierRangeDelta() {
        return lTierRangeDelta;
    }
    
    /**
     * 階層レンジデルタ値をセット
     *
     * @param tierRangeDelta    階層レンジデルタ値
     */
    public void setLTierRangeDelta(long tierRangeDelta) {
        lTierRangeDelta = tierRangeDelta;
    }
    
    /**
     * 使用ページ数
     * 
     * @return 使用ページ数
     */
    public long getLUseTier() {
        return lUseTier;
    }
    
    /**
     * 使用ページ数
     * 
     * @param useTier 使用ページ数
     */
    public void setLUseTier(long useTier) {
    	lUseTier = useTier;
	}
    
    /**
     * 階層レンジ番号を返す
     * 
     * @return  階層レンジ番号インデックス
     */
    public short getSTierNum() {
        return sTierNum;
    }
    
    /**
     * 階層レンジ番号をセットする
     * 
     * @param tierNum   階層レンジ番号
     */
    public void setSTierNum(short tierNum) {
        sTierNum = tierNum;
        // Recomputes the key from the new number, with width argument 4, each time the number is
        // set, keeping toString and compareTo in step with sTierNum.
        strKey = SJmoUtility.itoh(sTierNum, 4);
    }

    /**
     * コンストラクタ
     * 
     * @param iTierId   階層レンジインデックス
     * @param  tierInfo 階層レンジ情報XMLオブジェクト
     * @throws lanvivan.sn2.model.SJmoException
     */
    public SJmoTierInfo(int iTierId, Robj_interface_AouVolTierInfo tierInfo) throws lanvivan.sn2.model.SJmoException {
        setAllData(iTierId, tierInfo);
    }
    
    /**
     * コンストラクタ
     */
    public SJmoTierInfo() {
        
    }
    
    /**
     * 全データセット
     * 
     * @param iTierId   階層レンジインデックス
     * @param  tierInfo プール情報XMLオブジェクト
     * @throws lanvivan.sn2.model.SJmoException
     */
    public void setAllData(int iTierId, Robj_interface_AouVolTierInfo tierInfo) throws lanvivan.sn2.model.SJmoException {
        if (null != tierInfo) {
            // The int id is narrowed to short, so ids outside the short range wrap; 40000, for
            // example, becomes -25536.
            this.setSTierNum((short) iTierId);
            this.setLTierRangeValue(tierInfo.getLTierRangeValue());
            this.setLTierRangeDelta(tierInfo.getLTierRangeDelta());
            this.setLUseTier(tierInfo.getLUseTier());
        } else {
            throw SJmoUtility.getException(201, 23, 107000, 
                "SJmoPoolTierInfo", "setAllData");
        }
    }
    
    
    /**
     * ツリー表示文字列のゲッター
     *
     * @return  ツリー表示文字列
     */
    @Override
    public String toString() {
        return strKey;
    }
    
    /**
     * 比較メソッド
     *
     * @param keyObj    キーオブジェクト
     * @return  比較結果
     */
    @Override
    public int compareTo(Object keyObj) {
        // Compares against the other object's toString text, so any object can be passed and the
        // order is plain string order of the keys. A null argument throws NullPointerException.
        return strKey.compareTo(keyObj.toString());
    }

}
