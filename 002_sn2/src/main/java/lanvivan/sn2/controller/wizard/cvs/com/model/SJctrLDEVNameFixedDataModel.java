/*
 * Fills the LDEV name prefix box from the LDEV details cached in the proxy under the key given at
 * construction. If every cached LDEV has the same name, the box gets that name; otherwise it stays
 * empty.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * <pre>
 * 処理内容		LDEVNAMEのPrefix選択時処理（引継ぎにより表示内容を変える）
 * </pre>
 */
public class SJctrLDEVNameFixedDataModel extends SJctrTextBoxDataModel implements SJctrCVSMacro
{

	/**
	 * 引継ぎﾃﾞｰﾀ抜き取り用のキー
	 */
	private Class _Key;

	/**
	 * ＬＤＥＶ名入力テキストボックスのデータモデルクラス。<BR>
	 */
	public SJctrLDEVNameFixedDataModel( Class Key )
	{
		this._Key = Key;
	}
	
	/**
	 * LDEVNAMEのPrefixのInfo を作成
	 * キャッシュから引継ぎデータを抜き取る。
	 * 全LDEVの名前が同じ場合のみその名前を設定し、異なる場合は空にする。
	 */
	@Override
	protected void makeDataObject()
	{

		//GetCache用の空ﾃﾞｰﾀ準備
		String sLdevName = "";


		//ﾃﾞｰﾀ抜き出すためのControler取得
		SJctrDataController dc = this.getDataController();


		//GetCache（キー）
		List ldevDetailList = dc.getProxy().getCache( this._Key );

		// A missing or empty list is logged and reported, but the method goes on. The loop skips
		// it and the value is set to "".
		if( ldevDetailList == null || ldevDetailList.size() == 0 ){
			//取得した情報が無い場合は処理しない。
			this.getLogUty().putlog( "makeDataObject", "ldevDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		for ( int i = 0; ldevDetailList != null && i < ldevDetailList.size(); i++ ){

			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(i);
			if (i == 0){
				sLdevName = ldevDetail.getStrLdevName();
			}
			// The first name that differs from entry 0 clears the value and stops the loop. For
			// example, "A","A","B" gives "".
			if (!sLdevName.equals(ldevDetail.getStrLdevName())){
				sLdevName = "";
				break;
			}
		}

		this.setValue(sLdevName);

	}


}
