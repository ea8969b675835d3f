/*
 * Sets the key rules for DRR-HM entries, whose key packs the cluster, a MAIN-PK number and the DRR
 * number into three bytes written as six hex digits. isValidKey adds a range check on the MAIN-PK
 * number to the base checks on cluster and number.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * DRR・HM構成情報モデルJavaBeans クラス<br>
 * 
 */

public class SJmoDRRHMCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF {
    private static final long serialVersionUID = 3354622449185413145L;

	private int mainpkNumber = -1;

	private String mainpkName = "";

    /**
     * @return the mainpkNumber
     */
    public int getMainpkNumber() {
        return mainpkNumber;
    }

    /**
     * @param mainpkNumber セットする mainpkNumber
     */
    public void setMainpkNumber(int mainpkNumber) {
        this.mainpkNumber = mainpkNumber;
    }

    /**
     * @return the mainpkName
     */
    public String getMainpkName() {
        return mainpkName;
    }

    /**
     * @param mainpkName セットする mainpkName
     */
    public void setMainpkName(String mainpkName) {
        this.mainpkName = mainpkName;
    }

	@Override
	public int getDigit() {
		return 6;
	}

	@Override
	public int getMinNumber() {
		return 1;
	}

	@Override
	public int getMaxNumber() {
		return SJmoDataMacro_IF.NUM_MAX_DRR_CL;
	}
	/**
	 * キーを生成します。
	 * 
	 * @return クラスタ番号1バイト、PK番号1バイト、種別1バイトの16進数キー
	 */
	@Override
    public int getKeyIndex() {
		int iKey = -1;
		// Example: cluster 2 and mainpkNumber 1 give 0x201, then number 3 gives 0x20103. Each part
		// must fit in one byte to stay separate.
		iKey = (this.cluster << 8) | this.mainpkNumber;
		iKey = (iKey << 8) | this.number;
		return iKey;
	}
    
	@Override
	public boolean isValidKey(){
        boolean bRet = super.isValidKey();

        if (bRet) {
        	// The default of -1 fails this check, so mainpkNumber must be set within
        	// 0..NUM_MAX_MAINPK_CL before a non-empty key can be built.
        	if (mainpkNumber < 0 || SJmoDataMacro_IF.NUM_MAX_MAINPK_CL < mainpkNumber) {
        		bRet = false;
        	}
        }
        return bRet;
	}


}
