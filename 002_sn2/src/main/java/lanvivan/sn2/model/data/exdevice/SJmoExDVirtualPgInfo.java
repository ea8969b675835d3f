/*
 * Groups the virtual parity groups reported by an EXDgetVirtualPgInfo_OUT result into six lists
 * (EXD, QS, HDP, FICON, ALU and others), each with its own total LDEV count, together with the
 * maximum number of virtual groups. setAllData wraps every non-null source element in a new
 * SJmoExDPgInfo and appends it to the matching list. getNumOfVirtualPg sums the list sizes, and
 * getNumOfEmptyVirtualPg subtracts that sum from the maximum. The setters replace the lists and
 * the getters return them directly, so changes made through a returned list show up in these
 * counts.
 */
package lanvivan.sn2.model.data.exdevice;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * 
 * EXDgetVirtualPgInfoのMODELデータ基盤クラス
 */
public class SJmoExDVirtualPgInfo extends SJmoModelData_Base implements SJmoData_IF {
    /** ＊ｌ　シリアル */
	static final long 	serialVersionUID 				= 9125125547210185346L;

    /** 最大仮想ＰＧ数 */
	private int iMaxVirtualPg = -1;
	/** ＥＸＤ用の仮想ＰＧ配列 */
	private ArrayList alVpgForExd = new ArrayList();
	/** ＥＸＤ用ALLのＬＤＥＶ数 */
	private int iNumOfALLLdevForExd = -1;
	/** ＱＳ用の仮想ＰＧ配列 */
	private ArrayList alVpgForQs = new ArrayList();
	/** ＱＳ用ALLのＬＤＥＶ数 */
	private int iNumOfALLLdevForQs = -1;
	/** ＨＤＰ用の仮想ＰＧ配列 */
	private ArrayList alVpgForHdp = new ArrayList();
	/** ＨＤＰ用ALLのＬＤＥＶ数 */
	private int iNumOfALLLdevForHdp = -1;
	/** ＦＩＣＯＮ用の仮想ＰＧ配列 */
	private ArrayList alVpgForFicon = new ArrayList();
	/** ＦＩＣＯＮ用ALLのＬＤＥＶ数 */
	private int iNumOfALLLdevForFicon = -1;
	/** その他用の仮想ＰＧ配列 */
	private ArrayList alVpgForOthers = new ArrayList();
	/** その他用ALLのＬＤＥＶ数 */
	private int iNumOfALLLdevForOthers = -1;
	/** ALU用の仮想ＰＧ配列 */
	private ArrayList alVpgForAlu = new ArrayList();
	/** ALU用ALLのＬＤＥＶ数 */
	private int iNumOfALLLdevForAlu = -1;
	
	/**
	 *  最大仮想ＰＧ数
	 */
	public void setIMaxVirtualPg(int iMaxPg) {
		// Stored as given; getNumOfEmptyVirtualPg uses it as the upper bound for the number of
		// groups across all six lists.
		this.iMaxVirtualPg = iMaxPg;
	}
	
	/**
	 *  ＥＸＤ用の仮想ＰＧ配列
	 */
	public void setAlVpgForExd(ArrayList alVpg) {
		// The given list replaces the current one. A null list is skipped by getNumOfVirtualPg
		// rather than counted.
		this.alVpgForExd = alVpg;
	}
	
	/**
	 *  ＥＸＤ用ALLのＬＤＥＶ数
	 */
	public void setINumOfALLLdevForExd(int iLdevNum) {
		this.iNumOfALLLdevForExd = iLdevNum;
	}

	/**
	 *  ＱＳ用の仮想ＰＧ配列
	 */
	public void setAlVpgForQs(ArrayList alVpg) {
		this.alVpgForQs = alVpg;
	}
	
	/**
	 *  ＱＳ用ALLのＬＤＥＶ数
	 */
	public void setINumOfALLLdevForQs(int iLdevNum) {
		this.iNumOfALLLdevForQs = iLdevNum;
	}

