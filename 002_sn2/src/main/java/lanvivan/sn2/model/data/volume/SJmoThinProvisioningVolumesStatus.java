/*
 * Holds the data-saving state of one thin-provisioned volume, identified by an LDEV index set
 * through SJmoLdevIndex. The SanObject constructor reads an LDEV id array and four named entries.
 * The no-argument constructor leaves the numbers at -1 and the async-deleting flag false. A null
 * SanObject raises an SJmoException, but a failing read passes its SanDataException straight to
 * the caller.
 */
package lanvivan.sn2.model.data.volume;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoThinProvisioningVolumesStatus extends SJmoLdevIndex implements SJmoData_IF
{
	static final long serialVersionUID = 8709742764345464681L;
	
	/**
	 * -1 marks a value not yet read from a SanObject.
	 */
	private int iDataSavingStatus				= -1;	// データ削減状態
	private int iDataSavingStatusProgress		= -1;	// 処理中データ削減Volumeの実行中進捗率
	private boolean bDataSavingAsyncDeletingStatus	= false;						// 待ち状態データ削除ステータス
	private int iDeduplicationData				= -1;	// 重複排除データ
	
	/**
	 * データ削減状態を取得させます。
	 * 
	 * @return データ削減状態
	 */
	public int getIDataSavingStatus() {
		return iDataSavingStatus;
	}
	/**
	 * データ削減状態を設定します。
	 * @param value データ削減状態
	 */
	public void setIDataSavingStatus(int value) {
		iDataSavingStatus = value;
	}
	/**
	 * 処理中データ削減Volumeの実行中進捗率を取得させます。
	 * 
	 * @return 処理中データ削減Volumeの実行中進捗率
	 */
	public int getIDataSavingStatusProgress() {
		return iDataSavingStatusProgress;
	}
	/**
	 * 処理中データ削減Volumeの実行中進捗率を設定します。
	 * @param value 処理中データ削減Volumeの実行中進捗率
	 */
	public void setIDataSavingStatusProgress(int value) {
		iDataSavingStatusProgress = value;
	}
	/**
	 * 待ち状態データ削除ステータスを取得させます。
	 * 
	 * @return 待ち状態データ削除ステータス
	 */
	public boolean getBDataSavingAsyncDeletingStatus() {
		return bDataSavingAsyncDeletingStatus;
	}
	/**
	 * 待ち状態データ削除ステータスを設定します。
	 * @param value 待ち状態データ削除ステータス
	 */
	public void setBDataSavingAsyncDeletingStatus(boolean value) {
		bDataSavingAsyncDeletingStatus = value;
	}
	/**
	 * 重複排除データを取得させます。
	 * 
	 * @return 重複排除データ
	 */
	public int getIDeduplicationData() {
		return iDeduplicationData;
	}
	/**
	 * 重複排除データを設定します。
	 * @param value 重複排除データ
	 */
	public void setIDeduplicationData(int value) {
		iDeduplicationData = value;
	}
	
	/**
	 * コンストラクタ
	 */
	public SJmoThinProvisioningVolumesStatus(){
		
	}
	/**
	 * コンストラクタ
	 * SanObjectのデータをコピーします。
	 * 
	 * @param sanObj コピー元SanObjオブジェクト
	 */
	public SJmoThinProvisioningVolumesStatus(SanObject sanObj)
		throws SJmoException, SanDataException{
		
		// For a null SanObject, the exception is named with this object's full runtime class name,
		// so a subclass reports its own name.
		if(null != sanObj){
			// The Id array must hold at least three ints, passed in the same order in which
			// SJmoPgLdevInfo passes LDKC, CU and LDEV. A shorter array throws
			// ArrayIndexOutOfBoundsException. Each value is cast to short, so a value such as
			// 32768 wraps to -32768.
			int[] iLdevId = sanObj.getIntArray("Id");
			setLdevIndex((short)iLdevId[0], (short)iLdevId[1], (short)iLdevId[2]);
			// Each read is followed directly by its setter, so a later failed read leaves the
			// object partly filled. The constructor then throws, so the caller never receives that
			// object.
			setIDataSavingStatus(sanObj.getInt("DataSavingStatus"));
			setIDataSavingStatusProgress(sanObj.getInt("DataSavingStatusProgress"));
			setBDataSavingAsyncDeletingStatus(sanObj.getBoolean("DataSavingAsyncDeletingStatus"));
			setIDeduplicationData(sanObj.getInt("DeduplicationData"));
		}
		else
			throw SJmoUtility.getException(
					201
					, 23
					, 107000
					, this.getClass().getName()
					, "SJmoThinProvisioningVolumesStatus");
	}
}
