/*
 * Overrides the Encryption column so it requests no model kinds and formats each row from an
 * SJctrLDEVDetail. When getHV01_1 is false the cell is a dash; otherwise the LDEV utility formats
 * the encryption text. An empty row list shows a question mark.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LDEV情報からEncryptionカラムを生成する。
 */
public class SJctrEncryptionColumn2FromLdevDetail
extends SJctrEncryptionColumnFromLdevDetail {
	
	/**
	 * コンストラクタ
	 *
	 * @param key プライマリキー
	 */
	public SJctrEncryptionColumn2FromLdevDetail(String key) {
		super(key);
	}
	
	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrAbstractColumn#getNeedModelKind()
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		return list;
	}
	
	/**
	 * @return Encryptionカラムテキスト
	 */
	public String toDispString(List<?> dataList){
		String ret = "?";

		if (0 < dataList.size()) {
			SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
			
			// The dash branch never reaches the LDEV utility, so rows without getHV01_1 are never
			// formatted by it.
			if (! data.getHV01_1()) {
				ret = "-";
			} else {
				SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
				ret = util.toEncryptionDisplay(data);
			}
			
		}
		
		return ret;
	}
}