	/**
	 *  ＨＤＰ用の仮想ＰＧ配列
	 */
	public void setAlVpgForHdp(ArrayList alVpg) {
		this.alVpgForHdp = alVpg;
	}
	
	/**
	 *  ＨＤＰ用ALLのＬＤＥＶ数
	 */
	public void setINumOfALLLdevForHdp(int iLdevNum) {
		this.iNumOfALLLdevForHdp = iLdevNum;
	}

	/**
	 *  ＦＩＣＯＮ用の仮想ＰＧ配列
	 */
	public void setAlVpgForFicon(ArrayList alVpg) {
		this.alVpgForFicon = alVpg;
	}
	
	/**
	 *  ＦＩＣＯＮ用ALLのＬＤＥＶ数
	 */
	public void setINumOfALLLdevForFicon(int iLdevNum) {
		this.iNumOfALLLdevForFicon = iLdevNum;
	}

	/**
	 *  その他用の仮想ＰＧ配列
	 */
	public void setAlVpgForOthers(ArrayList alVpg) {
		this.alVpgForOthers = alVpg;
	}
	
	/**
	 *  その他用ALLのＬＤＥＶ数
	 */
	public void setINumOfALLLdevForOthers(int iLdevNum) {
		this.iNumOfALLLdevForOthers = iLdevNum;
	}

	/**
	 *  ALU用の仮想ＰＧ配列
	 */
	public void setAlVpgForAlu(ArrayList alVpgForAlu) {
		this.alVpgForAlu = alVpgForAlu;
	}
	
	/**
	 *  ALU用仮想PGのLDEV数
	 */
	public void setINumOfALLLdevForAlu(int numOfALLLDEVForAlu) {
		this.iNumOfALLLdevForAlu = numOfALLLDEVForAlu;
	}

	/**
	 * @return 最大仮想ＰＧ数
	 */
	public int getIMaxVirtualPg() {
		return iMaxVirtualPg;
	}
	
	/**
	 * @return ＥＸＤ用の仮想ＰＧ配列
	 */
	public ArrayList getAlVpgForExd() {
		return alVpgForExd;
	}
	
	/**
	 * @return ＥＸＤ用ALLのＬＤＥＶ数
	 */
	public int getINumOfALLLdevForExd() {
		return iNumOfALLLdevForExd;
	}

	/**
	 * @return ＱＳ用の仮想ＰＧ配列
	 */
	public ArrayList getAlVpgForQs() {
		return alVpgForQs;
	}
	
	/**
	 * @return ＱＳ用ALLのＬＤＥＶ数
	 */
	public int getINumOfALLLdevForQs() {
		return iNumOfALLLdevForQs;
	}

	/**
	 * @return ＨＤＰ用の仮想ＰＧ配列
	 */
	public ArrayList getAlVpgForHdp() {
		return alVpgForHdp;
	}
	
	/**
	 * @return ＨＤＰ用ALLのＬＤＥＶ数
	 */
	public int getINumOfALLLdevForHdp() {
		return iNumOfALLLdevForHdp;
	}

	/**
	 * @return ＦＩＣＯＮ用の仮想ＰＧ配列
	 */
	public ArrayList getAlVpgForFicon() {
		return alVpgForFicon;
	}
	
	/**
	 * @return ＦＩＣＯＮ用ALLのＬＤＥＶ数
	 */
	public int getINumOfALLLdevForFicon() {
		return iNumOfALLLdevForFicon;
	}

	/**
	 * @return その他用の仮想ＰＧ配列
	 */
	public ArrayList getAlVpgForOthers() {
		return alVpgForOthers;
	}
	
	/**
	 * @return その他用ALLのＬＤＥＶ数
	 */
	public int getINumOfALLLdevForOthers() {
		return iNumOfALLLdevForOthers;
	}

	/**
	 * @return ALU用の仮想ＰＧ配列
	 */
	public ArrayList getAlVpgForAlu() {
		return alVpgForAlu;
	}
	
