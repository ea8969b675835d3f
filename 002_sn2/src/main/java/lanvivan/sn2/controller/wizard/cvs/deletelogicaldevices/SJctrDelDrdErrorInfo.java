/*
 * Turns one per-volume entry of a key-value deletion result into an LDEV index plus its parsed
 * error. An entry is keyed either by an int LDKC/CU/LDEV triple or by a byte SLU ID, which is
 * matched against a caller list to recover the LDEV index. createList runs every entry through the
 * matching constructor and keeps only the failed ones.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV/SLU削除結果のエラー情報
 */
public class SJctrDelDrdErrorInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = -8377783005872877383L;
	/** エラー情報 */
	private SJctrKeyValueErrorInfo errorInfo;

	/**
	 * Set only by the list-matching constructor; stays null for entries built from an int triple.
	 */
	private byte[] bySluId = null;

	public SJctrDelDrdErrorInfo(SanObject ldev) throws SanDataException{

		// The "Id" array must hold at least three ints, read as LDKC, CU and LDEV and narrowed to
		// short.
		int[] kvId = ldev.getIntArray("Id");
		this.setSLdkc((short)kvId[0]);
		this.setSCu((short)kvId[1]);
		this.setSLdev((short)kvId[2]);

		//エラーを解析する。
		SanObject kvErrorInfo = ldev.getObj("ErrorInfo");
		this.errorInfo = new SJctrKeyValueErrorInfo(kvErrorInfo);
	}

	public SJctrDelDrdErrorInfo(SanObject ldev, List<SJctrLDEVDetail> tergetDRDSLUList) throws SanDataException{

		bySluId = ldev.getByteArray("Id");

		// Comparing the comma-joined text compares the arrays by content; a null ID on either side
		// becomes the empty string, so two null IDs match.
		String strSluId = chgByStr(bySluId);

		for(int i=0; i<tergetDRDSLUList.size();i++) {
			SJctrLDEVDetail wkLdev = tergetDRDSLUList.get(i);

			String wkstrSluId = chgByStr(wkLdev.getBySluID());

			//SLUIDが一致した場合に格納
			if(strSluId.equals(wkstrSluId)){

				this.setSLdkc(wkLdev.getSLdkc());
				this.setSCu(wkLdev.getSCu());
				this.setSLdev(wkLdev.getSLdev());

				// The first match wins; if nothing matches, none of the index setters run and the
				// log shows whatever the inherited fields already hold.
				break;
			}
		}

		SJctrLogUty.info("SJctrDelDrdErrorInfo", "getDelData", "LDEVID=" + this.getIndexKey() +",SLUID=" + strSluId);

		//エラーを解析する。
		SanObject kvErrorInfo = ldev.getObj("ErrorInfo");

		this.errorInfo = new SJctrKeyValueErrorInfo(kvErrorInfo);

	}

	/**
	 * エラー情報を生成する。
	 * @return SJctrError
	 */
	public SJctrError createError(){
		return errorInfo.createError();

	}


	public byte[] getBySluId() {
		return bySluId;
	}

	public void setErrorInfo(int errorCode,int[] messageId) {
		errorInfo.setErrorCode(errorCode);
		errorInfo.setMessageId(messageId);
	}


	/**
	 * キーバリューからエラーのあるLDEVのエラー情報リストを生成する。
	 *
	 * @param ldevlist 結果LDEVリスト
	 * @param tergetDRDSLUList SLUID照合用のLDEVリスト(nullの場合はLDEV IDで生成)
	 * @return ArrayList
	 * @throws SanDataException
	 */
	public static ArrayList<SJctrDelDrdErrorInfo> createList(SanList ldevlist, List<SJctrLDEVDetail> tergetDRDSLUList)
	throws SanDataException{
		ArrayList<SJctrDelDrdErrorInfo> list = new ArrayList<SJctrDelDrdErrorInfo>();

		for(int i=0;i<ldevlist.size();i++){
			SanObject ldev = ldevlist.getObj(i);
			SJctrDelDrdErrorInfo info;

			if(tergetDRDSLUList == null) {

				info = new SJctrDelDrdErrorInfo(ldev);

			} else {
				info = new SJctrDelDrdErrorInfo(ldev, tergetDRDSLUList);

			}

			// Entries whose error code is 0 are dropped, so the list holds failures only and is
			// empty when every volume succeeded.
			if(info.createError().getError() != 0){
				list.add(info);
			}

		}
		return list;
	}

	/**
	 * Byte配列をカンマ区切りの文字列へ変換する。
	 * @param byData byte配列
	 * @return String 変換後の文字列
	 */
	public static String chgByStr(byte[] byData)
	{
		// For {1, -2} the loop yields "1,-2," with a trailing comma; null or empty input yields
		// "".
		String rtn = "";
		if(byData  != null) {
			for(int i = 0; i < byData.length; i++)
			{
				rtn = rtn + byData[i] + ",";
			}
		}

		return rtn;
	}

}
