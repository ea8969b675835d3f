/*
 * Sets the key rules for an entry that is either a CHA or a DKA, chosen by chadkaFlag. The flag
 * changes only the highest allowed number and whether isValidKey applies the CHA exclusions.
 * Digits and minimum are the same for both.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * CHA・DKA構成の情報クラス
 *  
 */
public class SJmoCHADKACompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF {

    static final long serialVersionUID = 3884224463350210406L;

	public static final int FLG_SETTING_CHA = 0;	//  CHA
	public static final int FLG_SETTING_DKA = 1;	//  DKA

	/**
	 * DKA・CM構成、CHA・CM構成判断用
	 */
	private int chadkaFlag = -1;

	/**
	 * CHA・CM構成、DKA・CM構成切り替え用フラグを返します。
	 * @return CHA・CM構成、DKA・CM構成切り替え用フラグ
	 */
	public int getChadkaFlag() {
		return chadkaFlag;
	}
	
	/**
	 * CHA・CM構成、DKA・CM構成切り替え用フラグを設定します。
	 * @param chadkaFlag CHA・CM構成、DKA・CM構成切り替え用フラグ
	 */
	public void setChadkaFlag(int chadkaFlag) {
		this.chadkaFlag = chadkaFlag;
	}

	public SJmoCHADKACompositionInfo() {
		super();
	}

	/**
	 * キーが示す16進数値の表記行数を返します。
	 * @return 4
	 */
	public int getDigit() {
		int num = 4;
		if(chadkaFlag == FLG_SETTING_CHA) {
			num = 4;
		}
		return num;
	}
	/**
	 * 取り得る最小のキー数字を返します。
	 * 1
	 */
	public int getMinNumber() {
	    int num = 1;
	    if(chadkaFlag == FLG_SETTING_CHA) {
			num = 1;
	    }
		return num;
	}
	/**
	 * 取り得る最大のキー数字を返します。
	 * CHAの場合SJmoDataMacro_IF.NUM_MAX_CHA、それ以外はSJmoDataMacro_IF.NUM_MAX_DKA
	 */
	public int getMaxNumber() {
		// Any flag other than FLG_SETTING_CHA, including -1, uses NUM_MAX_DKA.
		int num = SJmoDataMacro_IF.NUM_MAX_DKA;
		if(chadkaFlag == FLG_SETTING_CHA) {
			num = SJmoDataMacro_IF.NUM_MAX_CHA;
		}
		return num;
	}

	public boolean isValidKey() {
		boolean bRet = super.isValidKey();	//ﾍﾟｱで存在しないCHAについて除外する
		if(bRet && chadkaFlag == FLG_SETTING_CHA) {
			// For a CHA, numbers 7, 8, 15 and 16 are refused even when they are in range. Example:
			// number 7 with the CHA flag gives an empty key, while the same number with the DKA
			// flag is kept if it is within NUM_MAX_DKA.
			switch (number) {
				case 7:
				case 8:
				case 15:
				case 16:
					bRet = false;
					break;
				default:
					break;
			}
		}
		return bRet;
	}

}
