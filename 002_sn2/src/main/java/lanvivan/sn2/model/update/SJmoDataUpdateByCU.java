/*
 * Adds per-CU bit sets to the update base and turns them into RJiCUIndex arrays for server
 * requests. m_bsEqCu and m_bsDiffCu are indexed by CU number below CUMAX_LDKC. The setters replace
 * them with the given BitSet itself. getDiffCuIndex lists each CU whose diff bit is set, and
 * getEqCuIndex lists those whose diff and equal bits are both set. Both return entries in
 * ascending CU order with LDKC fixed at 0.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * CUの個数はLdevの個数より少ないので、一括指定を可能にするためにLdevより先に定義する。
 * 
 */
 public abstract class SJmoDataUpdateByCU extends
												SJmoDataUpdate 
{
	RJiCUIndex m_CUIndex[] = null;
	
	
	//CUフラグの一覧
	//CUMAX_LDKCで初期化
	protected BitSet m_bsEqCu 
								= new BitSet(SJmoDataMacro_IF.CUMAX_LDKC);
	//差分のあるCUのフラグ
	protected BitSet m_bsDiffCu 
								= new BitSet(SJmoDataMacro_IF.CUMAX_LDKC);

	/**
	 *
	 * <br>
	 *           イコールのCUの一覧を求める
	 * <br>
	 * @return RJiCUIndexの配列
	 */
	protected RJiCUIndex[] getEqCuIndex()
	{
		RJiCUIndex[] cuIndex = null;
		int iLpCnt =0;
		ArrayList alCu = new ArrayList();
		for(iLpCnt=0;iLpCnt < SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++)
		{
			// Example: equal bits {2,5} and diff bits {5,7} give a single entry, CU 5.
			if( true == m_bsEqCu.get(iLpCnt) &&
					true == m_bsDiffCu.get(iLpCnt))
			{
				RJiCUIndex cu = new RJiCUIndex();
				cu.setSLDKC((short)0);
				cu.setSCU((short)iLpCnt);
				alCu.add(cu);
			}
		}
		// When no bit matches, the result is an empty array, never null.
		cuIndex = new RJiCUIndex[alCu.size()];
		for(iLpCnt=0; iLpCnt < alCu.size(); iLpCnt++)
		{
			cuIndex[iLpCnt] = (RJiCUIndex)alCu.get(iLpCnt);
		}
		return cuIndex;
	}
	/**
	 *
	 * <br>
	 *           CUの差分を求める
	 * <br>
	 * @return RJiCUIndexの配列
	 */
	protected RJiCUIndex[] getDiffCuIndex()
	{
		RJiCUIndex[] cuIndex = null;
		int iLpCnt =0;
		ArrayList alCu = new ArrayList();
		for(iLpCnt=0;iLpCnt < SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++)
		{
			if(true == m_bsDiffCu.get(iLpCnt))
			{
				RJiCUIndex cu = new RJiCUIndex();
				cu.setSLDKC((short)0);
				cu.setSCU((short)iLpCnt);
				alCu.add(cu);
			}
		}
		cuIndex = new RJiCUIndex[alCu.size()];
		for(iLpCnt=0; iLpCnt < alCu.size(); iLpCnt++)
		{
			cuIndex[iLpCnt] = (RJiCUIndex)alCu.get(iLpCnt);
		}
		return cuIndex;
	}

	/**
	 * m_bsEqCuを設定する
	 * @param eqCu 設定するeqCu
	 */
	public void setEqCu(BitSet eqCu) {
		m_bsEqCu = eqCu;
	}

	/**
	 * m_bsDiffCuを設定する
	 * @param diffCu 設定するdiffCu
	 */
	public void setDiffCu(BitSet diffCu) {
		m_bsDiffCu = diffCu;
	}

}
