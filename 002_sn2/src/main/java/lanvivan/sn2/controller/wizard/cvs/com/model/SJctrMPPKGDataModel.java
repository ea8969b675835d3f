/*
 * Fills the MP PKG combo by walking three levels: each all-DKC entry, its DKC entries, then their
 * MP blades. Each blade becomes an item keyed by its id as a decimal string, with display text
 * from SJctrOwnerShipUtility. An AUTO item keyed "-1" is added before the blades and removed
 * afterwards unless some blade has fixed status 1. refData also disables the combo when the
 * authority check for 41 fails. refDataChangeLDEV instead starts with a blank "Space" item and
 * does no authority check. getSelectionMpBladeData turns the selected key back into a number.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

/**
 * <pre>
 * 処理概要：	
 * 				CreateLDEVs 画面の　<br/>
 * 				「MP PKG」コンボボックスを構成する　<br/>
 * 				データモデルクラス。<br/>
 * 
 * 
 *<MPBlade選択ロジック><br>
 * 	・存在するMpBladeをコンボに設定<br>
  *	※AUTOはFixed状態("1")のMpBladeがある時のみ表示<br>
  *	それ以外はAUTOは非表示 <br>
 * </pre>
 */
public class SJctrMPPKGDataModel extends SJctrComboBoxDataModel implements
		SJctrCVSMacro
{		

	/**
	 * ★ All DKC情報Listを元に、<br>
	 * 　MP PKGコンボボックスの内容を設定します。<br>
	 * 　権限がない場合はコンボボックスを非活性にします。<br>
	 * 
	 * @param DkcList All DKC情報のリスト
	 */
	public void refData(List DkcList)
	{
		removeAllItems();
		
		//チェック用Flg作成
		boolean bFlg = false;
		
		//Auto設定
		String strAuto = this.getComUtility().getGuidance("AUTO");
		// AUTO is added ahead of the blades, so it is index 0 whenever it is kept.
		this.addItem("-1", strAuto);

		//引数List から DKC情報ArrayList　を作成
		//  ⇒ ＤＫＣ情報 ArrayList
		//      ⇒ MPBlade ArrayList
		//          ⇒　MPBlade格納用変数

		for ( int i = 0; i < DkcList.size(); i++ )
		{
			SJmoAllDKCInfo dkc = (SJmoAllDKCInfo) DkcList.get(i);
			ArrayList<SJmoDKCInfo> dkcInfList = dkc.getDKCInfo();
			
			
			for ( int j = 0; j < dkcInfList.size(); j++ )
			{
				SJmoDKCInfo dkcInf = dkcInfList.get(j);
				ArrayList<SJmoMPBladeInfo> mpBladeList = dkcInf.getMPBladeInfo();
				
				for ( int k = 0; k < mpBladeList.size(); k++ )
				{
					SJmoMPBladeInfo mpBlade = mpBladeList.get(k);
					
					String strDataKey = mpBlade.getMpBladeId() +"";

					String strMPID = SJctrOwnerShipUtility.toMpBladeIdDisplay(getComUtility(),mpBlade.getMpBladeId());
					
					this.addItem(strDataKey, strMPID);

					//Auto判定用
					int iFixedStatus = mpBlade.getFixedMpStat();
					
					// One fixed blade anywhere in any DKC is enough to keep AUTO.
					if (iFixedStatus == 1){
						bFlg = true;
					}
					
				}
			}
		}
		
		//Auto表示チェック
		if (bFlg == false){
			//削除
			this.removeItem("-1");
		}

		// Index 0 is AUTO if kept, otherwise the first blade. With no blades the list is empty.
		this.setSelectedIndex(0);

		//---権限設定---//
		if (!this.getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(41)){
			// 権限が付与されていなければ、コンボボックスを非活性状態にする
			this.setEnable( false );
		}
		
		
	}

	/**
	 * LDEV Change選択時のリスト設定
	 * 
	 * 
	 * @param DkcList All DKC情報のリスト
	 */
	public void refDataChangeLDEV( List DkcList )
	{

		this.removeAllItems();
		
		//チェック用Flg作成
		boolean bFlg = false;
		//space追加
		this.addItem("Space", "");
		
		//Auto設定
		String strAuto = this.getComUtility().getGuidance("AUTO");
		
		// In this list AUTO, if kept, follows the blank item at index 1.
		this.addItem("-1", strAuto);

		//引数List から DKC情報ArrayList　を作成
		//  ⇒ ＤＫＣ情報 ArrayList
		//      ⇒ MPBlade ArrayList
		//          ⇒　MPBlade格納用変数

		for ( int i = 0; i < DkcList.size(); i++ )
		{
			SJmoAllDKCInfo dkc = (SJmoAllDKCInfo) DkcList.get(i);
			ArrayList<SJmoDKCInfo> dkcInfList = dkc.getDKCInfo();
			
			
			for ( int j = 0; j < dkcInfList.size(); j++ )
			{
				SJmoDKCInfo dkcInf = dkcInfList.get(j);
				ArrayList<SJmoMPBladeInfo> mpBladeList = dkcInf.getMPBladeInfo();
				
				
				for ( int k = 0; k < mpBladeList.size(); k++ )
				{

					SJmoMPBladeInfo mpBlade = mpBladeList.get(k);
					
					String strDataKey = mpBlade.getMpBladeId() +"";
					String strMPID = SJctrOwnerShipUtility.toMpBladeIdDisplay(getComUtility(),mpBlade.getMpBladeId());

					this.addItem(strDataKey, strMPID);

					//Auto判定用
					int iFixedStatus = mpBlade.getFixedMpStat();
					
					if (iFixedStatus == 1){
						bFlg = true;
					}

					
				}
			}
		}
		
		//Auto表示チェック
		if (bFlg == false){
			//削除
			this.removeItem("-1");
		}

		// Index 0 is always the blank "Space" item, so the change-LDEV combo starts with no choice
		// shown.
		this.setSelectedIndex(0);

	}

	/**
	 * Select Data Search 
	 * 選択されたMPBladeの情報を返します。
	 * 
	 * @return MpBladeID
	 */
	public int getSelectionMpBladeData(){
		
		//返却用変数設定
		int iMpBladeID = 0;
		
		// AUTO yields -1. The "Space" key is not numeric and would throw NumberFormatException, so
		// the blank must not be selected when this is called.
		iMpBladeID = Integer.parseInt(this.getSelection());
		
		
		return iMpBladeID;
	}

	
}
