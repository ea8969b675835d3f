package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * 
 * <PRE>
 * パリティグループスキャッター情報オブジェクト.
 * DKCgetScatteredPGInfoのデータ用
 * </PRE>
 */
public class SJmoPgScatteredInfo extends SJmoPgIndex implements SJmoData_IF {
	
	static final long serialVersionUID = 2752855811553791575L;
	
	private ArrayList alPgIndex = new ArrayList();
	
	/**
	 * パリティグループスキャッターリストを取得します。
	 * @return パリティグループスキャッターリスト
	 */
	public ArrayList getAlPgIndex() {
		return alPgIndex;
	}
	/**
	 * パリティグループスキャッターリストを設定します。
	 * @param alPgIndex パリティグループスキャッターリスト
	 */
	public void setAlPgIndex(ArrayList alPgIndex) {
		this.alPgIndex = alPgIndex;
	}
	
	/**
	 * コンストラクタ
	 */
	public SJmoPgScatteredInfo() {

	}
	/**
	 * コンストラクタ
	 * 
	 * パリティグループスキャッター情報オブジェクトをセットします。		
	 * @param rmiData パリティグループスキャッター情報オブジェクト
	 * @throws SJmoException パリティグループスキャッター情報オブジェクトがnullだった場合に投げられます。
	 */
	public SJmoPgScatteredInfo(DKCgetScatteredPGInfo rmiData) throws SJmoException{

		if(null != rmiData){

			setAllData(rmiData);

		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoPgScatteredInfo"
				, "SJmoPgScatteredInfo");
	}	
	
	
	/**
	 * データ（親クラスにあるインデックス情報も含めて）をセットします。
	 * @param rmiData パリティグループスキャッター情報オブジェクト
	 * @throws SJmoException パリティグループスキャッター情報オブジェクトがnullだった場合に投げられます。
	 */
	public void setAllData(DKCgetScatteredPGInfo rmiData)throws SJmoException{
		
		if(null != rmiData){
			
			setFB4(rmiData.getIFB4());				//ＦＢ４
			setPG(rmiData.getIPG());				//ＰＧ
			getIndexKey();
			
			Robj_interface_RJiPGIndex[] pgIndex = rmiData.getObjPGIndex();	//PGIndexリスト
			
			if(null != pgIndex){
				
				alPgIndex = new ArrayList();
				int iPg = 0;
				for(iPg=0; iPg < pgIndex.length; iPg++){				
					if(null != pgIndex[iPg]){
						SJmoPgIndex pgIdx = new SJmoPgIndex();					
						pgIdx.setFB4(pgIndex[iPg].getIFB4());
						pgIdx.setPG(pgIndex[iPg].getIPG());
						// Caches each entry's key while its FB4 and PG are set.
						pgIdx.getIndexKey();
						// Like the LDEV list, this list is replaced first, so calling
						// setAllData again does not keep the earlier entries.
						alPgIndex.add(pgIdx);
					}else{
						//エラーログを吐くのみ
						SJmoUtility.putLog("The array element is illegal. Array element number = [" + iPg + "] : SJmoPgScatteredInfo");
					}
				}
				
			}else throw SJmoUtility.getException(
					201
					, 23
					, 107000
					, "SJmoPgScatteredInfo"
					, "setAllData");
			
		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoPgScatteredInfo"
				, "setAllData");
	}
	
	
}