	/**
	 * @return ALU用仮想PGのLDEV数
	 */
	public int getINumOfALLLdevForAlu() {
		return iNumOfALLLdevForAlu;
	}

	/**
	 * 現在設定されている仮想ＰＧの数を返す
	 */
	public int getNumOfVirtualPg() {
		// Each list that is not null adds its size. For example, 2 EXD, 1 QS and 3 HDP entries,
		// with the other lists empty, give 6.
		int iRetNum = 0;
		
		if (null != this.alVpgForExd) {
			iRetNum += this.alVpgForExd.size();
		}
		if (null != this.alVpgForQs) {
			iRetNum += this.alVpgForQs.size();
		}
		if (null != this.alVpgForHdp) {
			iRetNum += this.alVpgForHdp.size();
		}
		if (null != this.alVpgForFicon) {
			iRetNum += this.alVpgForFicon.size();
		}
		if (null != this.alVpgForOthers) {
			iRetNum += this.alVpgForOthers.size();
		}
		if (null != this.alVpgForAlu) {
			iRetNum += this.alVpgForAlu.size();
		}

		return iRetNum;

	}
	
	/**
	 * 現在設定されている未使用仮想ＰＧの数を返す
	 */
	public int getNumOfEmptyVirtualPg() {
		int iRetNum = 0;
		
		// A maximum of -1 gives -1. Otherwise the result is the maximum minus the current count,
		// e.g. 8 - 6 = 2, and a negative difference such as 5 - 6 is also reported as -1.
		if (-1 != getIMaxVirtualPg()) {
			iRetNum = getIMaxVirtualPg() - getNumOfVirtualPg(); 
			if (iRetNum < 0)
				iRetNum = -1;
		} else {
			iRetNum = -1;
		}

		return iRetNum;

	}

	/**
	 * コンストラクタ
	 */
	public SJmoExDVirtualPgInfo() {
	}

	/**
	 * コンストラクタ
	 * @param vpgInfo
	 * @throws SJmoException
	 */
	public SJmoExDVirtualPgInfo(EXDgetVirtualPgInfo_OUT vpgInfo) throws SJmoException {
		if (null != vpgInfo) {
			// データセット
			setAllData(vpgInfo);
		}
		else {
			// A null result is refused with the exception from SJmoUtility.getException instead of
			// leaving an empty object.
			throw SJmoUtility.getException(201,
                                           23,
                                           107000,
                                           "SJmoExDVirtualPgInfo",
                                           "SJmoExDVirtualPgInfo");
		}
	}

