package lanvivan.sn2.model.update;

import java.util.BitSet;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * <br><br>
 * SJmoDataUpdateの各データクラスはこのクラスを継承する。<br>
 * RMI_VOからデータを取り出し、モデルオブジェクト本体のプロパティを書き換えるクラス。
 */
public abstract class SJmoDataUpdate 
{
	// サーバプログラムと通信するためのサプライヤエージェント
	protected SJdsSupplierAgent	m_supAgnt = null;

	// ログ出力用の文字列
	protected String m_strLog;
	protected SJmoModelDataMgr m_DataMgr = null;
	
	// SJmoModelDataMgrのapplyByTimerから呼び出すときはfalse
	protected boolean bCallbyApplyRefresh = true;
	
	/**
	 * コンストラクタ
	 */
	public SJmoDataUpdate()
	{
		// Each instance takes the shared supplier agent when it is constructed.
		SJdsSupplierMgr supMgr = SJdsSupplierMgr.getSupplierMgr();
		m_supAgnt = supMgr.getAgent();
		bCallbyApplyRefresh = true;
	}
	/**
	 * サプライヤからオブジェクト形式でRMIデータを取得する
	 * @return RMIデータのオブジェクト
	 * @throws SJmoException
	 */
	protected abstract Object getRmiData() throws SJmoException;

	/**
	 * <br><br>
	 * <br>派生クラスの役割：
	 * <br>    引数で渡されたRMIデータをもとにモデルオブジェクトのプロパティを更新
	 * @param objRmi RMIデータ
	 * @throws SJmoException
	 */
	protected abstract boolean setModelData(SJmoModelDataMgr dataMgr,Object objRmi) throws SJmoException;

	/**
	 * 具象クラスで最終的に呼び出すメソッド
	 * サプライヤから提供されたオブジェクトからデータを抽出し、モデルオブジェクト内のプロパティを更新する。
	 * 継承先クラスでgetRmiDataとsetModelDataを実装し、包括して呼ばれる。
	 * @param dataMgr モデルデータ管理
	 * @return 更新結果。dataMgrまたはRMIデータがnullの場合はfalse
	 * @throws SJmoException
	 */
	public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException
	{
		boolean bRet = true;
		Object objRmi = null;
		
		if (null != dataMgr)
		{
			try
			{
				// m_DataMgr is set before getRmiData so subclasses can read model data while
				// fetching.
				m_DataMgr = dataMgr;
				//RMIデータを取得 これは、派生クラスでの記述
				objRmi = getRmiData();
				// setModelData runs only with a non-null result; a null result gives false, not an
				// exception.
				if (null != objRmi )	{
					bRet = setModelData(dataMgr, objRmi);
				} else	{
					m_strLog = "update:" + "getRmiData return is null";
					putLog(m_strLog);
					bRet = false;
				}
			}
			catch (SJmoException moExp)
			{
				throw moExp;
			}
		} else	{
			m_strLog = "update:dataMgr is null";
			putLog(m_strLog);
			bRet = false;
		}
		return bRet;
	}
	/**
	 * 
	 * 例外情報取得
	 * 
	 * @param strClass
	 *            SJmoExceptionを発した派生クラス名
	 *            RMIから取得した情報に欠損などがあり処理不可能な状況に陥った際に使用する。
	 * @param strMethod
	 *            SJmoExceptionを発したメソッド名
	 * @return 生成したSJmoException
	 */
	protected SJmoException throwExp(String strClass, String strMethod)
	{
		
		// Every exception from these classes uses the same fixed codes, and only the class and
		// method names tell them apart.
		return SJmoUtility.getException(
										201
										, 23
										, 107000
										, strClass
										, strMethod	);
	}
	
	/**
	 *
	 * <br>
	 *      指定された範囲のBitSetを1にする。上限付き
	 * <br>
	 * @param bsRange BITセット、iStartIndex 開始位置、iNum 数、iMax 上限
	 */
	protected void setBitRange(BitSet bsRange, int iStartIndex, int iNum, int iMax)
	{
		int iLpCnt =0;
		for (iLpCnt=0; iLpCnt < iNum; iLpCnt++)
		{
			// Bits at iMax and beyond are skipped. For example, start 10, count 5, max 12 sets
			// only bits 10 and 11.
			if(iStartIndex + iLpCnt < iMax)	{
				bsRange.set(iStartIndex + iLpCnt );
			}
		}
		return;
	}
	/**
	 *
	 * <br>
	 *           ログ出力
	 * <br>
	 * 
	 * @param strLog 出力する文字列
	 */
	protected void putLog(String strLog)
	{
		SJmoUtility.putLog(strLog);
	}

	/**
	 * Boolean bCallbyApplyRefreshを取得する
	 * @return bCallbyApplyRefresh
	 */
	public boolean isBCallbyApplyRefresh() {
		return bCallbyApplyRefresh;
	}

	/**
	 * Boolean bCallbyApplyRefreshを設定する
	 * @param callbyApplyRefresh 設定するcallbyApplyRefresh
	 */
	public void setBCallbyApplyRefresh(boolean callbyApplyRefresh) {
		bCallbyApplyRefresh = callbyApplyRefresh;
	}
}
