/*
 * Carries the data-consistency verification state for parity groups: the status code, its
 * progress, the total number of parity groups and the number of the group being checked. The
 * SanObject constructor and setAllData copy these from four named integer entries. The no-argument
 * constructor leaves all four at -1, meaning not yet received. Null input, or a SanDataException
 * while reading, becomes an SJmoException, and for a read failure the exception's code and message
 * are logged first.
 */
package lanvivan.sn2.model.data.volume;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**  
 * 
 * <PRE> 
 * 評価状態情報用パリティグループ情報.
 * 
 * </PRE>
 */
public class SJmoPgVerifyStatusInfo extends SJmoModelData_Base implements SJmoData_IF {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = -6901714197226365273L;

	/** データ一致性保証状態 */
	private int iVerifyStatusInfo = -1;

	/**
	 * 
	 * データ一致性保証状態の実行中進捗率
	 * 
	 * */
	private int iProgress = -1;
	/** パリティグループ総数 */
	private int iTotalParityGroupCount = -1;
	/** 現在評価が行われているパリティグループ */
	private int iCurrentParityGroupNumber = -1;


	/**
	 * データ一致性保証状態を取得します。
	 *
	 * @return　データ一致性保証状態
	 */
	public int getIVerifyStatusInfo() {
		return iVerifyStatusInfo;
	}
	/**
	 * データ一致性保証状態を設定します。
	 *
	 * @param iVerifyStatusInfo データ一致性保証状態
	 */
	public void setIVerifyStatusInfo(int iVerifyStatusInfo) {
		this.iVerifyStatusInfo = iVerifyStatusInfo;
	}

	/**
	 * データ一致性保証状態の実行中進捗率を取得します。
	 *
	 * @return　データ一致性保証状態の実行中進捗率
	 */
	public int getIProgress() {
		return iProgress;
	}
	/**
	 * データ一致性保証状態の実行中進捗率を設定します。
	 *
	 * @param iProgress データ一致性保証状態の実行中進捗率
	 */
	public void setIProgress(int iProgress) {
		this.iProgress = iProgress;
	}

	/**
	 * パリティグループ総数を取得します。
	 *
	 * @return　パリティグループ総数
	 */
	public int getITotalParityGroupCount() {
		return iTotalParityGroupCount;
	}
	/**
	 * パリティグループ総数を設定します。
	 *
	 * @param iTotalParityGroupCount パリティグループ総数
	 */
	public void setITotalParityGroupCount(int iTotalParityGroupCount) {
		this.iTotalParityGroupCount = iTotalParityGroupCount;
	}

	/**
	 * 現在評価が行われているパリティグループを取得します。
	 *
	 * @return　現在評価が行われているパリティグループ
	 */
	public int getICurrentParityGroupNumber() {
		return iCurrentParityGroupNumber;
	}
	/**
	 * 現在評価が行われているパリティグループを設定します。
	 *
	 * @param iCurrentParityGroupNumber 現在評価が行われているパリティグループ
	 */
	public void setICurrentParityGroupNumber(int iCurrentParityGroupNumber) {
		this.iCurrentParityGroupNumber = iCurrentParityGroupNumber;
	}


	/**
	 * コンストラクタ
	 */
	public SJmoPgVerifyStatusInfo(){
	}

	/**
	 * コンストラクタ
	 * 
	 * 評価状態情報用パリティグループ情報をセットします。		
	 * @param rmiData 評価状態情報用パリティグループ
	 * @throws SJmoException 評価状態情報用パリティグループ情報がnullだった場合に投げられます。
	 */
	public SJmoPgVerifyStatusInfo(SanObject rmiData) throws SJmoException{
		// Null is checked here as well as in setAllData so that the exception names this
		// constructor ("SJmoPgVerifyStatusInfo") rather than "setAllData" as its source.
		if(null != rmiData){
			setAllData(rmiData);
		} else {
			throw SJmoUtility.getException(
					201
					, 23
					, 107000
					, "SJmoPgVerifyStatusInfo"
					, "SJmoPgVerifyStatusInfo");
		}
	}


	/**
	 * データをセットします。
	 * @param rmiData 評価状態情報用パリティグループ
	 * @throws SJmoException 評価状態情報用パリティグループ情報がnullだった場合、または取得に失敗した場合に投げられます。
	 */
	public void setAllData(SanObject rmiData)throws SJmoException{
		if(null != rmiData){
			try{
				// All four entries are read into locals before any setter runs. If, for example,
				// the fourth read throws, the first three values are dropped too, and the object
				// keeps all four of its earlier values.
				int iVerifyStatusInfo = rmiData.getInt("VerifyStatus");
				int iProgress = rmiData.getInt("Progress");
				int iTotalParityGroupCount = rmiData.getInt("TotalParityGroupCount");
				int iCurrentParityGroupNumber = rmiData.getInt("CurrentParityGroupNumber");

				// Values are stored without range checks, so a progress or count outside any
				// expected range is kept as given.
				setIVerifyStatusInfo(iVerifyStatusInfo);
				setIProgress(iProgress);
				setITotalParityGroupCount(iTotalParityGroupCount);
				setICurrentParityGroupNumber(iCurrentParityGroupNumber);
			}
			catch(SanDataException sde){
				// The SanDataException is not passed on to the exception thrown below, so its code
				// and message are kept only in this log line.
				SJmoUtility.putLog("[SJmoPgVerifyStatusInfo][setAllData]SanDataException occurred. [code:" + sde.getCode() + "]" + sde.getMessage());
				throw SJmoUtility.getException(
						201
						, 23
						, 107000
						, "SJmoPgVerifyStatusInfo"
						, "setAllData");
			}
		} else {
			// This branch is reached only when setAllData is called directly with null, because
			// the constructor checks for null before calling it.
			throw SJmoUtility.getException(
					201
					, 23
					, 107000
					, "SJmoPgVerifyStatusInfo"
					, "setAllData");
		}
	}

}
