/*
 * Adds per-LDEV bit sets beneath the CU ones and converts them into RJiLDEVIndex arrays. It also
 * provides a server query that expands CUs into their LDEVs. m_bsEqLdev and m_bsDiffLdev are
 * indexed by a flat LDEV number below MAX_EQIP_LDEV_LDKC, and the setters replace them with the
 * given BitSet itself. getDiffLDEVIndex lists each LDEV with a diff bit, getEqLDEVIndex lists
 * those with both bits, and getEqLDEVIndexByCU lists the equal LDEVs inside each CU whose diff bit
 * is set. getEqLDEVbyCU sends a CU array to the supplier agent and returns the LDEV array it
 * reports.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLDEVIndexByCU_IN;
import lanvivan.serverux.dataimpl.RJiLDEVIndex_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * LDEV単位の更新クラスの基底クラス
 * 
 */
public abstract class SJmoDataUpdateByLDEV extends
		SJmoDataUpdateByCU {
	//イコールのLdevのフラグ
	protected BitSet m_bsEqLdev 
								= new BitSet(SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC);
	//差分のあるLdevのフラグ
	protected BitSet m_bsDiffLdev 
								= new BitSet(SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC);
	
	/**
	 *
	 * <br>
	 *           CUの一覧を渡し、対象のLDEVの一覧を取得する
	 * <br>
	 * @param cuIndex CUの一覧
	 * @return LDEVの一覧
	 * @throws SJmoException
	 *             
	 */
	protected RJiLDEVIndex[] getEqLDEVbyCU(RJiCUIndex[] cuIndex) throws SJmoException
	{
		RJiLDEVIndex[] eqLdevIndex = null;
		RJiLDEVIndexByCU_IN getLdevInput 
		= new RJiLDEVIndexByCU_IN((Robj_interface_RJiCUIndex[])cuIndex);
		RJiLDEVIndex_OUT getLdevOutput;
		try 
		{
			// A null reply is logged and thrown. A reply whose data object is null is passed back
			// to the caller as null.
			getLdevOutput = (RJiLDEVIndex_OUT) m_supAgnt.getDataInf(getLdevInput, false);
			if (null == getLdevOutput)	
			{
				m_strLog = "[" + SJmoDataUpdateByLDEV.class.getSimpleName() + "]"
															+ "getEqLDEVbyCU:" + "getLdevOutput is null";
				putLog(m_strLog);
				throw throwExp(SJmoDataUpdateByLDEV.class.getSimpleName(), "getEqLDEVbyCU");
			}
			eqLdevIndex = (RJiLDEVIndex[])getLdevOutput.getDataObject();
		}
		catch (SJdsSupplierException suExp) 
		{
			// RMIデータサプライヤからの例外発生時は、そのまま投げる
			throw suExp;
		}

		return eqLdevIndex;
	}
	
	/**
	 *
	 * <br>
	 *           イコールのLdevの一覧を求める
	 * <br>
	 * @return RJiLDEVIndexの配列
	 */
	protected RJiLDEVIndex[] getEqLDEVIndex()
	{
		RJiLDEVIndex[] ldevIndex = null;
		//IDに分解する
		ArrayList<RJiLDEVIndex> alLdevIndex = new ArrayList<RJiLDEVIndex>();
		int iLpCnt =0;
		for(iLpCnt=0;iLpCnt < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC; iLpCnt++)
		{
			if(true == m_bsEqLdev.get(iLpCnt) &&
					true == m_bsDiffLdev.get(iLpCnt))
			{
				RJiLDEVIndex ldev = new RJiLDEVIndex();
				// The flat number packs LDKC in bits 16 to 19, CU in bits 8 to 15 and LDEV in bits
				// 0 to 7. For example, 0x10305 decodes to LDKC 1, CU 3 and LDEV 5.
				ldev.setSLDKC((short)((iLpCnt&0xf0000)>>>16));
				ldev.setSCU((short)((iLpCnt&0xff00) >>> 8));
				ldev.setSLDEV((short)((iLpCnt&0xff)));
				alLdevIndex.add(ldev);
			}
		}
		// When no bit matches, the result is an empty array, never null, with entries in ascending
		// flat-number order otherwise.
		ldevIndex = new RJiLDEVIndex[alLdevIndex.size()];
		for(iLpCnt=0; iLpCnt < alLdevIndex.size(); iLpCnt++)
		{
			ldevIndex[iLpCnt] = 
						alLdevIndex.get(iLpCnt);
		}
		return ldevIndex;
	}
	/**
	 *
	 * <br>
	 *           Ldevの差分を求める
	 * <br>
	 * @return RJiLDEVIndexの配列
	 */
	protected RJiLDEVIndex[] getDiffLDEVIndex()
	{
		RJiLDEVIndex[] ldevIndex = null;
		//IDに分解する
		ArrayList<RJiLDEVIndex> alLdevIndex = new ArrayList<RJiLDEVIndex>();
		int iLpCnt =0;
		for(iLpCnt=0;iLpCnt < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC; iLpCnt++)
		{
			if(true == m_bsDiffLdev.get(iLpCnt))
			{
				RJiLDEVIndex ldev = new RJiLDEVIndex();
				ldev.setSLDKC((short)((iLpCnt&0xf0000)>>>16));
				ldev.setSCU((short)((iLpCnt&0xff00) >>> 8));
				ldev.setSLDEV((short)((iLpCnt&0xff)));
				alLdevIndex.add(ldev);
			}
		}
		ldevIndex = new RJiLDEVIndex[alLdevIndex.size()];
		for(iLpCnt=0; iLpCnt < alLdevIndex.size(); iLpCnt++)
		{
			ldevIndex[iLpCnt] = 
						alLdevIndex.get(iLpCnt);
		}
		return ldevIndex;
	}
	
	/**
	 *
	 * <br>
	 *      差分のあるCUに含まれるイコールのLdevの一覧を求める
	 * <br>
	 * @return RJiLDEVIndexの配列
	 */
	protected RJiLDEVIndex[] getEqLDEVIndexByCU()
	{
		RJiLDEVIndex[] ldevIndex = null;
		//IDに分解する
		ArrayList<RJiLDEVIndex> alLdevIndex = new ArrayList<RJiLDEVIndex>();
		int iLpCnt =0;
		int iLpCnt2 =0;
		//Diffが1のCUを走査
		for(iLpCnt=0;iLpCnt < SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++)
		{
			// Only CUs flagged in m_bsDiffCu are scanned. Within them only the equal bit is
			// tested, not the LDEV diff bit.
			if(true == m_bsDiffCu.get(iLpCnt))
			{
				//このCUに対するEqLdevの取得
				for(iLpCnt2 = 0; iLpCnt2 < SJmoDataMacro_IF.MAX_LDEV_CU ;iLpCnt2++)
				{
					// With CU 2 and LDEV 7, the bit read is 2 × MAX_LDEV_CU + 7. The resulting
					// entry gets LDKC 0 whatever the bit position.
					if(true == m_bsEqLdev.get(iLpCnt * SJmoDataMacro_IF.MAX_LDEV_CU + iLpCnt2))
					{
						RJiLDEVIndex ldev = new RJiLDEVIndex();
						ldev.setSLDKC((short)0);
						ldev.setSCU((short)iLpCnt);
						ldev.setSLDEV((short)iLpCnt2);
						alLdevIndex.add(ldev);
					}
				}
			}
		}
		// The entries follow CU order and then LDEV order within each CU. When nothing matches,
		// the result is an empty array.
		ldevIndex = new RJiLDEVIndex[alLdevIndex.size()];
		for(iLpCnt=0; iLpCnt < alLdevIndex.size(); iLpCnt++)
		{
			ldevIndex[iLpCnt] = alLdevIndex.get(iLpCnt);
		}
		return ldevIndex;
	}
	
	
	/**
	 * m_bsEqLdevを設定する
	 * @param eqLdev 設定するeqLdev
	 */
	public void setEqLdev(BitSet eqLdev) {
		m_bsEqLdev = eqLdev;
	}

	/**
	 * m_bsDiffLdevを設定する
	 * @param diffLdev 設定するdiffLdev
	 */
	public void setDiffLdev(BitSet diffLdev) {
		m_bsDiffLdev = diffLdev;
	}
	
}
