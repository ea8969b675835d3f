package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * 
 * <PRE>
 * パリティグループ用共通インデックスオブジェクト
 * </PRE>
 */
public class SJmoPgIndex extends SJmoFbIndex implements SJmoDataIndex_IF {
	
	static final long serialVersionUID = -6006121300130156344L;
	
	protected int iPG = -1;
	protected String strPgIndexKey = "";
	
	/**
	 * PGを取得します。
	 * @return PG
	 */
	public int getPG() {
		return iPG;
	}
	/**
	 * PG を設定します。
	 * @param ipg PG
	 */
	public void setPG(int ipg) {
		this.iPG = ipg;
		this.strPgIndexKey = "";
	}
	/**
	 * FB4 を設定します。
	 * @param ifb4 FB4
	 */
	public void setFB4(int ifb4) {
		super.setFB4(ifb4);
		this.strPgIndexKey = "";
	}
	/**
	 * 計算用インデックスを取得します。
	 * (FB4 << 16 | PG)
	 * 
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#getIndex()
	 */
	public int getIndex() {

		int iPgIndex = -1;

		//		PgIndex = (FB4 << 16 | PG)
		iPgIndex = (this.iFB4 << 16 | this.iPG);

		return iPgIndex;
	}
	/**
	 * 計算用インデックス（文字列）を取得します。
	 * 
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#getIndexKey()
	 */
	public String getIndexKey() {

		// Lazily cached; setFB4 and setPG clear the cache, so the key is rebuilt after them.
		if(0 == strPgIndexKey.length()){
			// An invalid index yields an empty key, so the next call tries again.
			strPgIndexKey = makeIndexKey();
		}
		return strPgIndexKey;
	}
	/**
	 * キーが数値型かを返します。
	 * 
	 * （※Mapなどを扱う場合、キーは文字列になる）
	 * @return true:数値、false:文字列
	 */
	public boolean isNumKey(){		
		return true;
	}
	/**
	 * インデックスが正しい値かをチェックします。
	 * 
	 * @return true:正常な値、false：値が異常
	 */
	public boolean isValidIndex(){
		boolean	bRet = true;
		
		//FB4有効レンジチェック
		if(super.isValidIndex()){
			// PG is valid only from 1 to 4096 inclusive, and only when the FB4 check in the parent
			// passes.
			if(1 > iPG || 4096 < iPG){
				//範囲外
				bRet = false;
			}
			
		}else{	//FB4値の異常
			bRet = false;
		}

		return bRet;
	}

	/**
	 * 計算用インデックス（文字列）を生成します。
	 * 
	 * isValidIndexがtrueの場合のみ有効なキーを作成します。
	 * 
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#makeIndexKey()
	 */
	public String makeIndexKey() {

		String strKey = "";

		if(isValidIndex()){
			//インデックスが正常なら生成
			strKey = SJmoUtility.itoh(this.getIndex(), 8, false);
		}

		return strKey;
	}
	/**
	 * このカンマンドオブジェクトの順序を比較します。
	 * 
	 * @see lanvivan.sn2.model.data.inf.SJmoData_IF#compareTo(java.lang.Object)
	 */
	public int compareTo(Object keyObj) {
		// Compares against the other object's toString(), so it orders by the key string and works
		// with any object whose string form is such a key.
		return this.getIndexKey().compareTo(keyObj.toString());
	}
	/**
	 * このオブジェクトを文字列化します。
	 * (getIndexKeyと等価)
	 * 
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#toString()
	 */
	public String toString(){
		return this.getIndexKey();
	}
}