	/**
	 * 全データをセットする。
	 * @param vpgInfo(RMIのデータ)
	 */
	public void setAllData(EXDgetVirtualPgInfo_OUT vpgInfo) throws SJmoException {
		// One loop counter is reused for all six source arrays, and each for statement resets it.
		int iLpCnt = 0;
		
		// Entries are appended to whatever the lists already hold, so calling this on an object
		// that already has entries adds to them rather than replacing them.
		if (null != vpgInfo) {
			// 最大仮想ＰＧ数
			setIMaxVirtualPg(vpgInfo.getMaxNumOfVirtualPG());
			// ＥＸＤ用の仮想ＰＧ配列
			if (null != vpgInfo.getAllVpgForEXD()) {
				for (iLpCnt = 0; iLpCnt < vpgInfo.getAllVpgForEXD().length; iLpCnt++) {
					// Null array elements are skipped, so a list can be shorter than its source
					// array. Each kept element goes through the SJmoExDPgInfo constructor, which
					// copies it via its own setAllData.
					if (null != vpgInfo.getAllVpgForEXD()[iLpCnt]) {
						SJmoExDPgInfo pgInfo = new SJmoExDPgInfo(vpgInfo.getAllVpgForEXD()[iLpCnt]);
						this.alVpgForExd.add(pgInfo);
					}
				}
			}
			// ＥＸＤ用ALLのＬＤＥＶ数
			setINumOfALLLdevForExd(vpgInfo.getNumOfAllLdevForEXD());
			// ＱＳ用の仮想ＰＧ配列
			if (null != vpgInfo.getAllVpgForQS()) {
				for (iLpCnt = 0; iLpCnt < vpgInfo.getAllVpgForQS().length; iLpCnt++) {
					if (null != vpgInfo.getAllVpgForQS()[iLpCnt]) {
						SJmoExDPgInfo pgInfo = new SJmoExDPgInfo(vpgInfo.getAllVpgForQS()[iLpCnt]);
						this.alVpgForQs.add(pgInfo);
					}
				}
			}
			// ＱＳ用ALLのＬＤＥＶ数
			setINumOfALLLdevForQs(vpgInfo.getNumOfAllLdevForQS());
			// ＨＤＰ用の仮想ＰＧ配列
			if (null != vpgInfo.getAllVpgForAOU()) {
				// The source's AOU array is the one stored in the HDP list, and its LDEV count
				// goes to the HDP count below.
				for (iLpCnt = 0; iLpCnt < vpgInfo.getAllVpgForAOU().length; iLpCnt++) {
					if (null != vpgInfo.getAllVpgForAOU()[iLpCnt]) {
						SJmoExDPgInfo pgInfo = new SJmoExDPgInfo(vpgInfo.getAllVpgForAOU()[iLpCnt]);
						this.alVpgForHdp.add(pgInfo);
					}
				}
			}
			// ＨＤＰ用ALLのＬＤＥＶ数
			setINumOfALLLdevForHdp(vpgInfo.getNumOfAllLdevForAOU());
			// ＦＩＣＯＮ用の仮想ＰＧ配列
			if (null != vpgInfo.getAllVpgForFICON()) {
				for (iLpCnt = 0; iLpCnt < vpgInfo.getAllVpgForFICON().length; iLpCnt++) {
					if (null != vpgInfo.getAllVpgForFICON()[iLpCnt]) {
						SJmoExDPgInfo pgInfo = new SJmoExDPgInfo(vpgInfo.getAllVpgForFICON()[iLpCnt]);
						this.alVpgForFicon.add(pgInfo);
					}
				}
			}
			// ＦＩＣＯＮ用ALLのＬＤＥＶ数
			setINumOfALLLdevForFicon(vpgInfo.getNumOfAllLdevForFICON());
			// ALU用の仮想ＰＧ配列
			if (null != vpgInfo.getAllVpgForALU()) {
				// The ALU and others arrays follow the same pattern: null elements are skipped,
				// and the rest are wrapped and appended to their own list.
				for (iLpCnt = 0; iLpCnt < vpgInfo.getAllVpgForALU().length; iLpCnt++) {
					if (null != vpgInfo.getAllVpgForALU()[iLpCnt]) {
						SJmoExDPgInfo pgInfo = new SJmoExDPgInfo(vpgInfo.getAllVpgForALU()[iLpCnt]);
						this.alVpgForAlu.add(pgInfo);
					}
				}
			}
			// ALU用ALLのＬＤＥＶ数
			setINumOfALLLdevForAlu(vpgInfo.getNumOfAllLdevForALU());
			// その他用の仮想ＰＧ配列
			if (null != vpgInfo.getAllVpgForOthers()) {
				for (iLpCnt = 0; iLpCnt < vpgInfo.getAllVpgForOthers().length; iLpCnt++) {
					if (null != vpgInfo.getAllVpgForOthers()[iLpCnt]) {
						SJmoExDPgInfo pgInfo = new SJmoExDPgInfo(vpgInfo.getAllVpgForOthers()[iLpCnt]);
						this.alVpgForOthers.add(pgInfo);
					}
				}
			}
			// その他用ALLのＬＤＥＶ数
			setINumOfALLLdevForOthers(vpgInfo.getNumOfAllLdevForOthers());
		} else {
			// This is the same null check as in the constructor, applied when setAllData is called
			// on an existing object.
			throw SJmoUtility.getException(201,
                                           23,
                                           107000,
                                           "SJmoExDVirtualPgInfo",
                                           "setAllData");
		}
	}

}
